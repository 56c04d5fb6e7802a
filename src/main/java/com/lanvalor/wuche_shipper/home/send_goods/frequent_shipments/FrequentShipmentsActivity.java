/*
 * Pages through the shipper's supply orders on a plain list and returns the tapped one to the
 * caller. initView sets the title and asks for page 1. After that, onScroll asks for the next page
 * whenever the last row comes into view and nothing is pending. success parses a page, advances
 * mPage, and appends the records to mOrders and one two-line row per record to mAdapter. Because
 * both grow in the same order, a row position always indexes mOrders in onItemClick. The "all"
 * extra decides both the title and whether the often-used filter is sent.
 */
package com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders saved as often-used, newest first, a page of 10 at a time as the list reaches its
 * end; a row shows the route and the goods. The picked order goes back as result 124 with "bean",
 * for the form to fill itself from. With the extra "all" true it lists all the shipper's orders
 * instead, as 我的货源.
 */
public class FrequentShipmentsActivity extends WCBaseActivity implements BaseView<String>, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    public static final int FREQUENT_SHIPMENTS_CODE = 124;
    private final List<SupplyBean.RecordsBean> mOrders = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Pages already loaded: the request asks for mPage + 1 and success increments it, e.g. after
     * two full pages mPage is 2 and the next call sends pageNum 3.
     */
    private int mPage = 0;
    /** A page is under way, or the last page has come (fewer than 10): ask no further. */
    private boolean mWaiting;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        appBar(getIntent().getBooleanExtra("all", false) ? "我的货源" : "常用货源");
        ListView lv_list = findViewById(R.id.lv_list);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lv_list.setAdapter(mAdapter);
        lv_list.setOnItemClickListener(this);
        lv_list.setOnScrollListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        getNextPage();
    }

    private void getNextPage() {
        mWaiting = true;
        // mParams is reused for every request, so clearing it drops keys left from an earlier
        // call.
        mParams.clear();
        mParams.put("pageNum", mPage + 1);
        if (!getIntent().getBooleanExtra("all", false))
            mParams.put("isOftenOrder", "1");
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount > 0 keeps an empty list from asking before the first page arrives, and
        // mWaiting blocks a second request while one is pending or after the last page.
        if (!mWaiting && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount)
            getNextPage();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(FREQUENT_SHIPMENTS_CODE, new Intent().putExtra("bean", mOrders.get(position)));
        finish();
    }

    @Override
    public void success(String data) {
        hideDialog();
        List<SupplyBean.RecordsBean> records = JsonUtils.GsonToBean(data, SupplyBean.class).getData().getRecords();
        mPage++;
        // A short page, e.g. 7 records, leaves mWaiting true so onScroll never asks again, while a
        // full page of 10 reopens paging.
        mWaiting = records.size() < 10;
        mOrders.addAll(records);
        // The weight loses trailing zeros in plain notation, e.g. 30.500 shows as 30.5 and 100
        // stays 100 rather than 1E+2, followed by the unit name.
        for (SupplyBean.RecordsBean order : records)
            mAdapter.add(order.getShipperAddress() + order.getShipperDetailAddress() + " → " + order.getConsigneeAddress()
                    + order.getConsigneeDetailAddress() + "\n" + order.getCoalTypeName() + "　"
                    + order.getWeight().stripTrailingZeros().toPlainString() + order.getCoalUnitName());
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
