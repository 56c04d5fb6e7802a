/*
 * Walks three levels of regions on one list. Each tap appends the region's name to mNames, raises
 * mLevel and reloads the list with that region's children, until a tap at level 2 returns. success
 * swaps mRegions and the adapter together, so the tapped position always indexes the list on
 * screen.
 */
package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * The region list: province, city, then county, from the server's regions. The county goes back
 * as result 103 with "city" (the three names joined) and "code" (the county's code).
 */
public class SelectAddressActivity extends WCBaseActivity implements BaseView<String>, AdapterView.OnItemClickListener {
    public static final int SELECT_ADDRESS_CODE = 103;
    private ListView lv_region;
    private List<RegionBean.Region> mRegions;
    private BasePresenterImpl mPresenter;
    /**
     * Names are joined with no separator, e.g. taps on A, B and C give "ABC".
     */
    private String mNames = "";
    private int mLevel = 0;   // 0 province, 1 city, 2 county

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        appBar("选择地区");
        lv_region = findViewById(R.id.lv_region);
        lv_region.setOnItemClickListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The empty parent code asks for the provinces.
        getRegions("");
    }

    private void getRegions(String parentCode) {
        showDialog();
        mParams.clear();
        mParams.put("parentCode", parentCode);
        mPresenter.getData(UrlContent.REGION_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RegionBean.Region region = mRegions.get(position);
        mNames += region.name;
        // At level 2 the county's name is already appended, so "city" carries all three names and
        // "code" only the county's.
        if (mLevel == 2) {
            Intent intent = new Intent();
            intent.putExtra("city", mNames);
            intent.putExtra("code", region.code);
            setResult(SELECT_ADDRESS_CODE, intent);
            finish();
            return;
        }
        mLevel++;
        // The title shows the path so far, e.g. the province and city names after two taps.
        appBar(mNames);
        getRegions(region.code);
    }

    @Override
    public void success(String data) {
        hideDialog();
        mRegions = JsonUtils.GsonToBean(data, RegionBean.class).data;
        lv_region.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRegions));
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
