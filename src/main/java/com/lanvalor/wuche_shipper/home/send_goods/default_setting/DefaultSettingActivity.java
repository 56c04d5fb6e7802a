package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.CarTypeActivity;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default order settings: the saved ones (DEFAULT_SET_ORDER_URL + "/default") shown and
 * edited, the goods and car type through their screens, the units, insurance amount and billing
 * type from the dictionaries as on the publish form; saved to DEFAULT_SET_ORDER_URL, then result
 * 123 has the form load them again.
 */
public class DefaultSettingActivity extends WCBaseActivity implements BaseView<String> {
    public static final int DEFAULT_SETTING_CODE = 123;
    /**
     * The fields picked from a dictionary list (the code; the name under field + "Name") and their
     * views: cargo units, insurance amounts, billing types, then the cargo unit's freight and loss
     * units.
     */
    private static final String[] PICKED = {"coalUnit", "insuranceFee", "billingType", "isTrunk", "limitWastageType"};
    private static final int[] PICKED_VIEWS = {R.id.tv_cargoUnit, R.id.tv_insuredAmount, R.id.tv_billingMethod,
            R.id.tv_freightUnit, R.id.tv_reasonableLossUnit};
    /** The fields shown as text and read back from it on save. */
    private static final String[] SHOWN = {"weight", "coalPrice", "limitWastageAmount", "price", "coalName",
            "maxPrice", "coalTypeName", "pushVehicleUse"};
    private static final int[] SHOWN_VIEWS = {R.id.et_cargoNumber, R.id.et_unitPriceOfGoods, R.id.et_reasonableLoss,
            R.id.et_freightUnitPrice, R.id.et_coalName, R.id.et_highestOffer, R.id.tv_goodsName, R.id.tv_carType};
    /** The setting as the server keeps it, by field; saved as the request's form. */
    private final Map<String, String> mSetting = new HashMap<>();
    private final List<List<DictBean.DictListBean>> mLists = new ArrayList<>();
    private int mPicking;
    /** Set when a cargo unit is picked: its freight and loss units start from their first. */
    private boolean mFirstUnits;
    private BasePresenterImpl mPresenter;
    private OptionsPickerView<String> mPvOptions;

    /** The reply of "/default", its fields as text. */
    static class SettingReply {
        Map<String, String> data;
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_default_setting;
    }

