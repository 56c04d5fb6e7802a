/*
 * Sends the order's five fields from the extras as request parameters, lists the returned upstream
 * customers as two-line rows, and returns the tapped record. mRecords is set only in success, and
 * onItemClick indexes it by position. The rows are built from that same list in order, so
 * positions match.
 */
package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The upstream customers that fit the order in the extras, each with its charging and the fee the
 * server computed for the order's quantity and distance. The picked one goes back as result 107
 * with "data".
 */
public class UpstreamCustomerActivity extends WCBaseActivity implements BaseView<String>, AdapterView.OnItemClickListener {
    public static final int UPSTREAM_CUSTOMER_CODE = 107;
    /**
     * Extra names, used unchanged as the request's parameter names.
     */
    private static final String[] ORDER = {"shipperSubdivisionCode", "consigneeSubdivisionCode", "weight", "distance", "coalType"};
    /**
     * Indexed directly by chargingType, so values 0, 1 and 2 pick these labels in order.
     */
    private static final String[] CHARGING = {"按数量计费", "按数量和里程计费", "固定费用"};
    private ListView lv_list;
    private List<UpstreamCustomerBean.RecordsBean> mRecords;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        appBar("上游客户");
        lv_list = findViewById(R.id.lv_list);
        lv_list.setOnItemClickListener(this);
        mParams.clear();
        for (String name : ORDER)
            mParams.put(name, getStringText(getIntent().getStringExtra(name)));
        showDialog();
        // The presenter is not kept, since this screen makes just one request.
        new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.UPSTREAM_CUSTOMER_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(UPSTREAM_CUSTOMER_CODE, new Intent().putExtra("data", mRecords.get(position)));
        finish();
    }

    @Override
    public void success(String data) {
        hideDialog();
        UpstreamCustomerBean bean = JsonUtils.GsonToBean(data, UpstreamCustomerBean.class);
        // With no data the reply is parsed again as BaseBean only to show its msg, and the list
        // stays empty.
        if (bean.getData() == null) {
            toastShow(JsonUtils.GsonToBean(data, BaseBean.class).msg);
            return;
        }
        mRecords = bean.getData().getRecords();
        List<String> rows = new ArrayList<>();
        for (UpstreamCustomerBean.RecordsBean customer : mRecords)
            rows.add(customer.getUpstreamCustomerName() + "\n" + CHARGING[customer.getChargingType()] + "　单价"
                    + NumberUtils.getDecimal(customer.getPrice()) + "元　费用" + customer.getAllFee() + "元");
        lv_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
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
