/*
 * Shows one waybill. initView puts the "code" extra into the request path, and success parses the
 * reply into mData and fills every view from it. The click handler later reads mData for the proof
 * images, the driver's phone and the order code it sends to TrackActivity. Insurance, extra fees,
 * settle and pay times and the return trip only appear when the reply has data for them.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import net.cachapa.expandablelayout.ExpandableLayout;

import java.math.BigDecimal;

/**
 * 运单详情: one waybill, fetched by "code", with its extra fee lines (unfolded by the checkbox or the
 * fee), its loading and unloading proofs, the driver's phone and its two tracks.
 */
public class WaybillInfoActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {
    /**
     * Indexed by mData.getStatus(), so status must be 0 to 5: 0 gives 已取消 and 5 gives 已打款.
     */
    private static final String[] STATUS = {"已取消", "已接单", "已装货", "已卸货", "已结算", "已打款"};

    // set by WaybillInfoActivity_ViewBinding
    CheckBox checkbox;
    ExpandableLayout mExpandableLayout;
    RecyclerView mRecyclerView;
    TextView tv_orderNumber;
    ImageView iv_headImg;
    TextView tv_driverName;
    AppCompatRatingBar rating_bar;
    TextView tv_driverScore;
    TextView tv_driverHistoryCount;
    TextView tv_carNumber;
    TextView tv_shipperAddress;
    TextView tv_consigneeAddress;
    TextView tv_shipperName;
    TextView tv_shipperPhone;
    TextView tv_consigneeName;
    TextView tv_consigneePhone;
    TextView tv_coalTypeName;
    TextView tv_distance;
    TextView tv_loadQuantity;
    TextView tv_unloadQuantity;
    TextView tv_limitWastageAmount;
    TextView tv_detailGoodsTotal;
    TextView tv_insuranceFee;
    RelativeLayout rl_insuranceFee;
    TextView tv_price;
    TextView tv_deliveryFeeDeserved;
    RelativeLayout rl_extraFee;
    TextView tv_extraFee;
    RelativeLayout rl_shipperDeliveryFee;
    TextView tv_shipperDeliveryFee;
    TextView tv_gmtCreated;
    TextView tv_fillTime;
    TextView tv_signTime;
    RelativeLayout rl_settleTime;
    TextView tv_settleTime;
    RelativeLayout rl_payTime;
    TextView tv_payTime;
    TextView tv_billingTypeName;
    TextView tv_coalName;
    RelativeLayout rl_load;
    RelativeLayout rl_unload;
    ImageView iv_image;
    TextView tv_text;
    View view1;
    View view2;
    TextView tv_transportType;
    TextView tv_insuranceFee1;
    LinearLayout returnLayout;
    TextView returnShipperAddress;
    TextView returnConsigneeAddress;
    TextView returnShipperName;
    TextView returnShipperPhone;
    TextView returnConsigneeName;
    TextView returnConsigneePhone;
    TextView boxNum;