    @Override
    protected void initView() {
        appBar("默认设置");
        for (int id : PICKED_VIEWS) {
            findViewById(id).setOnClickListener(this);
            mLists.add(new ArrayList<DictBean.DictListBean>());
        }
        for (int id : new int[]{R.id.tv_goodsName, R.id.tv_carType, R.id.btn_save})
            findViewById(id).setOnClickListener(this);
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                choose(mPicking, options1);
            }
        }).build();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
    }

    private TextView view(int id) {
        return findViewById(id);
    }

    /**
     * Takes an entry of a list. A cargo unit brings its freight and loss units (request 12);
     * freight unit "3" puts the loss unit back to the first; an insurance amount is also the
     * amount and code.
     */
    private void choose(int list, int position) {
        DictBean.DictListBean entry = mLists.get(list).get(position);
        mSetting.put(PICKED[list], entry.getCode());
        mSetting.put(PICKED[list] + "Name", entry.getName());
        view(PICKED_VIEWS[list]).setText(entry.getName());
        if (list == 0) {
            mFirstUnits = true;
            getUnits();
        } else if (list == 1) {
            mSetting.put("insuranceAmount", entry.getCode());
            mSetting.put("insuranceCode", entry.getCode());
        } else if (list == 3 && entry.getCode().equals("3")) {
            choose(4, 0);
        }
        lossField();
    }

    /** The loss takes no amount while its unit is "不计" or the freight unit is "3". */
    private void lossField() {
        boolean none = "3".equals(mSetting.get("isTrunk")) || "不计".equals(mSetting.get("limitWastageTypeName"));
        view(R.id.et_reasonableLoss).setEnabled(!none);
        if (none)
            view(R.id.et_reasonableLoss).setText("");
    }

    private void getUnits() {
        String unit = mSetting.get("coalUnit");
        mParams.clear();
        mParams.put("types", "goodsTransferFeeUnits" + unit + ",limitWastageType" + unit);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        for (int i = 0; i < PICKED.length; i++) {
            // The loss unit stays at the first while the freight unit is "3".
            if (id == PICKED_VIEWS[i] && !mLists.get(i).isEmpty() && !(i == 4 && "3".equals(mSetting.get("isTrunk")))) {
                List<String> names = new ArrayList<>();
                for (DictBean.DictListBean entry : mLists.get(i))
                    names.add(entry.getName());
                mPicking = i;
                mPvOptions.setPicker(names, null, null);
                mPvOptions.show();
            }
        }
        if (id == R.id.tv_goodsName || id == R.id.tv_carType)
            startActivityForResult(new Intent(this, id == R.id.tv_goodsName ? GoodsNameActivity.class : CarTypeActivity.class), 100);
        if (id == R.id.btn_save) {
            for (int i = 0; i < SHOWN.length; i++)
                mSetting.put(SHOWN[i], view(SHOWN_VIEWS[i]).getText().toString().trim());
            mSetting.put("weight", getNumber(mSetting.get("weight")));
            boolean insure = ((SwitchCompat) findViewById(R.id.sc_switch1)).isChecked();
            mSetting.put("isInsure", insure ? "1" : "0");
            mSetting.put("isQuote", ((SwitchCompat) findViewById(R.id.sc_switch3)).isChecked() ? "1" : "0");
            mParams.clear();
            for (Map.Entry<String, String> field : mSetting.entrySet())
                // Without insurance, no insurance amount.
                if (field.getValue() != null && (insure || !field.getKey().startsWith("insurance")))
                    mParams.put(field.getKey(), field.getValue());
            showDialog();
            mPresenter.postData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 200);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == GoodsNameActivity.GOODS_NAME_CODE) {
            SelectGoodsBean goods = (SelectGoodsBean) data.getSerializableExtra("bean");
            List<String> names = new ArrayList<>();
            List<String> codes = new ArrayList<>();
            for (SelectGoodsBean.SmallType small : goods.getSmallTypes()) {
                names.add(small.getSmallTypeName());
                codes.add(small.getSmallTypeCode());
            }
            mSetting.put("coalBigType", goods.getGoodsTypeCode());
            mSetting.put("coalBigTypeName", goods.getGoodsTypeName());
            mSetting.put("coalType", TextUtils.join(",", codes));
            view(R.id.tv_goodsName).setText(TextUtils.join(",", names));
        } else if (resultCode == CarTypeActivity.CAR_TYPE_CODE) {
            view(R.id.tv_carType).setText(data.getStringExtra("carType"));
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(bean.msg);
        if (bean.status == 0) {
            setResult(DEFAULT_SETTING_CODE);
            finish();
        }
    }

    /** The saved setting (code null when there is none), then the dictionaries (request 11). */
    @Override
    public void refresh(String data) {
        SettingReply reply = JsonUtils.GsonToBean(data, SettingReply.class);
        if (reply == null || reply.data == null) {
            failed("默认设置加载失败");
            return;
        }
        mSetting.putAll(reply.data);
        for (int i = 0; i < SHOWN.length; i++)
            view(SHOWN_VIEWS[i]).setText(mSetting.get(SHOWN[i]));
        for (int i = 0; i < PICKED.length; i++)
            view(PICKED_VIEWS[i]).setText(mSetting.get(PICKED[i] + "Name"));
        ((SwitchCompat) findViewById(R.id.sc_switch1)).setChecked("1".equals(mSetting.get("isInsure")));
        ((SwitchCompat) findViewById(R.id.sc_switch3)).setChecked("1".equals(mSetting.get("isQuote")));
        lossField();
        mParams.clear();
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);
    }

    @Override
    public void loadMore(String data) {
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    /**
     * 11: cargo units, insurance amounts, billing types; with none saved, the first cargo unit and
     * billing type. 12: the cargo unit's freight and loss units.
     */
    @Override
    public void others(String data, int tag) {
        DictBean bean = JsonUtils.GsonToBean(data, DictBean.class);
        if (bean == null || bean.getStatus() != 0) {
            failed("字典加载失败");
            return;
        }
        for (int i = 0; i < bean.getData().size(); i++)
            mLists.set((tag == 11 ? 0 : 3) + i, bean.getData().get(i).getDictList());
        if (tag == 12) {
            hideDialog();
            if (mFirstUnits) {
                mFirstUnits = false;
                choose(3, 0);
                choose(4, 0);
            }
        } else if (mSetting.get("coalUnit") == null) {
            choose(2, 0);
            choose(0, 0);
        } else {
            getUnits();
        }
    }
}
