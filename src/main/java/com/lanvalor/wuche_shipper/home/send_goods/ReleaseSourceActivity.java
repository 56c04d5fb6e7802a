/*
 * Lets a shipper fill in and publish a freight order by building one ReleaseSourceBean, which is
 * sent as JSON by POST for a new order, or by PUT when the launching intent carries a non-zero
 * "type" extra. On start it loads four option dictionaries. It then runs a chain of further
 * dictionary requests keyed by the chosen cargo unit, and when the first chain ends it fills the
 * form from an order passed in the intent or from saved defaults. Every network call shares
 * mParams and mPresenter and answers by request code through others(), while child screens answer
 * through onActivityResult and are told apart by result code. Route changes flow through
 * setAddress to a distance request, whose answer also recomputes the upstream fee. Submitting
 * checks fields in a fixed order and stops at the first gap with a toast.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.DistanceBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingBean;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.home.send_goods.industry.IndustryActivity;
import com.lanvalor.wuche_shipper.home.send_goods.uploadImage.InsuranceAgreementActivity;
import com.lanvalor.wuche_shipper.home.send_goods.uploadImage.UploadEnclosureActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerBean;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.L;
import com.xu.xbase.tools.NumberUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements BaseView<String>, so the presenter hands back raw JSON strings that each callback
 * parses itself. It also implements OnCheckedChangeListener, so one method, onCheckedChanged,
 * handles the expand checkbox and all five switches.
 */
public class ReleaseSourceActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {
    /**
     * Request code for every child screen launched from this form. Results from those screens are
     * told apart by resultCode, not by this value, so a new child screen needs its own distinct
     * result code.
     */
    public static final int RELEASE_SOURCE_CODE = 100;

