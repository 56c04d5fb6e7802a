/*
 * Edits the route part of a ReleaseSourceBean that arrives as "bean". Its eight route texts fill
 * FIELDS in order, and the pickers write the region, county code and, in map mode, the coordinates
 * and detail address straight into mBean. Region-list requests use codes 10 and 11 and map
 * requests use 12 and 13, so an even code means the shipper end and an odd code the consignee end.
 * Save stops at the first empty field, copies the typed names, phones and details into mBean, and
 * returns the whole bean.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressActivity;
import com.lanvalor.wuche_shipper.home.common_sit.MapInfoBean;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * The publish form's route, on AddAddressActivity's layout: the shipper and consignee of the
 * order given ("bean"), their regions from the region list, or in map mode (CHOOSE_MAP not "0")
 * with the detail address and coordinates from the map picker. Save checks the fields in
 * AddAddressActivity's order and sends the order back as result 104, its other fields kept.
 */
public class AddRouteActivity extends WCBaseActivity {
    public static final int ADD_ROUTE_CODE = 104;
    /**
     * FIELDS and MISSING are parallel: MISSING[i] is the message shown for an empty FIELDS[i].
     * Indices 0–3 are the shipper end and 4–7 the consignee end, with 2 and 6 the region and 3 and
     * 7 the detail.
     */
    private static final int[] FIELDS = {R.id.et_name1, R.id.et_phone1, R.id.tv_sit1, R.id.et_address1,
            R.id.et_name2, R.id.et_phone2, R.id.tv_sit2, R.id.et_address2};
    private static final String[] MISSING = {"请输入发货人姓名", "发货人电话不能为空", "请选择发货地址", "请输入发货详细地址",
            "请输入收货人姓名", "收货人电话不能为空", "请选择收货地址", "请输入收货详细地址"};
    /**
     * The order being edited. The caller must pass it as "bean" because initView reads from it at
     * once; picker results and save all write into this same object, which save returns.
     */
    private ReleaseSourceBean mBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    /**
     * Serves EditTexts and TextViews alike, since both are TextViews; index follows the order of
     * FIELDS.
     */
    private TextView field(int index) {
        return findViewById(FIELDS[index]);
    }

    @Override
    protected void initView() {
        appBar("添加路线");
        mBean = (ReleaseSourceBean) getIntent().getSerializableExtra("bean");
        // shown follows the order of FIELDS, so text i goes into field i.
        String[] shown = {mBean.getShipperName(), mBean.getShipperPhone(), mBean.getShipperAddress(), mBean.getShipperDetailAddress(),
                mBean.getConsigneeName(), mBean.getConsigneePhone(), mBean.getConsigneeAddress(), mBean.getConsigneeDetailAddress()};
        for (int i = 0; i < FIELDS.length; i++)
            field(i).setText(shown[i]);
        for (int id : new int[]{R.id.tv_sit1, R.id.tv_sit2, R.id.iv_location1, R.id.iv_location2, R.id.btn_save})
            findViewById(id).setOnClickListener(this);
        // The region list, with the detail typed, or the map picker, which gives the detail too.
        boolean list = "0".equals(UrlContent.CHOOSE_MAP);
        findViewById(R.id.iv_arrow1).setVisibility(list ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_arrow2).setVisibility(list ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_location1).setVisibility(list ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_location2).setVisibility(list ? View.GONE : View.VISIBLE);
        field(3).setEnabled(list);
        field(7).setEnabled(list);
        // In map mode the hints ask the user to choose rather than type, for example "请选择详细发货地址".
        field(3).setHint((list ? "请填写" : "请选择") + "详细发货地址");
        field(7).setHint((list ? "请填写" : "请选择") + "详细收货地址");
    }

