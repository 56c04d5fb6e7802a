/*
 * Fills each row of the shipper's waybill list from a `RecordsBean`. `convert` runs each time a
 * row is bound, including recycled rows. It registers child click ids so that taps reach the
 * adapter's item-child click listener, writes a status label and the driver, load and price text,
 * and then shows or hides each action button. The visibility is decided from the record's status
 * code (1 to 5), its per-record flags and global switches in `UrlContent`.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * The row layout comes from `item_waybill_list`, and the list data is handed to the base adapter
 * unchanged.
 */
public class WaybillListAdapter extends BaseQuickAdapter<WaybillListBean.RecordsBean, BaseViewHolder> {
    public WaybillListAdapter(@Nullable List<WaybillListBean.RecordsBean> data) {
        super(R.layout.item_waybill_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillListBean.RecordsBean item) {
        // These ids are registered on every bind, including for buttons hidden below, and taps on
        // them are routed by the base adapter to its child-click listener rather than to a row
        // click.
        helper
                .addOnClickListener(R.id.ll_loading)
                .addOnClickListener(R.id.ll_loadConfirm)
                .addOnClickListener(R.id.ll_cancel)
                .addOnClickListener(R.id.ll_cancelConfirm)
                .addOnClickListener(R.id.ll_unload)
                .addOnClickListener(R.id.ll_unloadConfirm)
                .addOnClickListener(R.id.ll_reload)
                .addOnClickListener(R.id.ll_reUnload)
                .addOnClickListener(R.id.ll_accounting)
                .addOnClickListener(R.id.ll_invoicing)
                .addOnClickListener(R.id.ll_applyForPayment)
                .addOnClickListener(R.id.ll_evaluation)
                .addOnClickListener(R.id.ll_viewReviews)
                .addOnClickListener(R.id.ll_complaint)
                .addOnClickListener(R.id.ll_complaintRecord)
                .addOnClickListener(R.id.ll_transferOrder)
                .addOnClickListener(R.id.iv_phone)
                .addOnClickListener(R.id.ll_payInAdvance);

        // Only status codes 1 to 5 have a label; any other code leaves the text view as it was.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "已接单");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status, "已装货");
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tv_status, "已卸货");
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.tv_status, "已结算");
        } else if (item.getStatus() == 5) {
            helper.setText(R.id.tv_status, "已打款");
        }

        Glide.with(mContext)
                .load(item.getDriverHeadImg())
                .apply(MainActivity.mCircleRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_headImg));
        helper.setText(R.id.tv_orderNumber, item.getOrderCode());
        helper.setText(R.id.tv_driverName, item.getDriverName());
        // An empty average shows as 0; otherwise the string is parsed, for example "4.5" becomes
        // 4.5f for both the stars and the score text. A non-numeric string throws
        // `NumberFormatException`.
        float driverAverage = TextUtils.isEmpty(item.getDriverAverage()) ? 0 : Float.parseFloat(item.getDriverAverage());
        helper.setRating(R.id.rating_bar, driverAverage);
        helper.setText(R.id.tv_driverScore, "" + driverAverage);
        helper.setText(R.id.tv_driverHistoryCount, String.format("%s%s", WCBaseActivity.getInt(item.getDriverHistoryCount()), "单"));
        helper.setText(R.id.tv_carNumber, item.getVehicleLicense());
        // Zero is special-cased to print "0". Otherwise trailing zeros are stripped and the plain
        // form avoids exponents. For example, 12.500 gives "12.5" and 100.00 gives "100" rather
        // than "1E+2". The unit name is appended to the result.
        boolean isZero = item.getLoadQuantity().compareTo(BigDecimal.ZERO) == 0;
        helper.setText(R.id.tv_loadWeight, String.format("%s%s", isZero ? "0" : item.getLoadQuantity().stripTrailingZeros().toPlainString(), item.getCoalUnitName()));
        helper.setText(R.id.tv_price, item.getPrice() + item.getIsTrunkName());


        // In this adapter library, `setGone(id, true)` makes the view visible and `false` sets it
        // to GONE. Each condition below therefore lists when the button appears, and it is
        // re-evaluated on every bind, so recycled rows are reset.
        helper.setGone(R.id.ll_cancel, item.getStatus() == 1 && item.getIsCancel() == 0);
        // The cancel button and the cancel confirmation are exclusive for status 1: cancel appears
        // while `isCancel` is 0, and confirm appears once `isCancel` is 1 with `cancelType` 0.
        helper.setGone(R.id.ll_cancelConfirm, item.getStatus() == 1 && item.getIsCancel() == 1 && item.getCancelType() == 0);
        helper.setGone(R.id.ll_loadConfirm, item.getStatus() == 2 && item.getIsLoadingConfirm() == 0);
        helper.setGone(R.id.ll_unloadConfirm, item.getStatus() == 3 && item.getIsUnloadingConfirm() == 0);
        // Both re-upload buttons depend on the global `SECOND_UPLOAD_DETAIL` switch equaling "1".
        // Re-load is offered for status 2 or 3, and re-unload for status 3 only.
        helper.setGone(R.id.ll_reload, (item.getStatus() == 2 || item.getStatus() == 3) && UrlContent.SECOND_UPLOAD_DETAIL.equals("1"));
        helper.setGone(R.id.ll_reUnload, item.getStatus() == 3 && UrlContent.SECOND_UPLOAD_DETAIL.equals("1"));
        // Accounting needs status 3 with unloading confirmed and two global switches on. For
        // example, status 3, `isUnloadingConfirm` 1 and both switches "1" shows accounting while
        // hiding the unload-confirm button above.
        helper.setGone(R.id.ll_accounting, item.getStatus() == 3 && item.getIsUnloadingConfirm() == 1 && UrlContent.INDEPENDENT_CHECKOUT.equals("1") && UrlContent.ACCOUNTING.equals("1"));
        helper.setGone(R.id.ll_invoicing, item.getStatus() == 5 && item.getInvoiceStatus() == 0 && WCBaseActivity.getStringText(item.getIsInvoice()).equals("1"));
        // Payment can be requested at status 4 when `applyStatus` is 0 or 2, and only when the
        // `APPLY_FOR_MONEY` switch is "1".
        helper.setGone(R.id.ll_applyForPayment, item.getStatus() == 4 && (item.getApplyStatus() == 0 || item.getApplyStatus() == 2) && UrlContent.APPLY_FOR_MONEY.equals("1"));
        // For statuses 3 to 5, `isShipmentComment` decides which of the two appears: 0 shows
        // evaluate and 1 shows view reviews. Other values show neither.
        helper.setGone(R.id.ll_evaluation, (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) && item.getIsShipmentComment() == 0);
        helper.setGone(R.id.ll_viewReviews, (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) && item.getIsShipmentComment() == 1);
        // A complaint can be filed for statuses 1 to 4, while the complaint record stays visible
        // through status 5.
        helper.setGone(R.id.ll_complaint, item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4);
        helper.setGone(R.id.ll_complaintRecord, item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5);
        // Advance payment requires loading to be confirmed at status 2 or 3 and a non-monthly
        // order, with `getIsMonthlyOrder()` equal to "0".
        helper.setGone(R.id.ll_payInAdvance, (item.getStatus() == 2 || item.getStatus() == 3) && item.getIsLoadingConfirm() == 1 && item.getIsMonthlyOrder().equals("0"));

    }
}
