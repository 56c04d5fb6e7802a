package com.lanvalor.wuche_shipper.home.send_goods.uploadImage;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 附件添加的Adapter
 */
public class UploadEnclosureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean showDelete = false;

    public UploadEnclosureAdapter(@Nullable List<String> data) {
        super(R.layout.item_upload_enclosure, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        // Every row except the last is an attachment. The last row is drawn as the upload tile,
        // unless nine uploads are shown (showDelete), when every row is an attachment. An
        // attachment's number is position + 1.
        boolean isAttachment = position != getItemCount() - 1 || showDelete;
        // 设置图片资源
        helper.setImageResource(R.id.iv_img, isAttachment ? R.mipmap.pdf : R.mipmap.camera);
        // 设置附件名称
        helper.setText(R.id.tv_imgNumber, isAttachment ? "附件" + (position + 1) : "上传附件");
        // 设置删除按钮可见性
        helper.setGone(R.id.iv_delete, isAttachment);
        // Row 9 (index 8) follows showDelete instead of the last-row rule. The activity sets this
        // to true when nine uploads are shown.
        if (position == 8)
            helper.setGone(R.id.iv_delete, showDelete);
        // 设置删除按钮监听
        helper.addOnClickListener(R.id.iv_delete);
    }

    public void setShowDelete(boolean state) {
        showDelete = state;
    }
}