    /**
     * Null until success parses a reply that has data. The load, unload, phone and track taps read
     * it, so they expect success to have run first.
     */
    private WaybillListBean.RecordsBean mData;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_info;
    }

    @Override
    protected void initView() {
        appBar("运单详情");
        // Set before any data arrives, so the expandable fee list follows the checkbox from the
        // first toggle, whether the box or the fee total is tapped.
        checkbox.setOnCheckedChangeListener(this);
        // A RecyclerView shows nothing without a layout manager, so this must come before success
        // sets the extra-fee adapter.
        setRecycleViewLayoutManager(mRecyclerView);
        mParams.clear();
        showDialog();
        // The code goes in the path: for code W1 the request goes to WAYBILL_URL + "/W1". mParams
        // was cleared just above, so the request carries no leftover keys.
        new BasePresenterImpl(this, this, new BaseModelImpl())
                .getData(UrlContent.WAYBILL_URL + "/" + getIntent().getStringExtra("code"), mParams, mHeaders, 200);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mExpandableLayout.setExpanded(isChecked);
    }

    @Override
    @OnClick({R.id.tv_extraFee, R.id.rl_load, R.id.rl_unload, R.id.iv_phone, R.id.rl_transportationTrack, R.id.rl_vehicleTrajectory})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_extraFee:
                // Toggling fires onCheckedChanged, which expands or collapses the fee list, so the
                // fee total and the box act as one switch.
                checkbox.toggle();
                break;
            case R.id.rl_load:
                // Hands the waybill's loading images to WaybillListActivity.showImages; the unload
                // case does the same with unloadingImg.
                WaybillListActivity.showImages(this, mData.loadingImg);
                break;
            case R.id.rl_unload:
                WaybillListActivity.showImages(this, mData.unloadingImg);
                break;
            case R.id.iv_phone:
                // ACTION_DIAL only fills the dialer with the number, so no call permission is
                // needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mData.driverPhone)));
                break;
            case R.id.rl_transportationTrack:
            case R.id.rl_vehicleTrajectory:
                mBundle.clear();
                mBundle.putString("code", mData.getOrderCode());
                // Both rows pass the order code; the transport row sends type 0 and the vehicle
                // row sends type 1, the values TrackActivity reads.
                mBundle.putInt("type", view.getId() == R.id.rl_transportationTrack ? 0 : 1);
                openActivity(TrackActivity.class, mBundle);
                break;
            default:
                break;
        }
    }

    /**
     * Formats a weight without trailing zeros or an exponent. 12.500 gives 12.5, and 100 gives
     * 100, where stripTrailingZeros alone would give 1E+2. Null or any zero, such as 0.000, gives
     * 0.
     */
    private static String quantity(BigDecimal quantity) {
        return quantity == null || quantity.signum() == 0 ? "0" : quantity.stripTrailingZeros().toPlainString();
    }

    @Override
    public void success(String data) {
        hideDialog();
        WaybillListBean.InfoBean bean = JsonUtils.GsonToBean(data, WaybillListBean.InfoBean.class);
        mData = bean.data;
        // A reply without data shows its msg and leaves every view with its layout defaults.
        if (mData == null) {
            toastShow(bean.msg);
            return;
        }
        String unit = mData.getCoalUnitName();
        tv_text.setText(STATUS[mData.getStatus()]);
        // The mark fills once the waybill is settled.
        iv_image.setImageResource(mData.getStatus() >= 4 ? R.drawable.shape_fill_blue_5 : R.drawable.shape_hollow_color1_5);
        tv_orderNumber.setText(mData.getOrderCode());
        glide(mData.getDriverHeadImg(), iv_headImg, MainActivity.mCircleRequestOptions);
        tv_driverName.setText(mData.getDriverName());
        // An empty or null average counts as 0; otherwise "4.5" gives 4.5 stars and the label 4.5.
        // A 0 shows as 0.0.
        float average = TextUtils.isEmpty(mData.getDriverAverage()) ? 0 : Float.parseFloat(mData.getDriverAverage());
        rating_bar.setRating(average);
        tv_driverScore.setText("" + average);
        tv_driverHistoryCount.setText(getInt(mData.getDriverHistoryCount()) + "单");
        tv_carNumber.setText(mData.getVehicleLicense());
        tv_shipperAddress.setText(mData.shipperAddress + mData.shipperDetailAddress);
        tv_consigneeAddress.setText(mData.consigneeAddress + mData.consigneeDetailAddress);
        tv_shipperName.setText(mData.shipperName);
        tv_shipperPhone.setText(mData.shipperPhone);
        tv_consigneeName.setText(mData.consigneeName);
        tv_consigneePhone.setText(mData.consigneePhone);
        tv_coalTypeName.setText(mData.coalTypeName);
        tv_coalName.setText(TextUtils.isEmpty(mData.coalName) ? "暂无" : mData.coalName);
        tv_distance.setText(getNumber(mData.distance) + "公里");
        tv_transportType.setText(mData.transportTypeName);
        tv_loadQuantity.setText(quantity(mData.getLoadQuantity()) + unit);
        tv_unloadQuantity.setText(quantity(mData.unloadQuantity) + unit);
        // The type name 不计 is shown alone. Any other type name is appended to the amount with no
        // space.
        tv_limitWastageAmount.setText("不计".equals(mData.limitWastageTypeName) ? "不计"
                : mData.limitWastageAmount + mData.limitWastageTypeName);
        tv_detailGoodsTotal.setText(getNumber(mData.detailGoodsTotal) + "元");
        // The row shows only when isInsure is "1", and a missing flag hides it. Both insurance
        // texts are set either way.
        rl_insuranceFee.setVisibility("1".equals(mData.isInsure) ? View.VISIBLE : View.GONE);
        tv_insuranceFee.setText(getNumber(mData.insuranceFee) + "元/车");
        tv_insuranceFee1.setText(getNumber(mData.insurancePremium) + "元");
        tv_price.setText(mData.getPrice() + mData.getIsTrunkName());
        tv_billingTypeName.setText(mData.billingTypeName);
        tv_deliveryFeeDeserved.setText(getNumber(mData.deliveryFeeDeserved) + "元");
        // Adds the fees exactly: "12.5" and "3" give 15.5, and a null list leaves 0. A fee that
        // isn't a decimal number throws NumberFormatException here.
        BigDecimal extraFee = BigDecimal.ZERO;
        if (mData.extraFees != null)
            for (WaybillListBean.Fee fee : mData.extraFees)
                extraFee = extraFee.add(new BigDecimal(fee.fee));
        // signum is used rather than equals(BigDecimal.ZERO), because equals would count 0.00 as
        // nonzero. Fees of 10 and -10 also add to 0 and hide the row.
        rl_extraFee.setVisibility(extraFee.signum() == 0 ? View.GONE : View.VISIBLE);
        tv_extraFee.setText(extraFee.toPlainString() + "元");
        // Lists the same fees that were added up above, each as its name over its amount plus 元.
        mRecyclerView.setAdapter(new BaseQuickAdapter<WaybillListBean.Fee, BaseViewHolder>(android.R.layout.simple_list_item_2, mData.extraFees) {
            @Override
            protected void convert(BaseViewHolder helper, WaybillListBean.Fee item) {
                helper.setText(android.R.id.text1, item.name).setText(android.R.id.text2, item.fee + "元");
            }
        });
        rl_shipperDeliveryFee.setVisibility(TextUtils.isEmpty(mData.shipperDeliveryFee) ? View.GONE : View.VISIBLE);
        tv_shipperDeliveryFee.setText(mData.shipperDeliveryFee + "元");
        tv_gmtCreated.setText(mData.gmtCreated);
        tv_fillTime.setText(mData.fillTime);
        tv_signTime.setText(mData.signTime);
        // The settle and pay rows, each with its line above, show once the waybill has the time.
        int settled = TextUtils.isEmpty(mData.settleTime) ? View.GONE : View.VISIBLE;
        rl_settleTime.setVisibility(settled);
        view1.setVisibility(settled);
        tv_settleTime.setText(mData.settleTime);
        int paid = TextUtils.isEmpty(mData.payTime) ? View.GONE : View.VISIBLE;
        rl_payTime.setVisibility(paid);
        view2.setVisibility(paid);
        tv_payTime.setText(mData.payTime);
        boxNum.setText(mData.boxNum);
        ReleaseSourceBean.OrderAddressMsgDTO fill = mData.fillAdressMsges;
        ReleaseSourceBean.OrderAddressMsgDTO sign = mData.signAdressMsges;
        // The return block needs hasBox "1" and both addresses. Otherwise returnLayout keeps the
        // visibility the layout gives it, while boxNum above is set in every case.
        if ("1".equals(mData.hasBox) && fill != null && sign != null) {
            returnLayout.setVisibility(View.VISIBLE);
            returnShipperName.setText(fill.getName());
            returnShipperPhone.setText(fill.getPhone());
            returnShipperAddress.setText(fill.getAddress() + fill.getDetailedAddress());
            returnConsigneeName.setText(sign.getName());
            returnConsigneePhone.setText(sign.getPhone());
            returnConsigneeAddress.setText(sign.getAddress() + sign.getDetailedAddress());
        }
    }

    @Override
    public void refresh(String data) {
    }

    @Override
    public void loadMore(String data) {
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String data, int tag) {
    }
}
