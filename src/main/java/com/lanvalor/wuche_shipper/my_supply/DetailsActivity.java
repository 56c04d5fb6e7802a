/*
 * Shows the full details of one supply order. initView requests the order by the "code" extra
 * through a BasePresenterImpl with request code 200, and the presenter hands the raw JSON back to
 * success. success parses the JSON into DetailsBean, fills the bound views, shows or hides
 * optional rows, and keeps the data and both QR URLs in fields. onClick reads that stored state to
 * expand the QR sections or open the QR, image and PDF viewers. The other BaseView callbacks are
 * empty, so a failed request leaves the screen as the layout defines it.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceBean;
import com.lanvalor.wuche_shipper.image.PictureViewActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements BaseView<String>, so every presenter callback receives the response body as an
 * unparsed string.
 */
public class DetailsActivity extends WCBaseActivity implements BaseView<String> {

	@BindView(R.id.tv_carNumber)
	TextView tv_carNumber;
	@BindView(R.id.tv_shipperAddress)
	TextView tv_shipperAddress;
	@BindView(R.id.tv_consigneeAddress)
	TextView tv_consigneeAddress;
	@BindView(R.id.tv_shipperName)
	TextView tv_shipperName;
	@BindView(R.id.tv_consigneeName)
	TextView tv_consigneeName;
	@BindView(R.id.tv_shipperPhone)
	TextView tv_shipperPhone;
	@BindView(R.id.tv_consigneePhone)
	TextView tv_consigneePhone;
	@BindView(R.id.tv_coalTypeName)
	TextView tv_coalTypeName;
	@BindView(R.id.tv_weight)
	TextView tv_weight;
	@BindView(R.id.tv_coalName)
	TextView tv_coalName;
	@BindView(R.id.tv_distance)
	TextView tv_distance;
	@BindView(R.id.tv_totalPriceOfGoods)
	TextView tv_totalPriceOfGoods;
	@BindView(R.id.rl_insuredAmount)
	RelativeLayout rl_insuredAmount;
	@BindView(R.id.tv_insuredAmount)
	TextView tv_insuredAmount;
	@BindView(R.id.tv_coalPrice)
	TextView tv_coalPrice;

	@BindView(R.id.tv_unitPriceIncludingTax)
	TextView tv_unitPriceIncludingTax;
	@BindView(R.id.rl_highestPrice)
	RelativeLayout rl_highestPrice;
	@BindView(R.id.tv_highestPrice)
	TextView tv_highestPrice;
	@BindView(R.id.rl_maximumTaxIncludedPrice)
	RelativeLayout rl_maximumTaxIncludedPrice;
	@BindView(R.id.tv_maximumTaxIncludedPrice)
	TextView tv_maximumTaxIncludedPrice;
	@BindView(R.id.tv_allFee)
	TextView tv_allFee;
	@BindView(R.id.tv_taxFee)
	TextView tv_taxFee;

	@BindView(R.id.tv_taxPayFee)
	TextView tv_taxPayFee;
	@BindView(R.id.tv_pushTargetName)
	TextView tv_pushTargetName;
	@BindView(R.id.tv_pushVehicleUse)
	TextView tv_pushVehicleUse;
	@BindView(R.id.tv_billingTypeName)
	TextView tv_billingTypeName;
	@BindView(R.id.tv_upstreamName)
	TextView tv_upstreamName;
	@BindView(R.id.tv_inFee)
	TextView tv_inFee;
	@BindView(R.id.tv_isOftenOrder)
	TextView tv_isOftenOrder;
	@BindView(R.id.tv_transportType)
	TextView tv_transportType;
	@BindView(R.id.tv_insuranceFee)
	TextView tv_insuranceFee;
	@BindView(R.id.tv_lastLoadingTime)
	TextView tv_lastLoadingTime;
	@BindView(R.id.tv_lastUnloadingTime)
	TextView tv_lastUnloadingTime;
	@BindView(R.id.tv_limitWastageAmount)
	TextView tv_limitWastageAmount;
	@BindView(R.id.tv_NumberOfCarsRequired)
	TextView tv_NumberOfCarsRequired;
	@BindView(R.id.tv_numberOfMissCars)
	TextView tv_numberOfMissCars;

	@BindView(R.id.ll_QR)
	LinearLayout ll_QR;
	@BindView(R.id.tv_lastWeight)
	TextView tv_lastWeight;
	@BindView(R.id.tv_industry)
	TextView tv_industry;
	@BindView(R.id.tv_price)
	TextView tv_price;
	@BindView(R.id.iv_loadQR)
	ImageView iv_loadQR;
	@BindView(R.id.iv_unloadQR)
	ImageView iv_unloadQR;
	@BindView(R.id.rl_inFee)
	RelativeLayout rl_inFee;
	@BindView(R.id.rl_upstreamName)
	RelativeLayout rl_upstreamName;
	@BindView(R.id.rl_layout)
	RelativeLayout rl_layout;
	@BindView(R.id.el_loadQR)
	ExpandableLayout el_loadQR;
	@BindView(R.id.el_unloadQR)
	ExpandableLayout el_unloadQR;
	@BindView(R.id.iv_arrow1)
	ImageView iv_arrow1;
	@BindView(R.id.iv_arrow2)
	ImageView iv_arrow2;

