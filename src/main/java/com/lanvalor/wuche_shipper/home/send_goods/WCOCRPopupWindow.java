package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * Shows the uploaded image to read; answers "1" when it is confirmed, cancel only closes it.
 */
public class WCOCRPopupWindow extends BasePopupWindow {
    private final ImageView iv_image;
    private final TextView tv_cancel;
    private final TextView tv_confirm;

    public WCOCRPopupWindow(Activity activity) {
        super(activity);
        iv_image = view.findViewById(R.id.iv_image);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_ocr;
    }

    /**
     * An empty text keeps the layout's own (取消, 确定).
     */
    public void setShow(String imageUrl, String cancel, String confirm) {
        Glide.with(mActivity).load(imageUrl).into(iv_image);
        if (!TextUtils.isEmpty(cancel))
            tv_cancel.setText(cancel);
        if (!TextUtils.isEmpty(confirm))
            tv_confirm.setText(confirm);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm && mClickListener != null)
            mClickListener.onClickListener("1");
        dismiss();
    }
}
