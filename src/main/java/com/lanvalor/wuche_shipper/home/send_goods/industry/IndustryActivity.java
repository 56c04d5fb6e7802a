/*
 * Two-step picker on one list. The first load sends an empty parent code for the categories. A tap
 * on a category stores its code, retitles the bar and reloads the same list with that category's
 * industries, and a tap on an industry returns. Both loads share getIndustries and success, which
 * replace mIndustries and the adapter together, so a tapped position always indexes the list on
 * screen.
 */
package com.lanvalor.wuche_shipper.home.send_goods.industry;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.RegionBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * The industries: a category, then an industry in it, from the server (code and name each, read
 * as the regions are). The industry goes back as result 128 with "industryList" (the two codes,
 * comma-joined), "industryCode" and "industryName".
 */
public class IndustryActivity extends WCBaseActivity implements BaseView<String>, AdapterView.OnItemClickListener {
    public static final int INDUSTRY_CODE = 128;
    private ListView lv_list;
    private List<RegionBean.Region> mIndustries;
    private BasePresenterImpl mPresenter;
    /**
     * Null while the categories are shown and set by the first tap, which is how onItemClick tells
     * the two levels apart.
     */
    private String mCategoryCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        appBar("货物所属行业");
        lv_list = findViewById(R.id.lv_list);
        lv_list.setOnItemClickListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The empty parent code asks for the top level, the categories.
        getIndustries("");
    }

    private void getIndustries(String parentCode) {
        showDialog();
        mParams.clear();
        mParams.put("parentCode", parentCode);
        mPresenter.getData(UrlContent.INDUSTRY_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RegionBean.Region industry = mIndustries.get(position);
        if (mCategoryCode == null) {
            mCategoryCode = industry.code;
            appBar(industry.name);
            getIndustries(industry.code);
            return;
        }
        Intent intent = new Intent();
        // Category code and industry code joined, e.g. category A and industry A01 give "A,A01".
        intent.putExtra("industryList", mCategoryCode + "," + industry.code);
        intent.putExtra("industryCode", industry.code);
        intent.putExtra("industryName", industry.name);
        setResult(INDUSTRY_CODE, intent);
        finish();
    }

    @Override
    public void success(String data) {
        hideDialog();
        mIndustries = JsonUtils.GsonToBean(data, RegionBean.class).data;
        // The plain adapter shows each item through Region.toString, which is its name.
        lv_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mIndustries));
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