	@BindView(R.id.ll_returnLayout)
	LinearLayout returnLayout;
	@BindView(R.id.tv_returnShipperName)
	TextView returnShipperName;
	@BindView(R.id.tv_returnShipperPhone)
	TextView returnShipperPhone;
	@BindView(R.id.tv_returnShipperAddress)
	TextView returnShipperAddress;
	@BindView(R.id.tv_returnConsigneeName)
	TextView returnConsigneeName;
	@BindView(R.id.tv_returnConsigneePhone)
	TextView returnConsigneePhone;
	@BindView(R.id.tv_returnConsigneeAddress)
	TextView returnConsigneeAddress;

	@BindView(R.id.rl_numberOfMissCars)
	RelativeLayout rl_numberOfMissCars;

	@BindView(R.id.tv_boxNum)
	TextView boxNum;
	@BindView(R.id.tv_isInvoice)
	TextView isInvoice;
	@BindView(R.id.rl_attachmentImg)
	RelativeLayout attachmentImg;
	@BindView(R.id.rl_attachmentPDF)
	RelativeLayout attachmentPDF;
	/**
	 * Created in initView; its callbacks come back to this activity as the view.
	 */
	private BasePresenterImpl mPresenter;
	/**
	 * Stays null until success runs, so the attachment clicks check it before use.
	 */
	private DetailsBean.DataBean mData;
	/**
	 * The two QR URLs are filled in success; while they are null or empty, tapping the QR image
	 * does nothing.
	 */
	private String mLoadingQr;
	private String mUnloadingQr;

	@Override protected int getContentViewX() {
		return R.layout.activity_details;
	}

	@Override protected void initView() {
		appBar("订单详情");
		// The code becomes a path segment, so "A1" requests SUPPLY_LIST_URL + "/A1"; a missing
		// extra gives null, which concatenates as "/null".
		String code = getIntent().getStringExtra("code");
		mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
		// mParams is inherited and reused, so it is cleared here to send no leftover parameters
		// with this request.
		mParams.clear();
		mPresenter.getData(UrlContent.SUPPLY_LIST_URL  + "/" + code, mParams, mHeaders, 200);
	}

	@OnClick({R.id.cl_loadQR, R.id.cl_unloadQR, R.id.iv_loadQR, R.id.iv_unloadQR, R.id.rl_attachmentImg,R.id.rl_attachmentPDF})
	@Override public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.cl_loadQR:
				// The arrow is picked from the state before the toggle: an expanded section gets
				// arrow_down and then collapses, a collapsed one gets arrow_up and then expands,
				// so these two lines must stay in this order.
				iv_arrow1.setImageResource(el_loadQR.isExpanded() ? R.mipmap.arrow_down : R.mipmap.arrow_up);
				el_loadQR.setExpanded(!el_loadQR.isExpanded());
				break;
			case R.id.cl_unloadQR:
				iv_arrow2.setImageResource(el_unloadQR.isExpanded() ? R.mipmap.arrow_down : R.mipmap.arrow_up);
				el_unloadQR.setExpanded(!el_unloadQR.isExpanded());
				break;

