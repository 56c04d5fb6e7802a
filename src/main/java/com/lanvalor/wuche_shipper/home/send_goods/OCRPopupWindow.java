package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.image.UploadImgPopupWindow;

/**
 * The OCR entry: answers "0" to pick the image to read, "1" to view the template.
 */
public class OCRPopupWindow extends UploadImgPopupWindow {
    public OCRPopupWindow(Activity activity) {
        super(activity);
        ((TextView) view.findViewById(R.id.tv_text1)).setText("选择图片识别");
        ((TextView) view.findViewById(R.id.tv_text2)).setText("查看模板");
    }
}