    /**
     * sc_switch1 drives isInsure and the insured-amount row, sc_switch2 drives isOftenOrder, and
     * sc_switch3 drives isQuote and the highest-offer row. The mapping is in onCheckedChanged.
     */
    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;
    @BindView(R.id.sc_switch2)
    SwitchCompat sc_switch2;
    @BindView(R.id.sc_switch3)
    SwitchCompat sc_switch3;
    /**
     * Expands or collapses mExpandableLayout. ocrData and echoData check it so that the filled-in
     * extra fields are visible.
     */
    @BindView(R.id.check_other)
    CheckBox check_other;
    /**
     * Industry row, clickable to open IndustryActivity. It is hidden when UrlContent.IS_TAX is
     * "0", and the submit check only requires an industry code when IS_TAX is not "0", so the two
     * rules must change together.
     */
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Visible only while sc_switch3 is checked. Its value is validated only in that state.
     */
    @BindView(R.id.ll_highestOfferLayout)
    LinearLayout ll_highestOfferLayout;
    /**
     * Toolbar text turned into a button in initView. It opens DefaultSettingActivity, and that
     * screen's result makes the form reload the saved defaults.
     */
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.expandable_layout)
    ExpandableLayout mExpandableLayout;
    @BindView(R.id.tv_shipperName)
    TextView tv_shipperName;
    @BindView(R.id.tv_shipperPhone)
    TextView tv_shipperPhone;
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress;
    @BindView(R.id.tv_consigneeName)
    TextView tv_consigneeName;
    @BindView(R.id.tv_consigneePhone)
    TextView tv_consigneePhone;
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;
    /**
     * Upstream-customer detail row. It is made visible once an upstream code is set, by a customer
     * pick, echoData or ocrData, and it is never hidden again here.
     */
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    /**
     * Route summary block, shown once any route source has filled the bean. Tapping it reopens
     * AddRouteActivity with the current bean.
     */
    @BindView(R.id.ll_addressLayout)
    LinearLayout ll_addressLayout;
    /**
     * tv_commentSit and tv_addRoute swap fill and outline styles to show which source supplied the
     * current route. tv_addRoute also serves as the anchor view for both OCR popups.
     */
    @BindView(R.id.tv_commentSit)
    TextView tv_commentSit;
    @BindView(R.id.tv_addRoute)
    TextView tv_addRoute;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.tv_designatedDriver)
    TextView tv_designatedDriver;
    @BindView(R.id.tv_upstreamCustomer)
    TextView tv_upstreamCustomer;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_transportType)
    TextView tv_transportType;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;//货物单价

    /**
     * Hidden when UrlContent.PARTY_TYPE is "SHIPMENT", and shown for any other party type.
     */
    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;
    /**
     * Its label is switched to the modify text when the form edits an existing order, meaning
     * mTypeEcho is 1.
     */
    @BindView(R.id.btn_placeOrder)
    Button btn_placeOrder;

    /**
     * Each text change reruns setInFee. Its input type switches between whole numbers and decimals
     * with the cargo unit, and picking the unit coded "2" also clears it.
     */
    @BindView(R.id.et_cargoNumber)
    EditText et_cargoNumber;
    /**
     * Car count. It is only required on submit when the freight unit label reads 元/车.
     */
    @BindView(R.id.et_carNumber)
    EditText et_carNumber;
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;//货物单位
    @BindView(R.id.et_unitPriceOfGoods)
    EditText et_unitPriceOfGoods;//货物单价
    @BindView(R.id.et_reasonableLoss)
    EditText et_reasonableLoss;//合理损耗
    @BindView(R.id.et_freightUnitPrice)
    EditText et_freightUnitPrice;//运费单价
    @BindView(R.id.tv_freightUnit)
    TextView tv_freightUnit;//运费单位
    @BindView(R.id.et_coalName)
    EditText et_coalName;//煤种
    /**
     * Fee field that setInFee overwrites whenever an upstream customer with charging type 0 or 1
     * is set. Otherwise it keeps whatever the user or a loaded order put there.
     */
    @BindView(R.id.et_inFee)
    EditText et_inFee;//车船费
    @BindView(R.id.tv_reasonableLossUnit)
    TextView tv_reasonableLossUnit;//合理损耗单位
    @BindView(R.id.et_highestOffer)
    EditText et_highestOffer;//最高报价
    @BindView(R.id.tv_highestOfferUnit)
    TextView tv_highestOfferUnit;//最高报价单位

    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;
    @BindView(R.id.tv_billingMethod)
    TextView tv_billingMethod;

    /**
     * Box number. Submit refuses an empty value regardless of the return-box switch.
     */
    @BindView(R.id.et_boxNum)
    EditText boxNum;

    /**
     * Shows the return-trip fill and sign addresses held in the bean's two OrderAddressMsgDTO
     * objects. It is hidden again when switch4 is turned off.
     */
    @BindView(R.id.ll_returnAddressLayout)
    LinearLayout returnAddressLayout;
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
    /**
     * switch4 sets hasBox. Turning it on opens the route list in return-box mode, and onResume
     * turns it back off if no sign address arrived.
     */
    @BindView(R.id.sc_switch4)
    SwitchCompat switch4;
    @BindView(R.id.sc_switch5)
    SwitchCompat switch5;
    /**
     * Agreement checkbox. Submit stops unless it is checked, and that check comes after every
     * field check.
     */
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;


    @BindView(R.id.ll_insured)
    LinearLayout ll_insured;


    /**
     * Single presenter for every request. The int passed with each call (11–18, 200–202) is how
     * the response is routed back.
     */
    private BasePresenterImpl mPresenter;
    /**
     * One options picker reused for six lists. Its items are replaced with setPicker just before
     * each show().
     */
    private OptionsPickerView<String> mPvOptions;
    /**
     * Name lists handed to mPvOptions. Each holds getName() of the matching dictionary list below,
     * in the same order. isTrunk and limitWastageType are cleared before each refill because they
     * reload per cargo unit. The other four are only appended to, since request 11 is sent once.
     */
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();//货物单位
    private ArrayList<String> limitWastageType = new ArrayList<>();//合理损耗单位
    private ArrayList<String> isTrunk = new ArrayList<>();//运费单位
    private ArrayList<String> insuranceFee = new ArrayList<>();//投保金额
    private ArrayList<String> billingType = new ArrayList<>();//计费方式
    private ArrayList<String> transportType = new ArrayList<>();//运输方式
    /**
     * Raw dictionary entries, whose code and name values are written into the bean. The picker
     * index is used directly on these lists, so they must stay aligned with the name lists.
     */
    private List<DictBean.DictListBean> mCargoUnitDict;
    private List<DictBean.DictListBean> mLossUnitDict;
    private List<DictBean.DictListBean> mFreightUnitDict;
    private List<DictBean.DictListBean> mInsuranceFeeDict;
    private List<DictBean.DictListBean> mBillingTypeDict;
    private List<DictBean.DictListBean> mTransportTypeDict;
    /**
     * Which list the picker callback applies to: 0 cargo unit, 1 loss unit, 2 freight unit, 3
     * insured amount, 4 billing method, 5 transport type.
     */
    private int type = 0;
    /**
     * Reused for every startActivityForResult call. Each launch builds a fresh Intent into it.
     */
    private Intent intent;
    /**
     * Last driver chosen in DesignatedDriverActivity. Both values are sent back to that screen the
     * next time it opens.
     */
    private String mPartyCode;
    private String mDriverName;
    /**
     * Holds the accepted loading time. The unloading picker uses it as its start of range, and the
     * unloading check uses it as its lower bound. Until a loading time is picked, it is the moment
     * picker() ran.
     */
    private Calendar mCalendar;
    private PictureSelectionModel mPictureSelectionModel;
    private TimePickerView mPvTime;
    /**
     * Kept as a builder because each time row calls setRangDate with a different start and then
     * build(), so every tap makes a new picker.
     */
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * 0 while the loading-time picker is open and 1 while the unloading one is, so the shared
     * callback knows which field to fill.
     */
    private int time;
    /**
     * mPrice and mChargingType come from the chosen upstream customer. A charging type of -1 means
     * none has been chosen, and setInFee does nothing for -1 or 2.
     */
    private double mPrice;
    private int mChargingType = -1;
    /**
     * Distance from the last distance response, divided by 1000 when CHOOSE_MAP is not "0".
     * setInFee multiplies by it for charging type 1.
     */
    private double mDistance;
    /**
     * Read from the launching intent's "type" extra in echoData. Zero submits a new order by POST
     * with the code blanked, and any other value submits by PUT.
     */
    private int mTypeEcho = 0;


    /**
     * Request code for the gallery pick. It is the only result that onActivityResult matches by
     * requestCode.
     */
    public static final int RELEASE_SOURCE_PIC_CODE = 129;
    /**
     * The order being built and finally serialized on submit. Fields are written as soon as a
     * choice is made. The AddRouteActivity result replaces the whole object, not just its route
     * fields.
     */
    private ReleaseSourceBean mReleaseSourceBean;
    /**
     * Holds only the OCR template URL, passed to ViewPagerActivity when the user asks to preview
     * it.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();//图片地址
    private WCOCRPopupWindow mImgOCRPopupWindow;//OCR
    private OCRPopupWindow mOCRPopupWindow;//OCR
    /**
     * Cargo unit code appended to dictionary type names when fetching the freight-unit and
     * loss-unit lists for that unit.
     */
    private String mUnitCode = "";
    /**
     * Data returned by the upload request (13). It is shown in the confirm popup and sent as
     * "image" in the OCR request (14).
     */
    private String mOcrImageData;//上传后的图片数据
    /**
     * Becomes 1 after the first request-15 response has called echoData, so later 15 responses
     * skip it.
     */
    private int firstInter = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_release_source;
    }

    @Override
    protected void initView() {
        // The app bar title means "publish cargo".
        appBar("发布货源");
        ll_layout3.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT") ? View.GONE : View.VISIBLE);
        ll_layout.setVisibility(UrlContent.IS_TAX.equals("0") ? View.GONE : View.VISIBLE);
        check_other.setOnCheckedChangeListener(this);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("默认设置");
        // The cargo count gets 3 and the money and loss fields get 2. ocrData and echoData apply 3
        // to the cargo field again when its unit is not coded "2".
        setEditText(et_cargoNumber, 3);
        setEditText(et_unitPriceOfGoods, 2);
        setEditText(et_reasonableLoss, 2);
        setEditText(et_highestOffer, 2);
        setEditText(et_inFee, 2);
        setEditText(et_freightUnitPrice, 2);
        // Fresh order with string flags: not insured, not a frequent order, no quoting, no return
        // box, invoice on. Both address DTOs start as empty objects, so the return-route result
        // can write into them and onResume can call getAddress() without a null check on the DTO.
        mReleaseSourceBean = new ReleaseSourceBean();
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setIsOftenOrder("0");
        mReleaseSourceBean.setIsQuote("0");
        mReleaseSourceBean.setHasBox("0");
        mReleaseSourceBean.setIsInvoice("1");
        mReleaseSourceBean.setFillAdressMsges(new ReleaseSourceBean.OrderAddressMsgDTO());
        mReleaseSourceBean.setSignAdressMsges(new ReleaseSourceBean.OrderAddressMsgDTO());
        // This loading dialog is hidden by the first loss-unit response (15 or 17) or by failed().
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        // Four dictionary types in one call. Case 11 reads getData() at indexes 0 to 3, in this
        // same order, so reordering this string breaks that case.
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType,transportType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);
        // Builds the pickers now, because clicks and the picker callback use mPvOptions and
        // mPictureSelectionModel without null checks.
        picker();
        // Listeners are attached after the bean defaults are set. Later setChecked calls from
        // loaded data therefore fire them and update the bean.
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch2.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);
        switch4.setOnCheckedChangeListener(this);
        switch5.setOnCheckedChangeListener(this);
        // Only afterTextChanged is used. Every edit recomputes the upstream fee, which depends on
        // cargo quantity when the charging type is 0 or 1.
        et_cargoNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setInFee();
            }
        });
        imageUrls.add(UrlContent.OCR_TEMPLATE_URL);
        mOCRPopupWindow = new OCRPopupWindow(this);
        // The popup reports "0" to pick a photo for OCR and "1" to preview the template image. Any
        // other value is ignored.
        mOCRPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object obj) {
                switch (obj.toString()) {
                    case "0":
                        // Opens the gallery. The result comes back to onActivityResult under
                        // RELEASE_SOURCE_PIC_CODE and is uploaded as request 13.
                        mPictureSelectionModel.forResult(RELEASE_SOURCE_PIC_CODE);
                        break;
                    case "1":
                        mBundle.clear();
                        mBundle.putSerializable("imageList", imageUrls);
                        mBundle.putInt("page", 0);
                        openActivity(ViewPagerActivity.class, mBundle);
                        break;
                }
            }
        });
        mImgOCRPopupWindow = new WCOCRPopupWindow(this);
        mImgOCRPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object obj) {
                // "1" confirms the uploaded image. It is sent for recognition as request 14, whose
                // result fills the form through ocrData.
                if (obj.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("image", mOcrImageData);
                    mParams.put("ocrType", "ocrTmsOrderInfo");
                    mPresenter.getData(UrlContent.OCR_URL, mParams, mHeaders, 14);
                }
            }
        });
    }

    /**
     * Called once from initView. Builds the image selector, two time pickers and the shared
     * options picker.
     */
    private void picker() {
        // Single image with compression on. onActivityResult reads getCompressPath() of the first
        // selected item, so compression must stay enabled.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true);
        //时间选择器
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (time == 0) {
                    // The last setType flag turns off the seconds column, so ":00" is appended to
                    // the minute-level text.
                    tv_startTime.setText(getTimeMinute(date) + ":00");
                } else {
                    tv_endTime.setText(getTimeMinute(date) + ":00");
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        // Starts at the current time, so an unloading time picked before any loading time is only
        // checked against this moment.
        mCalendar = Calendar.getInstance();
        //时间选择器
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Rejects a loading time when now is later than the picked date plus 3600 ms. An
                // accepted date is also stored in mCalendar as the floor for the unloading time.
                if (time == 0) {
                    //先选起始时间
                    if (Calendar.getInstance().getTime().getTime() > date.getTime() + 3600) {
                        toastShow("装车时间不能小于当前时间");
                    } else {
                        tv_startTime.setText(getTimeMinute(date) + ":00");
                        mCalendar.setTime(date);
                    }
                } else {
                    // The unloading time is compared with mCalendar, the last accepted loading
                    // time, using the same 3600 ms allowance.
                    if (mCalendar.getTime().getTime() > date.getTime() + 3600) {
                        toastShow("卸车时间不能小于当前装车时间");
                    } else {
                        tv_endTime.setText(getTimeMinute(date) + ":00");
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false});
        //条件选择器
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // One options picker is shared by six lists. The `type` value set just before
                // show() decides which dictionary the chosen index refers to. Each name list is
                // built in the same order as its dictionary list, so options1 indexes both.
                switch (type) {
                    // Cargo unit. It sets the bean, both unit labels and the input type. Unit code
                    // "2" clears the quantity and allows whole numbers only.
                    case 0://货物计价单位
                        mReleaseSourceBean.setCoalUnit(mCargoUnitDict.get(options1).getCode());
                        mReleaseSourceBean.setCoalUnitName(mCargoUnitDict.get(options1).getName());
                        tv_cargoUnit.setText(mCargoUnitDict.get(options1).getName());
                        tv_unitPrice.setText("元/" + mCargoUnitDict.get(options1).getName());
                        if (mCargoUnitDict.get(options1).getCode().equals("2")) {
                            et_cargoNumber.setText("");
                            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else {
                            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        }
                        // Fetches the freight-unit list for the new unit as request 12. That
                        // response resets the freight unit to its first entry and chains to
                        // request 15, which resets the loss unit.
                        mParams.clear();
                        mUnitCode = mCargoUnitDict.get(options1).getCode();
                        mParams.put("types", mCargoUnitDict.get(options1).getType() + mUnitCode);
                        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                        break;
                    // Picking the entry named 不计 disables loss entry and clears its text, so
                    // submit then sends "0".
                    case 1://合理损耗单位
                        mReleaseSourceBean.setLimitWastageType(mLossUnitDict.get(options1).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mLossUnitDict.get(options1).getName());
                        tv_reasonableLossUnit.setText(mLossUnitDict.get(options1).getName());
                        if (mLossUnitDict.get(options1).getName().equals("不计")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setHint("0");
                            et_reasonableLoss.setText("");
                        } else {
                            et_reasonableLoss.setEnabled(true);
                            et_reasonableLoss.setHint("请输入合理损耗");
                        }
                        break;
                    // One freight unit labels both the freight price and the highest offer.
                    case 2://运费单位
                        mReleaseSourceBean.setIsTrunk(mFreightUnitDict.get(options1).getCode());
                        mReleaseSourceBean.setIsTrunkName(mFreightUnitDict.get(options1).getName());
                        tv_freightUnit.setText(mFreightUnitDict.get(options1).getName());
                        tv_highestOfferUnit.setText(mFreightUnitDict.get(options1).getName());
                        // Freight code "3" forces the loss unit to the first loss entry and locks
                        // loss input. The loss-unit row also refuses to open while isTrunk is "3".
                        if (mFreightUnitDict.get(options1).getCode().equals("3")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setHint("0");
                            et_reasonableLoss.setText("");
                            mReleaseSourceBean.setLimitWastageType(mLossUnitDict.get(0).getCode());
                            mReleaseSourceBean.setLimitWastageTypeName(mLossUnitDict.get(0).getName());
                            tv_reasonableLossUnit.setText(mLossUnitDict.get(0).getName());
                        }
                        break;
                    // The chosen code is stored as the insurance fee, amount and code alike, and
                    // the name as the fee name.
                    case 3://投保金额
                        tv_insuredAmount.setText(mInsuranceFeeDict.get(options1).getName());
                        mReleaseSourceBean.setInsuranceFee(mInsuranceFeeDict.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceFeeName(mInsuranceFeeDict.get(options1).getName());
                        mReleaseSourceBean.setInsuranceAmount(mInsuranceFeeDict.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceCode(mInsuranceFeeDict.get(options1).getCode());
                        break;
                    case 4://计费方式
                        tv_billingMethod.setText(mBillingTypeDict.get(options1).getName());
                        mReleaseSourceBean.setBillingTypeName(mBillingTypeDict.get(options1).getName());
                        mReleaseSourceBean.setBillingType(mBillingTypeDict.get(options1).getCode());
                        break;
                    case 5://运输方式
                        tv_transportType.setText(mTransportTypeDict.get(options1).getName());
                        mReleaseSourceBean.setTransportTypeName(mTransportTypeDict.get(options1).getName());
                        mReleaseSourceBean.setTransportType(mTransportTypeDict.get(options1).getCode());
                        break;
                }
            }
        }).build();
    }

    /**
     * One handler for every bound clickable view. The keyboard is hidden first so a picker or
     * popup is not covered by it.
     */
    @Override
    @OnClick({R.id.btn_placeOrder, R.id.ll_layout, R.id.ll_layout1, R.id.ll_transportType, R.id.tv_right_text, R.id.tv_billingMethod, R.id.ll_addressLayout, R.id.rl_addRoute, R.id.tv_cargoUnit,
            R.id.tv_carType, R.id.tv_commentSit, R.id.tv_freightUnit, R.id.tv_ocr, R.id.ll_upstreamCustomerLayout,
            R.id.tv_reasonableLossUnit, R.id.tv_insuredAmount, R.id.ll_timeLayout1, R.id.ll_timeLayout2, R.id.ll_designatedDriver, R.id.tv_frequentShipments, R.id.ll_returnAddressLayout, R.id.tv_agreement, R.id.ll_enclosure, R.id.ll_pic})
    public void onClick(View v) {
        super.onClick(v);
        KeyBoardUtils.hideSoftInput(this);
        switch (v.getId()) {
            // Checks run in a fixed order and the first failure toasts and returns. Fields that
            // passed before the failure are already written into the bean and stay there.
            case R.id.btn_placeOrder:
                // In-fee is copied from the field before any checks, so the submitted value is
                // whatever the field shows, including a setInFee result.
                String inFee = getETString(et_inFee);
                mReleaseSourceBean.setInFee(inFee);
                if (TextUtils.isEmpty(mReleaseSourceBean.getShipperSubdivisionCode())) {
                    toastShow("请选择配送路线");
                    return;
                }
                if (TextUtils.isEmpty(mReleaseSourceBean.getCoalBigType())) {
                    toastShow("请选择货物名称");
                    return;
                }
                // Industry is only required when IS_TAX is not "0", the same rule that hides the
                // industry row in initView.
                if (!UrlContent.IS_TAX.equals("0")) {
                    if (TextUtils.isEmpty(mReleaseSourceBean.getIndustryCode())) {
                        toastShow("请选择货物所属行业");
                        return;
                    }
                }
                String number = getETString(et_cargoNumber);
                if (TextUtils.isEmpty(number)) {
                    toastShow("请输入货物数量");
                    return;
                }
                mReleaseSourceBean.setWeight(number);
                String price = getETString(et_unitPriceOfGoods);
                if (TextUtils.isEmpty(price)) {
                    toastShow("请输入货物单价");
                    return;
                }
                mReleaseSourceBean.setCoalPrice(price);
                String limitWastage = getETString(et_reasonableLoss);
                // An empty loss field is sent as "0". This covers the locked loss field that the
                // 不计 unit and freight code "3" leave empty.
                mReleaseSourceBean.setLimitWastageAmount(TextUtils.isEmpty(limitWastage) ? "0" : limitWastage);
                String freight = getETString(et_freightUnitPrice);
                if (TextUtils.isEmpty(freight)) {
                    toastShow("请输入运费单价");
                    return;
                }
                mReleaseSourceBean.setPrice(freight);
                String carNumber = getETString(et_carNumber);
                // The car count goes through getNumber before storing. It is only required to be
                // non-zero when the freight unit label reads 元/车.
                mReleaseSourceBean.setCoalNumber(getNumber(carNumber));
                if (tv_freightUnit.getText().toString().equals("元/车") && Integer.parseInt(getNumber(carNumber)) == 0) {
                    toastShow("请填写车数");
                    return;
                }

                String startTime = tv_startTime.getText().toString().trim();
                if (TextUtils.isEmpty(startTime)) {
                    toastShow("请选择装车时间");
                    return;
                }
                mReleaseSourceBean.setLastLoadingTime(startTime);

                String endTime = tv_endTime.getText().toString().trim();
                if (TextUtils.isEmpty(endTime)) {
                    toastShow("请选择卸车时间");
                    return;
                }
                mReleaseSourceBean.setLastUnloadingTime(endTime);


                String boxNumS = getETString(boxNum);

                if (TextUtils.isEmpty(boxNumS)) {
                    toastShow("请输入箱号");
                    return;
                }
                mReleaseSourceBean.setBoxNum(boxNumS);
                // An insured amount is only required while the insurance switch is on. Turning the
                // switch off clears these fields.
                if (sc_switch1.isChecked() && TextUtils.isEmpty(mReleaseSourceBean.getInsuranceFee())) {
                    toastShow("请选择投保金额");
                    return;
                }
                // Both the code and the name must be set. Case 11 fills them with the first
                // transport entry, and echoData can overwrite them from an order.
                if (TextUtils.isEmpty(mReleaseSourceBean.getTransportType()) || TextUtils.isEmpty(mReleaseSourceBean.getTransportTypeName())) {
                    toastShow("请选择运输方式");
                    return;
                }

                // With quoting on, the highest offer must be present and greater than 0, for
                // example "0" or "" is refused and "12.5" passes. With quoting off, "0" is sent.
                if (sc_switch3.isChecked()) {
                    String maxPrice = getETString(et_highestOffer);
                    if (!TextUtils.isEmpty(maxPrice)) {
                        if (Double.valueOf(maxPrice) <= 0) {
                            toastShow("请输入最高价");
                            return;
                        }
                    } else {
                        toastShow("请输入最高价");
                        return;
                    }
                    mReleaseSourceBean.setMaxPrice(maxPrice);
                } else {
                    mReleaseSourceBean.setMaxPrice("0");
                }
                if (!mCheckBox.isChecked()) {
                    toastShow("请阅读并同意《物流协议》");
                    return;
                }
                String coalName = getETString(et_coalName);
                mReleaseSourceBean.setCoalName(coalName);
                // Cancelable progress, hidden by success() or failed().
                showDialogCancelable();
                mParams.clear();
                // New orders blank the code, so a code copied in by echoData from a frequent
                // shipment is not sent. Edits keep the code and use PUT on the same URL.
                if (mTypeEcho == 0) {
                    mReleaseSourceBean.setCode("");
                    mParams.put("orderDTO", JsonUtils.GsonString(mReleaseSourceBean));
                    mPresenter.postData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
                } else {
                    mParams.put("orderDTO", JsonUtils.GsonString(mReleaseSourceBean));
                    mPresenter.putData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
                }
                break;
            case R.id.ll_layout://货物所属行业
                intent = new Intent(this, IndustryActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_timeLayout1://选择时间
                // Loading time can be picked from now onward, with no end limit. A new picker is
                // built for each tap.
                time = 0;
                mTimePickerBuilder.setRangDate(Calendar.getInstance(), null).build().show();
                break;
            case R.id.ll_timeLayout2:
                // The unloading picker starts at the accepted loading time held in mCalendar.
                time = 1;
                mTimePickerBuilder.setRangDate(mCalendar, null).build().show();
                break;
            case R.id.ll_transportType://运输方式
                // Each list picker opens only once its list has entries. An empty list means the
                // dictionary response has not arrived or was rejected, and the tap does nothing.
                if (!transportType.isEmpty()) {
                    type = 5;
                    mPvOptions.setPicker(transportType, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.ll_designatedDriver://指定司机
                intent = new Intent(this, DesignatedDriverActivity.class);
                // The previous choice is passed back. The screen answers with DRIVER_CODE for a
                // driver or TEAM_CODE for a team.
                intent.putExtra("partyCode", mPartyCode);
                intent.putExtra("driverName", mDriverName);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_frequentShipments://常用发货地
                // Answers with FREQUENT_SHIPMENTS_CODE and a "bean" extra that echoData uses to
                // refill the whole form.
                intent = new Intent(this, FrequentShipmentsActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_layout1://货物类型
                intent = new Intent(this, GoodsNameActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_carType://车型
                intent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            //货物计价类型
            case R.id.tv_cargoUnit:
                if (!goodsTransferFeeUnits.isEmpty()) {
                    type = 0;
                    mPvOptions.setPicker(goodsTransferFeeUnits, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_commentSit://常用地址
                intent = new Intent(this, CommonSitActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.rl_addRoute://添加路线
                // Both route rows hand over the current bean. The bean returned under
                // ADD_ROUTE_CODE replaces mReleaseSourceBean entirely.
                intent = new Intent(this, AddRouteActivity.class);
                intent.putExtra("bean", mReleaseSourceBean);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_addressLayout://修改路线
                intent = new Intent(this, AddRouteActivity.class);
                intent.putExtra("bean", mReleaseSourceBean);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_right_text:
                // Any DEFAULT_SETTING_CODE result makes the form fetch the saved defaults again
                // and apply them in refresh().
                intent = new Intent(this, DefaultSettingActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_freightUnit://运费单位
                if (!isTrunk.isEmpty()) {
                    type = 2;
                    mPvOptions.setPicker(isTrunk, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_reasonableLossUnit://合理损耗单位
                if (!limitWastageType.isEmpty()) {
                    // Loss unit is locked while freight code "3" is selected. The early return
                    // skips the break, which has the same effect here.
                    if (mReleaseSourceBean.getIsTrunk().equals("3")) {
                        return;
                    }
                    type = 1;
                    mPvOptions.setPicker(limitWastageType, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.ll_upstreamCustomerLayout://上游供应商
                // The upstream search needs the route, a quantity and a goods type, all checked
                // here. Those values are passed along, with the distance, which may still be
                // unset.
                if (TextUtils.isEmpty(mReleaseSourceBean.getShipperSubdivisionCode())) {
                    toastShow("请先选择配送路线");
                    return;
                }
                String weight = getETString(et_cargoNumber);
                if (TextUtils.isEmpty(weight)) {
                    toastShow("请先输入货物数量");
                    return;
                }
                if (TextUtils.isEmpty(mReleaseSourceBean.getCoalType())) {
                    toastShow("请先选择货物名称");
                    return;
                }
                intent = new Intent(this, UpstreamCustomerActivity.class);
                intent.putExtra("shipperSubdivisionCode", mReleaseSourceBean.getShipperSubdivisionCode());
                intent.putExtra("consigneeSubdivisionCode", mReleaseSourceBean.getConsigneeSubdivisionCode());
                intent.putExtra("weight", weight);
                intent.putExtra("distance", mReleaseSourceBean.getDistance());
                intent.putExtra("coalType", mReleaseSourceBean.getCoalType());
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_insuredAmount://投保金额
                if (!insuranceFee.isEmpty()) {
                    type = 3;
                    mPvOptions.setPicker(insuranceFee, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_billingMethod://计费方式
                if (!billingType.isEmpty()) {
                    type = 4;
                    mPvOptions.setPicker(billingType, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_ocr://OCR
                // Shows the OCR choice popup at the bottom of the screen, anchored on the
                // add-route button.
                mOCRPopupWindow.showAtLocation(tv_addRoute, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_returnAddressLayout://选择回退地址
                intent = new Intent(this, CommonSitActivity.class);
                // boxType 1 asks the route list for a return route. Its answer comes back as
                // BOX_SIT_CODE, not COMMON_SIT_CODE.
                intent.putExtra("boxType", 1);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_agreement://物流协议
                mBundle.clear();
                mBundle.putString("title", "物流协议");
                mBundle.putString("url", UrlContent.TRANSFER_AGREEMENT_URL);
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.ll_enclosure://附件
                intent = new Intent(this, UploadEnclosureActivity.class);
                // The current attachment is passed in, and UPLOAD_ENCLOSURE_CODE brings back the
                // new value. The insurance agreement below works the same way.
                intent.putExtra("attachmentPdf", mReleaseSourceBean.getAttachmentPdf());
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_pic://保险协议
                intent = new Intent(this, InsuranceAgreementActivity.class);
                intent.putExtra("insuranceAgreementUrl", mReleaseSourceBean.getAttachment());
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
        }
    }

    /**
     * Parses the server reply as BaseBean, shows its message and closes the screen. The reply's
     * status is not checked here.
     */
    @Override
    public void success(String result) {
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        hideDialogCancelable();
        finish();
    }

    /**
     * Applies saved defaults to the form and bean. A null code in the data means no defaults, and
     * the form is left as the dictionaries set it. Unlike echoData it does not touch route, times,
     * driver, upstream customer or industry.
     */
    @Override
    public void refresh(String result) {
        DefaultSettingBean defaultSettingBean = JsonUtils.GsonToBean(result, DefaultSettingBean.class);
        DefaultSettingBean.DataBean data = defaultSettingBean.getData();
        if (data.getCode() == null) {
            return;
        }
        mReleaseSourceBean.setCoalBigType(data.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(data.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(data.getCoalType());
        mReleaseSourceBean.setCoalTypeName(data.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());
        mReleaseSourceBean.setCoalUnit(data.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(data.getCoalUnitName());
        // Unit "2" shows the weight as an int, with zero left empty. Other units strip trailing
        // zeros, and toPlainString keeps 100.00 as "100" rather than "1E+2". Zero shows "0".
        if (data.getCoalUnit().equals("2")) {
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int weightS = data.getWeight().intValue();
            et_cargoNumber.setText(weightS == 0 ? "" : weightS + "");
            mReleaseSourceBean.setWeight(weightS + "");
        } else {
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            boolean isZero = data.getWeight().compareTo(BigDecimal.ZERO) == 0;
            String weightS = data.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(isZero ? "0" : weightS);
            mReleaseSourceBean.setWeight(weightS);
        }
        mUnitCode = mReleaseSourceBean.getCoalUnit();
        mParams.clear();
        // This relies on mCargoUnitDict from request 11; the dictionary type prefix is taken from its
        // first entry. Request 16 then refreshes the freight and loss lists for the restored unit
        // without resetting it.
        mParams.put("types", mCargoUnitDict.get(0).getType() + mUnitCode);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);
        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());
        mReleaseSourceBean.setCoalPrice(data.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + getStringText(mReleaseSourceBean.getCoalUnitName()));
        mReleaseSourceBean.setLimitWastageAmount(data.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(data.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(data.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        // Any loss type code containing "0" locks the loss field and clears it, so submit will
        // send "0".
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }
        mReleaseSourceBean.setPrice(data.getPrice());
        mReleaseSourceBean.setIsTrunk(data.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(data.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        mReleaseSourceBean.setIsInsure(data.getIsInsure());//是否投保
        mReleaseSourceBean.setInsuranceFee(data.getInsuranceFee());
        mReleaseSourceBean.setInsuranceFeeName(data.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(data.getInsuranceAmount());
        mReleaseSourceBean.setInsuranceCode(data.getInsuranceCode());
        // setChecked only fires the listener on a real change. Switching from on to off here
        // clears the insurance fields copied just above.
        sc_switch1.setChecked(!(data.getIsInsure().equals("0")));
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());
        mReleaseSourceBean.setPushVehicleUse(data.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());
        mReleaseSourceBean.setBillingType(data.getBillingType());
        mReleaseSourceBean.setBillingTypeName(data.getBillingTypeName());
        tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());
        mReleaseSourceBean.setCoalName(data.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        mReleaseSourceBean.setIsQuote(data.getIsQuote() + "");
        mReleaseSourceBean.setMaxPrice(data.getMaxPrice());
        // Checking the quote switch fires the listener, which also shows the highest-offer row and
        // sets isQuote again.
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        // Freight code "3" locks loss entry even when the loss type above enabled it.
        if (mReleaseSourceBean.getIsTrunk().equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }
    }

    /**
     * Parses the distance reply. When CHOOSE_MAP is not "0" the value is divided by 1000, so 12345
     * becomes 12.345 before NumberUtils formatting. The formatted string goes to the label and
     * bean, and the fee is recomputed since charging type 1 uses distance.
     */
    @Override
    public void loadMore(String result) {
        DistanceBean distanceBean = JsonUtils.GsonToBean(result, DistanceBean.class);
        mDistance = distanceBean.getData().getDistance();
        if (!UrlContent.CHOOSE_MAP.equals("0")) {
            mDistance /= 1000;
        }
        String distance = NumberUtils.getDecimal(mDistance);
        tv_distance.setText(distance + "公里");
        mReleaseSourceBean.setDistance(distance);
        setInFee();
    }

    /**
     * Both dialogs are hidden because either the plain or the cancelable one may be showing.
     */
    @Override
    public void failed(String error) {
        toastShow(error);
        hideDialog();
        hideDialogCancelable();
    }

    /**
     * Dictionary responses form chains. 11 leads to 12, then 15, then on first run echoData or
     * defaults. echoData and refresh lead to 16 then 17, and a cargo-unit pick leads to 12 then
     * 15. Any non-zero status or parse error stops its chain there.
     */
    @Override
    public void others(String result, int requestCode) {
        switch (requestCode) {
            // Reloads the freight list for a restored cargo unit. Unlike 12, it leaves the bean's
            // freight unit as echoData or refresh set it.
            case 16://计价单位类型
                DictBean dictBean2;
                try {
                    dictBean2 = JsonUtils.GsonToBean(result, DictBean.class);
                    if (!(dictBean2.getStatus() == 0)) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                mFreightUnitDict = dictBean2.getData().get(0).getDictList();
                if (mFreightUnitDict != null) {
                    isTrunk.clear();
                    for (int j = 0; j < mFreightUnitDict.size(); j++) {
                        isTrunk.add(mFreightUnitDict.get(j).getName());
                    }
                }
                mParams.clear();
                mParams.put("types", "limitWastageType" + mUnitCode);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 17);
                break;
            // Reloads the loss list and ends the restore chain. The bean's loss unit and the loss
            // field state are left as set by echoData or refresh.
            case 17:
                hideDialog();
                DictBean dictBean1;
                try {
                    dictBean1 = JsonUtils.GsonToBean(result, DictBean.class);
                    if (!(dictBean1.getStatus() == 0)) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                limitWastageType.clear();
                mLossUnitDict = dictBean1.getData().get(0).getDictList();
                if (mLossUnitDict != null) {
                    for (int j = 0; j < mLossUnitDict.size(); j++) {
                        limitWastageType.add(mLossUnitDict.get(j).getName());
                    }
                }
                break;
            // Freight list for a newly chosen unit. It resets the bean and both unit labels to the
            // first entry, then asks for the loss list as request 15.
            case 12://计价单位类型
                DictBean dictBean3;
                try {
                    dictBean3 = JsonUtils.GsonToBean(result, DictBean.class);
                    if (!(dictBean3.getStatus() == 0)) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                mFreightUnitDict = dictBean3.getData().get(0).getDictList();
                if (mFreightUnitDict != null) {
                    isTrunk.clear();
                    for (int j = 0; j < mFreightUnitDict.size(); j++) {
                        isTrunk.add(mFreightUnitDict.get(j).getName());
                    }
                    mReleaseSourceBean.setIsTrunk(mFreightUnitDict.get(0).getCode());
                    mReleaseSourceBean.setIsTrunkName(mFreightUnitDict.get(0).getName());
                    tv_freightUnit.setText(mFreightUnitDict.get(0).getName());
                    tv_highestOfferUnit.setText(mFreightUnitDict.get(0).getName());
                }
                mParams.clear();
                mParams.put("types", "limitWastageType" + mUnitCode);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 15);
                break;
            // Loss list for a newly chosen unit. It resets the loss unit to the first entry and
            // locks and clears the loss field.
            case 15:
                hideDialog();
                DictBean dictBean;
                try {
                    dictBean = JsonUtils.GsonToBean(result, DictBean.class);
                    if (!(dictBean.getStatus() == 0)) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                limitWastageType.clear();
                mLossUnitDict = dictBean.getData().get(0).getDictList();
                if (mLossUnitDict != null) {
                    for (int j = 0; j < mLossUnitDict.size(); j++) {
                        limitWastageType.add(mLossUnitDict.get(j).getName());
                    }
                    mReleaseSourceBean.setLimitWastageType(mLossUnitDict.get(0).getCode());
                    mReleaseSourceBean.setLimitWastageTypeName(mLossUnitDict.get(0).getName());
                    tv_reasonableLossUnit.setText(mLossUnitDict.get(0).getName());
                    et_reasonableLoss.setEnabled(false);
                    et_reasonableLoss.setHint("0");
                    et_reasonableLoss.setText("");
                }
                // Only the first 12→15 chain, the one started from initView, goes on to echoData.
                // Later chains, started when the user picks another cargo unit, stop here.
                // echoData reads mCargoUnitDict.get(0), so it must wait until request 11 has filled
                // that list.
                if (firstInter <= 0) {
                    firstInter++;
                    echoData(null);
                }
                break;
            // Reads the four lists in the order requested in initView: cargo units, insurance,
            // billing, transport. Only a non-null cargo list starts the 12 and 15 chain, and
            // without it echoData never runs.
            case 11:
                DictBean dictBean4;
                try {
                    dictBean4 = JsonUtils.GsonToBean(result, DictBean.class);
                    if (!(dictBean4.getStatus() == 0)) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The first entry's type and code make the next dictionary type name, and the
                // first unit becomes the default selection.
                mCargoUnitDict = dictBean4.getData().get(0).getDictList();
                if (mCargoUnitDict != null) {
                    for (int j = 0; j < mCargoUnitDict.size(); j++) {
                        goodsTransferFeeUnits.add(mCargoUnitDict.get(j).getName());
                    }
                    mReleaseSourceBean.setCoalUnit(mCargoUnitDict.get(0).getCode());
                    mReleaseSourceBean.setCoalUnitName(mCargoUnitDict.get(0).getName());
                    tv_cargoUnit.setText(mCargoUnitDict.get(0).getName());
                    tv_unitPrice.setText("元/" + mCargoUnitDict.get(0).getName());
                    mParams.clear();
                    mUnitCode = mCargoUnitDict.get(0).getCode();
                    mParams.put("types", mCargoUnitDict.get(0).getType() + mCargoUnitDict.get(0).getCode());
                    mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                }
                mInsuranceFeeDict = dictBean4.getData().get(1).getDictList();
                if (mInsuranceFeeDict != null) {
                    for (int j = 0; j < mInsuranceFeeDict.size(); j++) {
                        insuranceFee.add(mInsuranceFeeDict.get(j).getName());
                    }
                }

                mBillingTypeDict = dictBean4.getData().get(2).getDictList();
                if (mBillingTypeDict != null) {
                    for (int j = 0; j < mBillingTypeDict.size(); j++) {
                        billingType.add(mBillingTypeDict.get(j).getName());
                    }
                    mReleaseSourceBean.setBillingTypeName(mBillingTypeDict.get(0).getName());
                    mReleaseSourceBean.setBillingType(mBillingTypeDict.get(0).getCode());
                    tv_billingMethod.setText(mBillingTypeDict.get(0).getName());
                }

                mTransportTypeDict = dictBean4.getData().get(3).getDictList();
                if (mTransportTypeDict != null) {
                    for (int j = 0; j < mTransportTypeDict.size(); j++) {
                        transportType.add(mTransportTypeDict.get(j).getName());
                    }
                    mReleaseSourceBean.setTransportTypeName(mTransportTypeDict.get(0).getName());
                    mReleaseSourceBean.setTransportType(mTransportTypeDict.get(0).getCode());
                    tv_transportType.setText(mTransportTypeDict.get(0).getName());
                }
                break;
            // Upload reply. Its data is kept for the OCR call and shown in the centered confirm
            // popup.
            case 13:
                hideDialog();
                UploadBean uploadBean = JsonUtils.GsonToBean(result, UploadBean.class);
                mOcrImageData = uploadBean.getData();
                mImgOCRPopupWindow.setShow(mOcrImageData, "", "");
                mImgOCRPopupWindow.showAtLocation(tv_addRoute, Gravity.CENTER, 0, 0);
                break;
            case 14:
                hideDialog();
                OCRBean ocrBean;
                try {
                    // A non-zero OCR status shows the server's message and leaves the form
                    // unchanged.
                    ocrBean = JsonUtils.GsonToBean(result, OCRBean.class);
                    if (ocrBean.getStatus() != 0) {
                        toastShow(ocrBean.getMsg());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                SupplyBean.RecordsBean data = ocrBean.getData();
                ocrData(data);
                L.e(result);
                break;
            // Return-box addresses for an order being loaded. echoData detached switch4's
            // listener, so checking it here does not open the route list. The listener is restored
            // even if parsing fails.
            case 18:
                try {
                    ReturnBoxBean returnBoxBean = JsonUtils.GsonToBean(result, ReturnBoxBean.class);
                    mReleaseSourceBean.setSignAdressMsges(returnBoxBean.getData().getSignAddress());
                    mReleaseSourceBean.setFillAdressMsges(returnBoxBean.getData().getFillAddress());
                    ReleaseSourceBean.OrderAddressMsgDTO fill = mReleaseSourceBean.getFillAdressMsges();
                    ReleaseSourceBean.OrderAddressMsgDTO sign = mReleaseSourceBean.getSignAdressMsges();
                    // Both DTOs may come back null from the reply. The labels, switch and layout
                    // are only updated when both are present, but the bean keeps whatever was
                    // returned.
                    if (sign != null && fill != null) {
                        returnShipperName.setText(fill.getName());
                        returnShipperPhone.setText(fill.getPhone());
                        returnShipperAddress.setText(String.format("%s%s", fill.getAddress(), fill.getDetailedAddress()));
                        returnConsigneeName.setText(sign.getName());
                        returnConsigneePhone.setText(sign.getPhone());
                        returnConsigneeAddress.setText(String.format("%s%s", sign.getAddress(), sign.getDetailedAddress()));
                        switch4.setChecked(true);
                        returnAddressLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch4.setOnCheckedChangeListener(this);
                hideDialogCancelable();
                break;
        }
    }


    /**
     * Copies an OCR-recognised order into the bean and fields, covering route, goods, quantity,
     * prices, times, driver, upstream customer and fees. It leaves insurance, quoting, billing,
     * industry, transport, attachments, code and the submit mode unchanged, and does not refresh
     * the unit dictionaries.
     */
    private void ocrData(SupplyBean.RecordsBean data) {
        mReleaseSourceBean.setShipperName(data.getShipperName());
        mReleaseSourceBean.setShipperPhone(data.getShipperPhone());
        mReleaseSourceBean.setShipperSubdivisionCode(data.getShipperSubdivisionCode());
        mReleaseSourceBean.setShipperAddress(data.getShipperAddress());
        mReleaseSourceBean.setShipperDetailAddress(data.getShipperDetailAddress());
        mReleaseSourceBean.setConsigneeName(data.getConsigneeName());
        mReleaseSourceBean.setConsigneePhone(data.getConsigneePhone());
        mReleaseSourceBean.setConsigneeSubdivisionCode(data.getConsigneeSubdivisionCode());
        mReleaseSourceBean.setConsigneeAddress(data.getConsigneeAddress());
        mReleaseSourceBean.setConsigneeDetailAddress(data.getConsigneeDetailAddress());
        mReleaseSourceBean.setShipperLongitude(data.getShipperLongitude());
        mReleaseSourceBean.setShipperLatitude(data.getShipperLatitude());
        mReleaseSourceBean.setConsigneeLongitude(data.getConsigneeLongitude());
        mReleaseSourceBean.setConsigneeLatitude(data.getConsigneeLatitude());
        ll_addressLayout.setVisibility(View.VISIBLE);
        // Starts a distance request. Its later reply overwrites the distance set from the OCR data
        // below.
        setAddress();
        mReleaseSourceBean.setCoalBigType(data.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(data.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(data.getCoalType());
        mReleaseSourceBean.setCoalTypeName(data.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());
        mReleaseSourceBean.setCoalUnit(data.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(data.getCoalUnitName());
        // Same weight rules as echoData, except that a zero weight with a decimal unit shows "0".
        if (data.getCoalUnit().equals("2")) {
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int weightS = data.getWeight().intValue();
            et_cargoNumber.setText(weightS == 0 ? "" : weightS + "");
            mReleaseSourceBean.setWeight(weightS + "");
        } else {
            setEditText(et_cargoNumber, 3);
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            String weightS = data.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(weightS);
            mReleaseSourceBean.setWeight(weightS);
        }
        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());
        mReleaseSourceBean.setCoalPrice(data.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + getStringText(mReleaseSourceBean.getCoalUnitName()));
        mReleaseSourceBean.setLimitWastageAmount(data.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(data.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(data.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }
        mReleaseSourceBean.setPrice(data.getPrice());
        mReleaseSourceBean.setIsTrunk(data.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(data.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        mReleaseSourceBean.setCoalNumber(data.getCoalNumber());
        et_carNumber.setText(mReleaseSourceBean.getCoalNumber());
        mReleaseSourceBean.setLastLoadingTime(data.getLastLoadingTime());
        mReleaseSourceBean.setLastUnloadingTime(data.getLastUnloadingTime());
        tv_startTime.setText(mReleaseSourceBean.getLastLoadingTime());
        tv_endTime.setText(mReleaseSourceBean.getLastUnloadingTime());
        mReleaseSourceBean.setDistance(data.getDistance());
        tv_distance.setText(mReleaseSourceBean.getDistance());
        // Expands the extra fields section, because OCR may fill driver, car type and upstream
        // values inside it.
        mExpandableLayout.setExpanded(true);
        check_other.setChecked(true);
        mReleaseSourceBean.setIsTeam(data.getIsTeam());
        mReleaseSourceBean.setPushTarget(data.getPushTarget());
        mReleaseSourceBean.setPushTargetName(data.getPushTargetName());
        tv_designatedDriver.setText(mReleaseSourceBean.getPushTargetName());
        mReleaseSourceBean.setPushVehicleUse(data.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());
        mReleaseSourceBean.setUpstreamCode(data.getUpstreamCode());
        mReleaseSourceBean.setUpstreamName(data.getUpstreamName());
        tv_upstreamCustomer.setText(mReleaseSourceBean.getUpstreamName());
        if (!TextUtils.isEmpty(data.getUpstreamCode())) {
            ll_layout2.setVisibility(View.VISIBLE);
        }
        mReleaseSourceBean.setInFee(data.getInFee());
        et_inFee.setText(mReleaseSourceBean.getInFee());
        mReleaseSourceBean.setCoalName(data.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        if (mReleaseSourceBean.getIsTrunk().equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }
    }


    /**
     * Fills the form from a SupplyBean.RecordsBean passed as "bean": either the launching intent
     * (resultData null) or a result intent. With no bean, the saved defaults are fetched instead.
     */
    private void echoData(Intent resultData) {
        //回显
        Intent data;
        // Null means the first call from case 15, which reads the launching intent. A
        // FREQUENT_SHIPMENTS_CODE result passes its own intent instead.
        if (resultData == null) {
            data = getIntent();
        } else {
            data = resultData;
        }
        SupplyBean.RecordsBean order = (SupplyBean.RecordsBean) data.getSerializableExtra("bean");
        if (order == null) {
            mParams.clear();
            // Request 201 fetches the saved defaults, and refresh() applies them.
            mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
            return;
        }
        // The submit mode always comes from the launching intent, even when the order came from a
        // frequent-shipment result.
        mTypeEcho = getIntent().getIntExtra("type", 0);
        if (mTypeEcho == 1) {
            btn_placeOrder.setText("修改");
        }
        // The order's code is copied. Submit clears it again unless mTypeEcho is non-zero.
        mReleaseSourceBean.setCode(order.getCode());
        mReleaseSourceBean.setShipperName(order.getShipperName());
        mReleaseSourceBean.setShipperPhone(order.getShipperPhone());
        mReleaseSourceBean.setShipperSubdivisionCode(order.getShipperSubdivisionCode());
        mReleaseSourceBean.setShipperAddress(order.getShipperAddress());
        mReleaseSourceBean.setShipperDetailAddress(order.getShipperDetailAddress());
        mReleaseSourceBean.setConsigneeName(order.getConsigneeName());
        mReleaseSourceBean.setConsigneePhone(order.getConsigneePhone());
        mReleaseSourceBean.setConsigneeSubdivisionCode(order.getConsigneeSubdivisionCode());
        mReleaseSourceBean.setConsigneeAddress(order.getConsigneeAddress());
        mReleaseSourceBean.setConsigneeDetailAddress(order.getConsigneeDetailAddress());
        mReleaseSourceBean.setShipperLongitude(order.getShipperLongitude());
        mReleaseSourceBean.setShipperLatitude(order.getShipperLatitude());
        mReleaseSourceBean.setConsigneeLongitude(order.getConsigneeLongitude());
        mReleaseSourceBean.setConsigneeLatitude(order.getConsigneeLatitude());
        ll_addressLayout.setVisibility(View.VISIBLE);
        // Fires a distance request. Its reply overwrites the distance text and value set from the
        // order further down.
        setAddress();
        mReleaseSourceBean.setCoalBigType(order.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(order.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(order.getCoalType());
        mReleaseSourceBean.setCoalTypeName(order.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());
        mReleaseSourceBean.setCoalUnit(order.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(order.getCoalUnitName());
        // Unit "2" shows an integer weight, so 3.0 becomes "3" and zero shows empty. Other units
        // use the stripped plain decimal, for example 12.50 becomes "12.5".
        if (order.getCoalUnit().equals("2")) {
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int weightS = order.getWeight().intValue();
            et_cargoNumber.setText(weightS == 0 ? "" : weightS + "");
            mReleaseSourceBean.setWeight(weightS + "");
        } else {
            setEditText(et_cargoNumber, 3);
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            String weightS = order.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(weightS);
            mReleaseSourceBean.setWeight(weightS);
        }
        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());
        mReleaseSourceBean.setCoalPrice(order.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + getStringText(mReleaseSourceBean.getCoalUnitName()));
        mReleaseSourceBean.setLimitWastageAmount(order.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(order.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(order.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }
        // The restored unit code selects which freight and loss lists request 16 and then 17 load.
        mUnitCode = mReleaseSourceBean.getCoalUnit();
        mParams.clear();
        // Needs mCargoUnitDict, so echoData may only run after request 11 has returned. Case 15
        // ensures that for the first call.
        mParams.put("types", mCargoUnitDict.get(0).getType() + mUnitCode);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);
        mReleaseSourceBean.setPrice(order.getPrice());
        mReleaseSourceBean.setIsTrunk(order.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(order.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        mReleaseSourceBean.setCoalNumber(order.getCoalNumber());
        et_carNumber.setText(mReleaseSourceBean.getCoalNumber());
        mReleaseSourceBean.setLastLoadingTime(order.getLastLoadingTime());
        mReleaseSourceBean.setLastUnloadingTime(order.getLastUnloadingTime());
        tv_startTime.setText(mReleaseSourceBean.getLastLoadingTime());
        tv_endTime.setText(mReleaseSourceBean.getLastUnloadingTime());
        mReleaseSourceBean.setDistance(order.getDistance());
        tv_distance.setText(mReleaseSourceBean.getDistance());
        mExpandableLayout.setExpanded(true);
        check_other.setChecked(true);
        mReleaseSourceBean.setIsInsure(order.getIsInsure());//是否投保
        mReleaseSourceBean.setInsuranceFee(order.getInsuranceFee());
        mReleaseSourceBean.setInsuranceFeeName(order.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(order.getInsuranceAmount());
        mReleaseSourceBean.setInsuranceCode(order.getInsuranceCode());
        // Turning the switch off fires the listener, which clears the insurance fields just
        // copied.
        sc_switch1.setChecked(!(order.getIsInsure().equals("0")));
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());
        mReleaseSourceBean.setIsTeam(order.getIsTeam());
        mReleaseSourceBean.setPushTarget(order.getPushTarget());
        mReleaseSourceBean.setPushTargetName(order.getPushTargetName());
        tv_designatedDriver.setText(mReleaseSourceBean.getPushTargetName());
        mReleaseSourceBean.setPushVehicleUse(order.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());
        mReleaseSourceBean.setBillingType(order.getBillingType());
        mReleaseSourceBean.setBillingTypeName(order.getBillingTypeName());
        tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());
        mReleaseSourceBean.setUpstreamCode(order.getUpstreamCode());
        mReleaseSourceBean.setUpstreamName(order.getUpstreamName());
        tv_upstreamCustomer.setText(mReleaseSourceBean.getUpstreamName());
        if (!TextUtils.isEmpty(order.getUpstreamCode())) {
            ll_layout2.setVisibility(View.VISIBLE);
        }
        mReleaseSourceBean.setInFee(order.getInFee());
        et_inFee.setText(mReleaseSourceBean.getInFee());
        mReleaseSourceBean.setCoalName(order.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        mReleaseSourceBean.setIsQuote(order.getIsQuote() + "");
        mReleaseSourceBean.setMaxPrice(order.getMaxPrice());
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        if (mReleaseSourceBean.getIsTrunk().equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }
        mReleaseSourceBean.setIndustryCode(order.getIndustryCode());
        mReleaseSourceBean.setIndustryList(order.getIndustryList());
        mReleaseSourceBean.setIndustryName(order.getIndustryName());
        tv_industry.setText(order.getIndustryName());
        mReleaseSourceBean.setTransportType(order.getTransportType());
        mReleaseSourceBean.setTransportTypeName(order.getTransportTypeName());
        tv_transportType.setText(order.getTransportTypeName());
        if (!UrlContent.CHOOSE_MAP.equals("0")) {
            mReleaseSourceBean.setShipperLatitude(order.getShipperLatitude());
            mReleaseSourceBean.setShipperLongitude(order.getShipperLongitude());
            mReleaseSourceBean.setConsigneeLatitude(order.getConsigneeLatitude());
            mReleaseSourceBean.setConsigneeLongitude(order.getConsigneeLongitude());
        }
        mReleaseSourceBean.setAttachment(order.getAttachment());
        // getNumber normalises the invoice flag first. Checking or unchecking fires the listener,
        // which writes isInvoice back to the bean.
        switch5.setChecked(getNumber(order.getIsInvoice()).equals("1"));
        mReleaseSourceBean.setAttachmentPdf(order.getAttachmentPdf());
        mReleaseSourceBean.setBoxNum(order.getBoxNum());
        mReleaseSourceBean.setHasBox(order.getHasBox());
        boxNum.setText(mReleaseSourceBean.getBoxNum());
        // Only orders with hasBox "1" fetch return addresses. switch4's listener is detached
        // first, so the switch can be checked in case 18 without opening the route picker, and
        // case 18 restores it.
        boolean hasBox = getStringText(mReleaseSourceBean.getHasBox()).equals("1");
        if (hasBox) {
            switch4.setOnCheckedChangeListener(null);
            showDialogCancelable();
            mParams.clear();
            mParams.put("orderCode", order.getCode());
            mPresenter.getData(UrlContent.RETURN_BOX_URL, mParams, mHeaders, 18);
        }
    }

    /**
     * Switch handlers keep the bean in step with the toggles. They also run when code calls
     * setChecked with a changed state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.check_other:
                mExpandableLayout.setExpanded(isChecked);
                break;
            // Turning insurance off clears every insurance field and the label, so a stale amount
            // is not submitted or required.
            case R.id.sc_switch1://是否投保
                ll_insured.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mReleaseSourceBean.setIsInsure(isChecked ? "1" : "0");
                if (!isChecked) {
                    mReleaseSourceBean.setInsuranceFee("");
                    mReleaseSourceBean.setInsuranceFeeName("");
                    mReleaseSourceBean.setInsuranceAmount("");
                    mReleaseSourceBean.setInsuranceCode("");
                    tv_insuredAmount.setText("");
                }
                break;
            case R.id.sc_switch2://设置为常用货源
                mReleaseSourceBean.setIsOftenOrder(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch3://是否开启最高价报价
                mReleaseSourceBean.setIsQuote(isChecked ? "1" : "0");
                ll_highestOfferLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            // Turning on marks hasBox "1" at once and opens the route list in return-box mode.
            // Turning off replaces both address DTOs with empty ones and hides the summary.
            case R.id.sc_switch4:
                if (isChecked) {
                    intent = new Intent(this, CommonSitActivity.class);
                    intent.putExtra("boxType", 1);
                    startActivityForResult(intent, RELEASE_SOURCE_CODE);
                } else {
                    mReleaseSourceBean.setFillAdressMsges(new ReleaseSourceBean.OrderAddressMsgDTO());
                    mReleaseSourceBean.setSignAdressMsges(new ReleaseSourceBean.OrderAddressMsgDTO());
                    returnAddressLayout.setVisibility(View.GONE);
                }
                mReleaseSourceBean.setHasBox(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch5://开票状态
                mReleaseSourceBean.setIsInvoice(isChecked ? "1" : "0");
                break;
        }
    }

    /**
     * The gallery result is matched by request code. All other results come from screens launched
     * with RELEASE_SOURCE_CODE and are told apart only by resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RELEASE_SOURCE_PIC_CODE) {
            try {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Uses the compressed file of the first selected image. Any failure here, such as
                // an empty selection or no compressed path, shows the unsupported-format toast
                // instead.
                File image = new File(selectList.get(0).getCompressPath());
                showDialog();
                mParams.clear();
                mParams.put("file", image);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 13);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
            return;
        }
        switch (resultCode) {
            // Joins the chosen small types with commas. For names A and B the loop builds ",A,B"
            // and substring(1) gives "A,B". Codes are joined the same way.
            case GoodsNameActivity.GOODS_NAME_CODE://货物名称
                SelectGoodsBean selectGoodsBean = (SelectGoodsBean) data.getSerializableExtra("bean");
                List<SelectGoodsBean.SmallType> smallTypes = selectGoodsBean.getSmallTypes();
                String coalTypeName = "";
                String coalType = "";
                for (int i = 0; i < smallTypes.size(); i++) {
                    coalTypeName += "," + smallTypes.get(i).getSmallTypeName();
                    coalType += "," + smallTypes.get(i).getSmallTypeCode();
                }
                mReleaseSourceBean.setCoalBigTypeName(selectGoodsBean.getGoodsTypeName());
                mReleaseSourceBean.setCoalBigType(selectGoodsBean.getGoodsTypeCode());

                coalTypeName = coalTypeName.substring(1, coalTypeName.length());
                mReleaseSourceBean.setCoalTypeName(coalTypeName);
                tv_goodsName.setText(coalTypeName);
                coalType = coalType.substring(1, coalType.length());
                mReleaseSourceBean.setCoalType(coalType);
                break;
            case CarTypeActivity.CAR_TYPE_CODE://选择车型
                String carType = data.getStringExtra("carType");
                tv_carType.setText(carType);
                mReleaseSourceBean.setPushVehicleUse(carType);
                break;
            case AddRouteActivity.ADD_ROUTE_CODE:
                ll_addressLayout.setVisibility(View.VISIBLE);
                // Takes the bean back from AddRouteActivity as the whole order. Any form field not
                // carried in that bean is replaced by its value there.
                mReleaseSourceBean = (ReleaseSourceBean) data.getSerializableExtra("bean");
                //设置颜色
                tv_commentSit.setTextColor(getResources().getColor(R.color.x_blue));
                tv_commentSit.setBackgroundResource(R.drawable.shape_hollow_color1_5);
                tv_addRoute.setTextColor(getResources().getColor(R.color.x_white));
                tv_addRoute.setBackgroundResource(R.drawable.shape_fill_blue_5);
                setAddress();
                break;
            case CommonSitActivity.COMMON_SIT_CODE: {
                ll_addressLayout.setVisibility(View.VISIBLE);
                CommonRouteBean commonRouteBean = (CommonRouteBean) data.getSerializableExtra("bean");
                mReleaseSourceBean.setShipperName(commonRouteBean.getConsignorName());//发货人名称
                mReleaseSourceBean.setShipperPhone(commonRouteBean.getConsignorPhone());//发货人电话
                mReleaseSourceBean.setShipperAddress(commonRouteBean.getConsignorAddress());//发货人地址
                mReleaseSourceBean.setShipperDetailAddress(commonRouteBean.getConsignorDetailAddress());//发货人详细地址
                // The county codes become the subdivision codes that submit and the upstream
                // search require.
                mReleaseSourceBean.setShipperSubdivisionCode(commonRouteBean.getConsignorCountyCode());//发货地区编码

                mReleaseSourceBean.setConsigneeName(commonRouteBean.getConsigneeName());//收货人名称
                mReleaseSourceBean.setConsigneePhone(commonRouteBean.getConsigneePhone());//收货人电话
                mReleaseSourceBean.setConsigneeAddress(commonRouteBean.getConsigneeAddress());//收货人地址
                mReleaseSourceBean.setConsigneeDetailAddress(commonRouteBean.getConsigneeDetailAddress());
                mReleaseSourceBean.setConsigneeSubdivisionCode(commonRouteBean.getConsigneeCountyCode());//收货地址编码
                // Coordinates are only taken when CHOOSE_MAP is not "0", since only that mode asks
                // for distance by coordinates.
                if (!UrlContent.CHOOSE_MAP.equals("0")) {
                    mReleaseSourceBean.setShipperLatitude(commonRouteBean.getShipperLatitude());
                    mReleaseSourceBean.setShipperLongitude(commonRouteBean.getShipperLongitude());
                    mReleaseSourceBean.setConsigneeLatitude(commonRouteBean.getConsigneeLatitude());
                    mReleaseSourceBean.setConsigneeLongitude(commonRouteBean.getConsigneeLongitude());
                }
                //设置颜色
                tv_commentSit.setTextColor(getResources().getColor(R.color.x_white));
                tv_commentSit.setBackgroundResource(R.drawable.shape_fill_blue_5);
                tv_addRoute.setTextColor(getResources().getColor(R.color.x_blue));
                tv_addRoute.setBackgroundResource(R.drawable.shape_hollow_color1_5);
                setAddress();
                break;
            }
            case DesignatedDriverActivity.DRIVER_CODE://指定司机
                mPartyCode = data.getStringExtra("partyCode");
                mDriverName = data.getStringExtra("driverName");
                tv_designatedDriver.setText(mDriverName);
                // Setting a driver marks isTeam "0" and a team marks it "1", so pushTarget holds a
                // driver code or a team code.
                mReleaseSourceBean.setIsTeam("0");
                mReleaseSourceBean.setPushTarget(mPartyCode);
                mReleaseSourceBean.setPushTargetName(mDriverName);
                break;
            case UpstreamCustomerActivity.UPSTREAM_CUSTOMER_CODE://上游供应商
                UpstreamCustomerBean.RecordsBean customer = (UpstreamCustomerBean.RecordsBean) data.getSerializableExtra("data");
                mReleaseSourceBean.setUpstreamCode(customer.getUserCode());
                mReleaseSourceBean.setUpstreamName(customer.getUpstreamCustomerName());
                ll_layout2.setVisibility(View.VISIBLE);
                // The customer's total fee is shown first. setInFee then replaces it with a
                // computed value when the charging type is 0 or 1.
                mReleaseSourceBean.setInFee(customer.getAllFee() + "");
                tv_upstreamCustomer.setText(customer.getUpstreamCustomerName());
                et_inFee.setText(mReleaseSourceBean.getInFee());
                mPrice = customer.getPrice();
                mChargingType = customer.getChargingType();
                et_inFee.setText(mReleaseSourceBean.getInFee());
                setInFee();
                break;
            case DefaultSettingActivity.DEFAULT_SETTING_CODE:
                mParams.clear();
                mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
                break;
            case FrequentShipmentsActivity.FREQUENT_SHIPMENTS_CODE:
                // The result intent carries the order as "bean". echoData fills the form from it,
                // or fetches defaults if it is absent.
                echoData(data);
                break;
            case DesignatedDriverActivity.TEAM_CODE://指定车队
                String teamName = data.getStringExtra("teamName");
                String teamCode = data.getStringExtra("teamCode");
                tv_designatedDriver.setText(teamName);
                mReleaseSourceBean.setIsTeam("1");
                mReleaseSourceBean.setPushTarget(teamCode);
                mReleaseSourceBean.setPushTargetName(teamName);
                break;
            case IndustryActivity.INDUSTRY_CODE://货物行业
                String industryList = data.getStringExtra("industryList");
                String industryCode = data.getStringExtra("industryCode");
                String industryName = data.getStringExtra("industryName");
                mReleaseSourceBean.setIndustryCode(industryCode);
                mReleaseSourceBean.setIndustryList(industryList);
                mReleaseSourceBean.setIndustryName(industryName);
                tv_industry.setText(industryName);
                break;
            // Writes into the DTO objects already held by the bean, which initView, switch4-off or
            // case 18 supplied.
            case CommonSitActivity.BOX_SIT_CODE: {//回退地址
                CommonRouteBean commonRouteBean = (CommonRouteBean) data.getSerializableExtra("bean");

                ReleaseSourceBean.OrderAddressMsgDTO fill = mReleaseSourceBean.getFillAdressMsges();
                fill.setName(commonRouteBean.getConsignorName());//发货人名称
                fill.setPhone(commonRouteBean.getConsignorPhone());//发货人电话
                fill.setAddress(commonRouteBean.getConsignorAddress());//发货人地址
                fill.setDetailedAddress(commonRouteBean.getConsignorDetailAddress());//发货人详细地址
                fill.setAdministrativeAreaNumber(commonRouteBean.getConsignorCountyCode());//发货地区编码

                returnShipperName.setText(fill.getName());
                returnShipperPhone.setText(fill.getPhone());
                returnShipperAddress.setText(String.format("%s%s", fill.getAddress(), fill.getDetailedAddress()));

                ReleaseSourceBean.OrderAddressMsgDTO sign = mReleaseSourceBean.getSignAdressMsges();
                sign.setName(commonRouteBean.getConsigneeName());//收货人名称
                sign.setPhone(commonRouteBean.getConsigneePhone());//收货人电话
                sign.setAddress(commonRouteBean.getConsigneeAddress());//收货人地址
                sign.setDetailedAddress(commonRouteBean.getConsigneeDetailAddress());
                sign.setAdministrativeAreaNumber(commonRouteBean.getConsigneeCountyCode());//收货地址编码

                returnConsigneeName.setText(sign.getName());
                returnConsigneePhone.setText(sign.getPhone());
                returnConsigneeAddress.setText(String.format("%s%s", sign.getAddress(), sign.getDetailedAddress()));
                returnAddressLayout.setVisibility(View.VISIBLE);
                break;
            }
            case InsuranceAgreementActivity.INSURANCE_AGREEMENT_CODE://保险协议
                String insuranceAgreementUrl = data.getStringExtra("insuranceAgreementUrl");
                mReleaseSourceBean.setAttachment(insuranceAgreementUrl);
                break;
            case UploadEnclosureActivity.UPLOAD_ENCLOSURE_CODE://附件
                String attachmentPdf = data.getStringExtra("attachmentPdf");
                mReleaseSourceBean.setAttachmentPdf(attachmentPdf);
                break;
        }
    }

    /**
     * Shows the route and joins area and detail text with getStringText. It then asks for the
     * driving distance, so every route source goes through here.
     */
    private void setAddress() {
        tv_shipperName.setText(mReleaseSourceBean.getShipperName());
        tv_shipperPhone.setText(mReleaseSourceBean.getShipperPhone());
        String shipperAddress = getStringText(mReleaseSourceBean.getShipperAddress()) + getStringText(mReleaseSourceBean.getShipperDetailAddress());
        String consigneeAddress = getStringText(mReleaseSourceBean.getConsigneeAddress()) + getStringText(mReleaseSourceBean.getConsigneeDetailAddress());
        tv_shipperAddress.setText(shipperAddress);
        tv_consigneeName.setText(mReleaseSourceBean.getConsigneeName());
        tv_consigneePhone.setText(mReleaseSourceBean.getConsigneePhone());
        tv_consigneeAddress.setText(consigneeAddress);
        getDistance(shipperAddress, consigneeAddress);
    }

    /**
     * Charging type 0 gives price × quantity and type 1 gives price × quantity × distance. For
     * example, price 5 and quantity 10 give "50.0", and with distance 12.5 the result is "625.0".
     * Types -1 and 2 leave the fee field alone, and an empty quantity counts as 0.
     */
    public void setInFee() {
        if (mChargingType != -1 && mChargingType != 2) {
            String cargoQuantity = getETString(et_cargoNumber);
            double cargoNumber;
            if (TextUtils.isEmpty(cargoQuantity)) {
                cargoNumber = 0;
            } else {
                cargoNumber = Double.valueOf(cargoQuantity);
            }
            if (mChargingType == 0) {
                mReleaseSourceBean.setInFee(mPrice * cargoNumber + "");
            }
            if (mChargingType == 1) {
                mReleaseSourceBean.setInFee(mPrice * cargoNumber * mDistance + "");
            }
            et_inFee.setText(mReleaseSourceBean.getInFee());
        }
    }

    /**
     * Both branches answer through request 202. CHOOSE_MAP "0" sends the address text. Other
     * values send "longitude,latitude" pairs to the second URL, so their distance comes back
     * scaled by 1000.
     */
    private void getDistance(String shipperAddress, String consigneeAddress) {
        mParams.clear();
        if (UrlContent.CHOOSE_MAP.equals("0")) {
            mParams.put("shipperAddress", shipperAddress);
            mParams.put("consigneeAddress", consigneeAddress);
            mPresenter.postData(UrlContent.GET_DISTANCE_URL, mParams, mHeaders, 202);
        } else {
            mParams.put("shipperGrid", mReleaseSourceBean.getShipperLongitude() + "," + mReleaseSourceBean.getShipperLatitude());
            mParams.put("consigneeGrid", mReleaseSourceBean.getConsigneeLongitude() + "," + mReleaseSourceBean.getConsigneeLatitude());
            mPresenter.postData(UrlContent.GET_DISTANCE_URL1, mParams, mHeaders, 202);
        }
    }

    /**
     * Clears the selections that GoodsNameActivity and CarTypeActivity keep in static fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the return-route list without a choice leaves the sign address null, so
        // switch4 is turned off. Its listener then resets hasBox and the DTOs.
        if(mReleaseSourceBean!=null && mReleaseSourceBean.getSignAdressMsges().getAddress()==null){
            switch4.setChecked(false);
        }
    }
}