			case R.id.iv_loadQR:
				if (!TextUtils.isEmpty(mLoadingQr)) {
					// mBundle is shared across navigations, so it is cleared to drop keys from an
					// earlier openActivity call.
					mBundle.clear();
					mBundle.putString("url", mLoadingQr);
					openActivity(QRActivity.class, mBundle);
				}
				break;
			case R.id.iv_unloadQR:
				if (!TextUtils.isEmpty(mUnloadingQr)) {
					mBundle.clear();
					mBundle.putString("url", mUnloadingQr);
					openActivity(QRActivity.class, mBundle);
				}
				break;
			case R.id.rl_attachmentImg:
				// mData is set only in success: before the response, or after it failed, nothing opens.
				String attachment = mData == null ? null : mData.getAttachment();
				if (attachment != null) {
					// A leading comma gives an empty first entry, e.g. ",a.jpg,b.jpg" splits to
					// ["", "a.jpg", "b.jpg"], and the empty entry is removed below, leaving two
					// URLs. Trailing empty entries are already dropped by split.
					String[] split = attachment.split(",");
					List<String> imgList = Arrays.asList(split);
					// Arrays.asList returns a fixed-size list whose remove throws
					// UnsupportedOperationException, so it is copied into an ArrayList first.
					ArrayList<String> arrayList = new ArrayList<>(imgList);
					if (TextUtils.isEmpty(arrayList.get(0))) {
						arrayList.remove(0);
					}
					mBundle.clear();
					mBundle.putString("title", "查看图片");
					mBundle.putSerializable("imageUrls", arrayList);
					openActivity(PictureViewActivity.class, mBundle);
				}
				break;
			case R.id.rl_attachmentPDF:
				String attachmentPdf = mData == null ? null : mData.getAttachmentPdf();
				if (attachmentPdf != null) {
					// Same splitting as for images; PDFViewActivity also receives the list under
					// the "imageUrls" key, with a different title.
					String[] split = attachmentPdf.split(",");
					List<String> imgList = Arrays.asList(split);
					ArrayList<String> arrayList = new ArrayList<>(imgList);
					if (TextUtils.isEmpty(arrayList.get(0))) {
						arrayList.remove(0);
					}
					mBundle.clear();
					mBundle.putString("title", "查看附件");
					mBundle.putSerializable("imageUrls", arrayList);
					openActivity(PDFViewActivity.class, mBundle);
				}
				break;
			default:
				break;
		}
	}

	@Override public void success(String json) {
		// Assumes the response parses and has a data object; mData is stored first so the click
		// handlers can use it later.
		DetailsBean detailsBean = JsonUtils.GsonToBean(json, DetailsBean.class);
		mData = detailsBean.getData();
		// When IS_TAX is "0" the whole rl_layout block is hidden and the industry name is never
		// set.
		if (UrlContent.IS_TAX.equals("0")) {
			rl_layout.setVisibility(View.GONE);
		} else {
			tv_industry.setText(mData.getIndustryName());
		}
		tv_carNumber.setText(mData.getMainOrderNumber());
		tv_shipperAddress.setText(mData.getShipperAddress() + mData.getShipperDetailAddress());
		tv_consigneeAddress.setText(mData.getConsigneeAddress() + mData.getConsigneeDetailAddress());
		tv_shipperName.setText(mData.getShipperName());
		tv_shipperPhone.setText(mData.getShipperPhone());
		tv_consigneeName.setText(mData.getConsigneeName());
		tv_consigneePhone.setText(mData.getConsigneePhone());
		tv_coalTypeName.setText(mData.getCoalTypeName());
		// stripTrailingZeros can yield an exponent form, e.g. 30.00 becomes 3E+1, so toPlainString
		// turns it back into "30" before the unit is appended; 30.500 shows as "30.5".
		tv_weight.setText(mData.getWeight().stripTrailingZeros().toPlainString() + mData.getCoalUnitName());
		// getStringText is applied before the empty check, and an empty coal name shows "暂无".
		tv_coalName.setText(TextUtils.isEmpty(getStringText(mData.getCoalName())) ? "暂无" : mData.getCoalName());
		tv_coalPrice.setText(mData.getCoalPrice() + "元/" + mData.getCoalUnitName());
		tv_price.setText(mData.getPrice() + mData.getIsTrunkName());
		tv_lastLoadingTime.setText(mData.getLastLoadingTime());
		tv_lastUnloadingTime.setText(mData.getLastUnloadingTime());
		// With the type "不计" only that word is shown; otherwise the amount is prefixed, e.g.
		// amount 2 and type name "吨" give "2吨".
		if (getStringText(mData.getLimitWastageTypeName()).equals("不计")) {
			tv_limitWastageAmount.setText(mData.getLimitWastageTypeName());
		} else {
			tv_limitWastageAmount.setText(mData.getLimitWastageAmount() + mData.getLimitWastageTypeName());
		}
		// A count of "0" means no limit and shows "不限"; any other value is shown as received.
		tv_NumberOfCarsRequired.setText(mData.getCoalNumber().equals("0") ? "不限" : mData.getCoalNumber());
		tv_numberOfMissCars.setText(mData.getNotReceivedCount().equals("0") ? "不限" : mData.getNotReceivedCount());
		// compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero and print "0" instead of
		// the stripped form.
		boolean zero = mData.getLastWeight().compareTo(BigDecimal.ZERO) == 0;
		tv_lastWeight.setText(String.format("%s%s", zero ? "0" : mData.getLastWeight().stripTrailingZeros().toPlainString(), mData.getCoalUnitName()));

		tv_distance.setText(getNumber(mData.getDistance()) + "公里");
		tv_totalPriceOfGoods.setText(getNumber(mData.getGoodsTotal()) + "元");
		// Both tv_insuredAmount and tv_insuranceFee show the same insuranceFee value; only the
		// first row is hidden when isInsure is "0".
		rl_insuredAmount.setVisibility(mData.getIsInsure().equals("0") ? View.GONE : View.VISIBLE);
		tv_insuredAmount.setText(getNumber(mData.getInsuranceFee()) + "元/车");
		tv_unitPriceIncludingTax.setText(mData.getTaxPrice() + mData.getIsTrunkName());
		// Both highest-price rows share the isQuote flag: "0" hides both, any other value shows
		// both.
		rl_highestPrice.setVisibility(mData.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
		tv_highestPrice.setText(mData.getMaxPrice() + mData.getIsTrunkName());
		rl_maximumTaxIncludedPrice.setVisibility(mData.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
		// The unit suffix applies only in the else branch, so an empty tax max price shows a bare
		// "0".
		tv_maximumTaxIncludedPrice.setText(TextUtils.isEmpty(mData.getTaxMaxPrice()) ? "0" : mData.getTaxMaxPrice() + mData.getIsTrunkName());
		tv_allFee.setText(getNumber(mData.getAllFee()) + "元");
		tv_taxFee.setText(getNumber(mData.getTaxFee()) + "元");
		tv_taxPayFee.setText(getNumber(mData.getTaxPayFee()) + "元");
		tv_pushTargetName.setText(mData.getPushTargetName());
		tv_pushVehicleUse.setText(mData.getPushVehicleUse());
		tv_billingTypeName.setText(mData.getBillingTypeName());
		// The in-fee row below uses the same upstream-name test, so both rows appear or disappear
		// together.
		rl_upstreamName.setVisibility(TextUtils.isEmpty(mData.getUpstreamName()) ? View.GONE : View.VISIBLE);
		tv_upstreamName.setText(mData.getUpstreamName());
		rl_inFee.setVisibility(TextUtils.isEmpty(mData.getUpstreamName()) ? View.GONE : View.VISIBLE);
		tv_inFee.setText(getNumber(mData.getInFee()) + "元");
		tv_isOftenOrder.setText(mData.getIsOftenOrder().equals("0") ? "否" : "是");
		tv_transportType.setText(mData.getTransportTypeName());
		tv_insuranceFee.setText(getNumber(mData.getInsuranceFee()) + "元/车");

		// Visibility depends only on qrCodeOnOff being "1"; the URLs are still stored and loaded
		// into the images when the section is hidden.
		ll_QR.setVisibility(mData.getQrCodeOnOff().equals("1") ? View.VISIBLE : View.GONE);
		mLoadingQr = mData.getLoadingQr();
		glide(mLoadingQr, iv_loadQR, mOptions);
		mUnloadingQr = mData.getUnloadingQr();
		glide(mUnloadingQr, iv_unloadQR, mOptions);

		// The return addresses fill only when hasBox is "1" and both address objects are present;
		// otherwise returnLayout keeps the visibility set in the layout.
		boolean hasReturnForm = getStringText(mData.getHasBox()).equals("1");
		ReleaseSourceBean.OrderAddressMsgDTO formShipperMsg = mData.getFillAdressMsges();
		ReleaseSourceBean.OrderAddressMsgDTO formConsigneeMsg = mData.getSignAdressMsges();
		if (hasReturnForm && formShipperMsg != null && formConsigneeMsg != null) {
			returnLayout.setVisibility(View.VISIBLE);
			returnShipperName.setText(formShipperMsg.getName());
			returnShipperPhone.setText(formShipperMsg.getPhone());
			returnShipperAddress.setText(String.format("%s%s", formShipperMsg.getAddress(), formShipperMsg.getDetailedAddress()));

			returnConsigneeName.setText(formConsigneeMsg.getName());
			returnConsigneePhone.setText(formConsigneeMsg.getPhone());
			returnConsigneeAddress.setText(String.format("%s%s", formConsigneeMsg.getAddress(), formConsigneeMsg.getDetailedAddress()));
		}

		boxNum.setText(mData.getBoxNum());
		// The invoice flag goes through getNumber before being compared with "1"; any other result
		// shows "否".
		isInvoice.setText(getNumber(mData.getIsInvoice()).equals("1")?"是":"否");
		// The attachment rows are only ever hidden here, never made visible again, so the layout's
		// default visibility applies when attachments exist.
		if(TextUtils.isEmpty(mData.getAttachment())){
			attachmentImg.setVisibility(View.GONE);
		}
		if(TextUtils.isEmpty(mData.getAttachmentPdf())){
			attachmentPDF.setVisibility(View.GONE);
		}
	}

	/**
	 * These callbacks are left empty, so a failed or other response keeps mData null and the
	 * attachment clicks do nothing.
	 */
	@Override public void refresh(String json) { }

	@Override public void loadMore(String json) { }

	@Override public void failed(String json) { }

	@Override public void others(String json, int code) { }

}
