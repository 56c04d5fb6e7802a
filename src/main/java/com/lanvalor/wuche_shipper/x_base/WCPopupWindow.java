/*
 * A two-button popup over BasePopupWindow's view from popup_wc. setShow fills its texts before
 * each showing. A click on either button closes it, and only a confirm is reported to the listener
 * set through BasePopupWindow.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * Confirm popup: answers "1" when confirmed; cancel only closes it.
 */
public class WCPopupWindow extends BasePopupWindow {
    private final TextView tv_title;
    private final TextView tv_content;
    private final TextView tv_cancel;
    private final TextView tv_confirm;

    public WCPopupWindow(Activity activity) {
        super(activity);
        // The popup_wc layout must contain all four ids, since the fields are final and are used
        // without null checks.
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc;
    }

    /**
     * An empty text keeps the layout's own (提示, 取消, 确定).
     */
    public void setShow(String title, String content, String cancel, String confirm) {
        // An empty argument leaves the current text, so a text set by an earlier call stays, not
        // the layout's.
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        // The content is always replaced, even by an empty string.
        tv_content.setText(content);
        if (!TextUtils.isEmpty(cancel))
            tv_cancel.setText(cancel);
        if (!TextUtils.isEmpty(confirm))
            tv_confirm.setText(confirm);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm && mClickListener != null)
            mClickListener.onClickListener("1");
        // Dismisses on both buttons, after the listener has run.
        dismiss();
    }
}
