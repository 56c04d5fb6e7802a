/*
 * A three-item popup that slides in with the AnimTop style and reports the first two items to the
 * listener as the strings "0" and "1"; the third only closes it.
 */
package com.lanvalor.wuche_shipper.image;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

public class UploadImgPopupWindow extends BasePopupWindow {
    public UploadImgPopupWindow(Activity activity) {
        super(activity);
        setAnimationStyle(R.style.AnimTop);
        TextView tv_text1 = view.findViewById(R.id.tv_text1);
        TextView tv_text2 = view.findViewById(R.id.tv_text2);
        TextView tv_text3 = view.findViewById(R.id.tv_text3);
        //item
        tv_text1.setOnClickListener(this);
        tv_text2.setOnClickListener(this);
        tv_text3.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_upload_img;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Strings rather than ints, matching UploadImageActivity's switch on obj.toString().
            case R.id.tv_text1://启动相册
                if (mClickListener != null)
                    mClickListener.onClickListener("0");
                dismiss();
                break;
            case R.id.tv_text2://查看大图
                if (mClickListener != null)
                    mClickListener.onClickListener("1");
                // 继续执行关闭弹窗
            case R.id.tv_text3:
                // Reached both by the third item and by the second item after its callback.
                dismiss();
                break;
            default:
                break;
        }
    }
}
