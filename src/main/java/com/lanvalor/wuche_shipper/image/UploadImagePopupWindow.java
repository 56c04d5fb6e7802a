/*
 * A popup with modify, view, template and cancel items that reports the first three to the
 * registered listener as Integer 0, 1 and 2 and closes after any click.
 */
package com.lanvalor.wuche_shipper.image;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

public class UploadImagePopupWindow extends BasePopupWindow {
    /**
     * Kept as a field so setTexts can relabel the view item after construction; the enclosure
     * screen sets it to "查看附件".
     */
    private final TextView mTv_largerImage;

    public UploadImagePopupWindow(Activity activity) {
        super(activity);
        TextView tv_modify = view.findViewById(R.id.tv_modify);
        mTv_largerImage = view.findViewById(R.id.tv_largerImage);
        TextView tv_templateImage = view.findViewById(R.id.tv_templateImage);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // item
        tv_modify.setOnClickListener(this);
        mTv_largerImage.setOnClickListener(this);
        tv_templateImage.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_upload_image;
    }

    public void setTexts(String texts) {
        mTv_largerImage.setText(texts);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_modify:// 修改
                // The listener is optional; without one the click only closes the popup.
                if (mClickListener != null)
                    mClickListener.onClickListener(0);
                break;
            case R.id.tv_largerImage:// 查看大图
                if (mClickListener != null)
                    mClickListener.onClickListener(1);
                break;
            case R.id.tv_templateImage:// 图片模板
                if (mClickListener != null)
                    mClickListener.onClickListener(2);
                break;
        }
        // Runs for every item, including cancel, which has no case of its own.
        dismiss();
    }
}
