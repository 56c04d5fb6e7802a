/*
 * Renders CommonRouteBean rows with BaseQuickAdapter. convert fills the two text views for each
 * item and registers the delete and modify buttons as child clicks. The owner of the adapter
 * handles those clicks through its child-click listener, telling them apart by view id.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/**
 * A route row: sender and receiver, with delete and modify as child clicks.
 */
public class CommonSitAdapter extends BaseQuickAdapter<CommonRouteBean, BaseViewHolder> {

    public CommonSitAdapter(List<CommonRouteBean> data) {
        super(R.layout.item_common_sit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonRouteBean item) {
        // Java concatenation prints an absent field as "null", and the region and detail join with
        // no space between them.
        helper.setText(R.id.tv_from, "起：" + item.getConsignorName() + " " + item.getConsignorPhone() + "\n"
                + item.getConsignorAddress() + item.getConsignorDetailAddress())
                .setText(R.id.tv_to, "终：" + item.getConsigneeName() + " " + item.getConsigneePhone() + "\n"
                        + item.getConsigneeAddress() + item.getConsigneeDetailAddress())
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_modify);
    }
}