    /** The map picker, at the point the order holds for that end. */
    private void chooseOnMap(String latitude, String longitude, int requestCode) {
        // Only the coordinates are set, so the picker shows just those; the order keeps them as
        // text, which getDouble turns into numbers.
        MapInfoBean point = new MapInfoBean();
        point.setLatitude(getDouble(latitude));
        point.setLongitude(getDouble(longitude));
        startActivityForResult(new Intent(this, ChooseAddressActivity.class).putExtra("bean", point), requestCode);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                // Fields are checked in FIELDS order, so with both names empty only "请输入发货人姓名" is
                // shown. Values are trimmed first, so spaces alone count as empty.
                String[] typed = new String[FIELDS.length];
                for (int i = 0; i < FIELDS.length; i++) {
                    typed[i] = field(i).getText().toString().trim();
                    if (TextUtils.isEmpty(typed[i])) {
                        toastShow(MISSING[i]);
                        return;
                    }
                }
                // typed[2] and typed[6], the region texts, are only checked for emptiness and not
                // stored: mBean already holds them, with their codes, from onActivityResult or
                // from the order passed in.
                mBean.setShipperName(typed[0]);
                mBean.setShipperPhone(typed[1]);
                mBean.setShipperDetailAddress(typed[3]);
                mBean.setConsigneeName(typed[4]);
                mBean.setConsigneePhone(typed[5]);
                mBean.setConsigneeDetailAddress(typed[7]);
                // The whole bean goes back, so fields this screen never shows keep their values.
                setResult(ADD_ROUTE_CODE, new Intent().putExtra("bean", mBean));
                finish();
                break;
            case R.id.tv_sit1:
            case R.id.tv_sit2:
                // In map mode a tap on the region field does nothing; the location icon opens the
                // picker, which supplies the region too.
                if ("0".equals(UrlContent.CHOOSE_MAP))
                    startActivityForResult(new Intent(this, SelectAddressActivity.class), v.getId() == R.id.tv_sit1 ? 10 : 11);
                break;
            case R.id.iv_location1:
                // 12 and 13 follow the same even-shipper, odd-consignee rule, so one parity test
                // serves both pickers.
                chooseOnMap(mBean.getShipperLatitude(), mBean.getShipperLongitude(), 12);
                break;
            case R.id.iv_location2:
                chooseOnMap(mBean.getConsigneeLatitude(), mBean.getConsigneeLongitude(), 13);
                break;
        }
    }

    /**
     * 103 (region list, requests 10 and 11): region text and county code; 130 (map picker,
     * requests 12 and 13): those, the detail address and the coordinates.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Parity picks the end: 10 and 12 are even (shipper), 11 and 13 are odd (consignee).
        boolean shipper = requestCode % 2 == 0;
        String region;
        String code;
        // The result code, not the request code, tells which picker answered. Any other code,
        // including the one a back press leaves, returns early before data is read.
        if (resultCode == SelectAddressActivity.SELECT_ADDRESS_CODE) {
            region = data.getStringExtra("city");
            code = data.getStringExtra("code");
        } else if (resultCode == ChooseAddressActivity.CHOOSE_ADDRESS_CODE) {
            MapInfoBean point = (MapInfoBean) data.getSerializableExtra("bean");
            region = point.getCityName();
            code = point.getCityCode();
            // The map result also fills the detail field, which is disabled in this mode, so save
            // later copies this site into mBean.
            field(shipper ? 3 : 7).setText(point.getSite());
            if (shipper) {
                // Coordinates are stored as text with String.valueOf, so 30.5 becomes "30.5".
                mBean.setShipperLatitude(String.valueOf(point.getLatitude()));
                mBean.setShipperLongitude(String.valueOf(point.getLongitude()));
            } else {
                mBean.setConsigneeLatitude(String.valueOf(point.getLatitude()));
                mBean.setConsigneeLongitude(String.valueOf(point.getLongitude()));
            }
        } else {
            return;
        }
        // Both pickers end here: the region text goes into field 2 or 6 and is stored with its
        // county code. For example, request 11 with result 103 updates the consignee's region and
        // code.
        field(shipper ? 2 : 6).setText(region);
        if (shipper) {
            mBean.setShipperAddress(region);
            mBean.setShipperSubdivisionCode(code);
        } else {
            mBean.setConsigneeAddress(region);
            mBean.setConsigneeSubdivisionCode(code);
        }
    }
}
