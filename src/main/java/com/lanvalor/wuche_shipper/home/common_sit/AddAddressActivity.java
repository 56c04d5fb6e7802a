/*
 * Edits one saved route between a sending end and a receiving end and submits it to the route
 * endpoint. initView reads the intent (create or edit mode, route kind and an optional existing
 * route), sets titles and hints, and fills the fields and coordinates. The region rows and map
 * icons open pickers whose replies arrive in onActivityResult; these overwrite the region text and
 * county code, and a map reply also sets the coordinates and the detailed address. Saving checks
 * all eight inputs, copies them into the route and the request map, and posts or puts them;
 * success and failed close the progress dialog and show the server's message.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class AddAddressActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_name1)
    EditText et_name1;
    @BindView(R.id.et_name2)
    EditText et_name2;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.et_phone2)
    EditText et_phone2;
    @BindView(R.id.tv_sit1)
    TextView tv_sit1;
    @BindView(R.id.tv_sit2)
    TextView tv_sit2;
    @BindView(R.id.et_address1)
    EditText et_address1;
    @BindView(R.id.et_address2)
    EditText et_address2;
    @BindView(R.id.iv_location1)
    ImageView iv_location1;
    @BindView(R.id.iv_location2)
    ImageView iv_location2;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    /**
     * Region text per end, mirrored into tv_sit1 and tv_sit2; saving reads the views, not these
     * fields.
     */
    private String mCity1;
    private String mCity2;
    /**
     * County codes sent as consignorCountyCode and consigneeCountyCode; for a new route they stay
     * null until a picker returns.
     */
    private String mCode1;
    private String mCode2;
    private BasePresenterImpl mPresenter;
    /**
     * 0 means create (POST) and any other value means edit (PUT); it also picks the title.
     */
    private int mType;
    private CommonRouteBean mCommonRoute;
    /**
     * Route code of the route being edited; it stays empty for a new route and is sent as the code
     * parameter in both modes.
     */
    private String mCode = "";
    /**
     * Last location per end; it is passed to the map picker so the map opens there, and the
     * picker's result replaces it.
     */
    private MapInfoBean mBean1;
    private MapInfoBean mBean2;
    /**
     * These coordinates go into the save request only in map mode; they stay 0 until they are
     * loaded or picked.
     */
    private double mLatitude1 = 0;
    private double mLatitude2 = 0;
    private double mLongitude1 = 0;
    private double mLongitude2 = 0;
    private int mBoxType;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("type", 0);
        mBoxType = getIntent().getIntExtra("boxType", 0);//0 普通常用路线 1 箱货常用路线


        // When CHOOSE_MAP is "0", each region row shows an arrow and opens the region list, the
        // map icons are hidden and the detailed address is typed; any other value shows the map
        // icons and disables typing, so the detailed address comes only from the map picker.
        iv_arrow1.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.VISIBLE : View.GONE);
        iv_arrow2.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.VISIBLE : View.GONE);
        iv_location1.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.GONE : View.VISIBLE);
        iv_location2.setVisibility("0".equals(UrlContent.CHOOSE_MAP) ? View.GONE : View.VISIBLE);

        et_address1.setEnabled("0".equals(UrlContent.CHOOSE_MAP));
        et_address2.setEnabled("0".equals(UrlContent.CHOOSE_MAP));
        // Box routes relabel both ends as container pick-up and return; other routes keep the
        // layout's labels and change only the address hints.
        if (mBoxType == 1) {
            appBar(mType == 0 ? "新增箱货路线" : "修改箱货路线");
            et_address1.setHint("0".equals(UrlContent.CHOOSE_MAP) ? "请填写详细提箱地址" : "请选择详细提箱地址");
            et_address2.setHint("0".equals(UrlContent.CHOOSE_MAP) ? "请填写详细还箱地址" : "请选择详细还箱地址");
            et_name1.setHint("请输入提箱人姓名");
            et_phone1.setHint("请输入提箱人电话");
            et_name2.setHint("请输入还箱人姓名");
            et_phone2.setHint("请输入还箱人电话");
            tv_text1.setText("提箱地区");
            tv_text2.setText("还箱地区");
        } else {
            appBar(mType == 0 ? "新增常用路线" : "修改常用路线");
            et_address1.setHint("0".equals(UrlContent.CHOOSE_MAP) ? "请填写详细发货地址" : "请选择详细发货地址");
            et_address2.setHint("0".equals(UrlContent.CHOOSE_MAP) ? "请填写详细收货地址" : "请选择详细收货地址");
        }
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mCommonRoute = (CommonRouteBean) getIntent().getSerializableExtra("bean");
        mBean1 = new MapInfoBean();
        mBean2 = new MapInfoBean();
        // An incoming route means edit mode: every field, both county codes, the route code and
        // the coordinates are copied from it, so saving without changes sends them again.
        if (mCommonRoute != null) {
            et_name1.setText(mCommonRoute.getConsignorName());
            et_phone1.setText(mCommonRoute.getConsignorPhone());
            tv_sit1.setText(mCommonRoute.getConsignorAddress());
            et_address1.setText(mCommonRoute.getConsignorDetailAddress());
            mCity1 = mCommonRoute.getConsignorAddress();
            mCode1 = mCommonRoute.getConsignorCountyCode();

            et_name2.setText(mCommonRoute.getConsigneeName());
            et_phone2.setText(mCommonRoute.getConsigneePhone());
            tv_sit2.setText(mCommonRoute.getConsigneeAddress());
            et_address2.setText(mCommonRoute.getConsigneeDetailAddress());
            mCity2 = mCommonRoute.getConsigneeAddress();
            mCode2 = mCommonRoute.getConsigneeCountyCode();
            mCode = mCommonRoute.getCode();

            // The map picker opens at the stored point, and the stored coordinates are sent
            // again until another point is picked.
            mBean1.setLatitude(getDouble(mCommonRoute.getShipperLatitude()));
            mBean1.setLongitude(getDouble(mCommonRoute.getShipperLongitude()));

            mBean2.setLatitude(getDouble(mCommonRoute.getConsigneeLatitude()));
            mBean2.setLongitude(getDouble(mCommonRoute.getConsigneeLongitude()));
            mLatitude1 = mBean1.getLatitude();
            mLongitude1 = mBean1.getLongitude();
            mLatitude2 = mBean2.getLatitude();
            mLongitude2 = mBean2.getLongitude();

        } else {
            // A fresh route object lets save fill it the same way in both modes.
            mCommonRoute = new CommonRouteBean();
        }
    }

    /**
     * The region rows open their picker only in list mode, and the map icons can only be tapped in
     * map mode because they are hidden otherwise.
     */
    @OnClick({R.id.btn_save, R.id.tv_sit1, R.id.tv_sit2, R.id.iv_location1, R.id.iv_location2})
    @Override
    public void onClick(View v) {
        // The base class gets the click before this screen's ids are handled.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                String name1 = getETString(et_name1);
                String phone1 = getETString(et_phone1);
                String sit1 = tv_sit1.getText().toString();
                String address1 = getETString(et_address1);
                // Checks run over the sender fields first, then the receiver fields, in field
                // order; the first empty value shows its toast and ends the save, so nothing is
                // sent. In map mode the region text is filled only by the map picker or the loaded
                // route.
                if (TextUtils.isEmpty(name1)) {
                    toastShow("请输入发货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone1)) {
                    toastShow("发货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(sit1)) {
                    toastShow("请选择发货地址");
                    return;
                }
                if (TextUtils.isEmpty(address1)) {
                    toastShow("请输入发货详细地址");
                    return;
                }
                String name2 = getETString(et_name2);
                String phone2 = getETString(et_phone2);
                String sit2 = tv_sit2.getText().toString();
                String address2 = getETString(et_address2);
                if (TextUtils.isEmpty(name2)) {
                    toastShow("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone2)) {
                    toastShow("收货人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(sit2)) {
                    toastShow("请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(address2)) {
                    toastShow("请输入收货详细地址");
                    return;
                }
                // The route object is updated along with the request map, but only the map is sent
                // here.
                mCommonRoute.setConsignorName(name1);
                mCommonRoute.setConsignorPhone(phone1);
                mCommonRoute.setConsignorAddress(sit1);
                mCommonRoute.setConsignorDetailAddress(address1);
                mCommonRoute.setConsignorCountyCode(mCode1);
                mCommonRoute.setConsigneeName(name2);
                mCommonRoute.setConsigneePhone(phone2);
                mCommonRoute.setConsigneeAddress(sit2);
                mCommonRoute.setConsigneeDetailAddress(address2);
                mCommonRoute.setConsigneeCountyCode(mCode2);
                // mParams is shared with other requests, so it is cleared first to drop keys left
                // from an earlier one.
                mParams.clear();
                mParams.put("consignorName", name1);
                mParams.put("consignorPhone", phone1);
                mParams.put("consignorCountyCode", mCode1);
                mParams.put("consignorAddress", sit1);
                mParams.put("consignorDetailAddress", address1);
                mParams.put("consigneeName", name2);
                mParams.put("consigneePhone", phone2);
                mParams.put("consigneeCountyCode", mCode2);
                mParams.put("consigneeAddress", sit2);
                mParams.put("consigneeDetailAddress", address2);
                // In list mode the server gets only the region codes and the typed addresses, with
                // no coordinates.
                if (!"0".equals(UrlContent.CHOOSE_MAP)) {
                    mParams.put("shipperLongitude", mLongitude1);
                    mParams.put("shipperLatitude", mLatitude1);
                    mParams.put("consigneeLongitude", mLongitude2);
                    mParams.put("consigneeLatitude", mLatitude2);
                }
                // The type parameter carries the route kind from boxType, not mType.
                mParams.put("code", mCode);
                mParams.put("type", mBoxType);
                showDialog();
                // Both calls use the same URL and flag 200; only the HTTP method depends on the
                // mode.
                if (mType == 0) {
                    mPresenter.postData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
                } else
                    mPresenter.putData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
                break;
            case R.id.tv_sit1:
                // Request code 10 marks the sender region and 11 the receiver region;
                // onActivityResult tells the two ends apart by these numbers.
                if ("0".equals(UrlContent.CHOOSE_MAP)) {
                    Intent intent = new Intent(AddAddressActivity.this, SelectAddressActivity.class);
                    startActivityForResult(intent, 10);
                }
                break;
            case R.id.tv_sit2:
                if ("0".equals(UrlContent.CHOOSE_MAP)) {
                    Intent intent = new Intent(AddAddressActivity.this, SelectAddressActivity.class);
                    startActivityForResult(intent, 11);
                }
                break;
            case R.id.iv_location1:
                //start 定位
                Intent intent = new Intent(AddAddressActivity.this, ChooseAddressActivity.class);
                intent.putExtra("bean", mBean1);
                startActivityForResult(intent, 12);
                break;
            case R.id.iv_location2:
                //start 定位
                Intent intent1 = new Intent(AddAddressActivity.this, ChooseAddressActivity.class);
                intent1.putExtra("bean", mBean2);
                startActivityForResult(intent1, 13);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        // The reply is parsed only for its msg, which is shown before the screen closes.
        BaseBean bean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(bean.msg);
        finish();
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String msg) {
        // The dialog opened by save is closed and the error text is shown; the screen stays open
        // so the user can try again.
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String data, int flag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code says which picker replied and the request code says which end it belongs
        // to; any other result code leaves every field unchanged.
        if (resultCode == SelectAddressActivity.SELECT_ADDRESS_CODE) {
            switch (requestCode) {
                case 10:
                    mCity1 = data.getStringExtra("city");
                    mCode1 = data.getStringExtra("code");
                    tv_sit1.setText(mCity1);
                    break;
                case 11:
                    mCity2 = data.getStringExtra("city");
                    mCode2 = data.getStringExtra("code");
                    tv_sit2.setText(mCity2);
                    break;
            }
        } else if (resultCode == ChooseAddressActivity.CHOOSE_ADDRESS_CODE) {
            switch (requestCode) {
                case 12://发地地址经纬度
                    // A map result replaces the bean, so the next map opens from here, and it sets
                    // the region, county code, coordinates and detailed address together.
                    mBean1 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity1 = mBean1.getCityName();
                    mCode1 = mBean1.getCityCode();
                    mLatitude1 = mBean1.getLatitude();
                    mLongitude1 = mBean1.getLongitude();
                    tv_sit1.setText(mCity1);
                    et_address1.setText(mBean1.getSite());
                    break;
                case 13://收地地址经纬度
                    mBean2 = (MapInfoBean) data.getSerializableExtra("bean");
                    mCity2 = mBean2.getCityName();
                    mCode2 = mBean2.getCityCode();
                    tv_sit2.setText(mCity2);
                    et_address2.setText(mBean2.getSite());
                    mLatitude2 = mBean2.getLatitude();
                    mLongitude2 = mBean2.getLongitude();
                    break;
            }
        }

    }
}
