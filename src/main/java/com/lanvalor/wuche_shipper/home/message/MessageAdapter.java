/*
 * Binds each message record to an item_message row, parsing the record's extras JSON as a PushBean
 * to pick the title, which read label shows and the push time.
 */
package com.lanvalor.wuche_shipper.home.message;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.RecordsBean, BaseViewHolder> {


    public MessageAdapter(@Nullable List<MessageBean.RecordsBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.RecordsBean item) {
        // A non-empty isSystem of "0" marks a business message: title 业务消息, rl_layout shown and
        // tv_read1 hidden. Any other isSystem value, or no PushBean at all, gives 系统消息 with only
        // tv_read1 shown.
        PushBean pushBean = JsonUtils.GsonToBean(item.getExtras(), PushBean.class);
        if (pushBean != null && !TextUtils.isEmpty(pushBean.getIsSystem())) {
            helper.setText(R.id.tv_title, pushBean.getIsSystem().equals("0") ? "业务消息" : "系统消息");
            helper.setGone(R.id.rl_layout, pushBean.getIsSystem().equals("0"));
            helper.setGone(R.id.tv_read1, !pushBean.getIsSystem().equals("0"));
        } else {
            helper.setText(R.id.tv_title, "系统消息");
            helper.setGone(R.id.tv_read1, true);
            helper.setGone(R.id.rl_layout, false);
        }
        // Both read labels are filled every time, because which of them is visible depends on the
        // message kind; havaRead "0" reads 未读 in red, any other value 已读 in black.
        helper.setText(R.id.tv_read1, item.getHavaRead().equals("0") ? "未读" : "已读");
        helper.setTextColor(R.id.tv_read1, mContext.getResources().getColor(
                item.getHavaRead().equals("0") ? R.color.x_red : R.color.x_black));

        helper.setText(R.id.tv_read2, item.getHavaRead().equals("0") ? "未读" : "已读");
        helper.setTextColor(R.id.tv_read2, mContext.getResources().getColor(
                item.getHavaRead().equals("0") ? R.color.x_red : R.color.x_black));

        // Without a PushBean the time is blank, while the content always comes from the record's
        // alert.
        helper.setText(R.id.tv_time, pushBean != null ? pushBean.getPushTime() : "");
        helper.setText(R.id.tv_content, item.getAlert());
    }
}
