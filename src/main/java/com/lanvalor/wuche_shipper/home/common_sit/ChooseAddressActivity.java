/*
 * Place search used as the map picker: it receives a MapInfoBean under "bean", shows it, and
 * searches places by keyword. A tap on tv_search posts the keyword to PLACE_URL through the
 * presenter, and success parses the reply into mPlaces. The places are listed by their toString
 * text. Tapping a row returns that place under "bean" with result code 130, which callers such as
 * AddRouteActivity test for.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * The map picker. The map SDK is a renderer and is not rebuilt: this plain stand-in shows the
 * point it is given ("bean"), searches the server's places for the text typed, and sends the one
 * picked back as result 130 with its MapInfoBean.
 */
public class ChooseAddressActivity extends WCBaseActivity implements BaseView<String>, AdapterView.OnItemClickListener {
    /**
     * A result code, not a request code: callers start this screen with their own request codes
     * and recognise its answer by this value.
     */
    public static final int CHOOSE_ADDRESS_CODE = 130;
    private EditText et_keyword;
    private ListView lv_place;
    /**
     * Backs the list adapter. The row position from onItemClick indexes straight into it, so it is
     * only ever replaced together with the adapter.
     */
    private List<MapInfoBean> mPlaces;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        appBar("选择地址");
        MapInfoBean bean = (MapInfoBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_point)).setText("当前：" + (bean == null ? "" : bean));
        et_keyword = findViewById(R.id.et_keyword);
        lv_place = findViewById(R.id.lv_place);
        lv_place.setOnItemClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_search) {
            showDialog();
            // mParams is base-class state shared across requests, so it is cleared first and only
            // keyword goes to the server on each search.
            mParams.clear();
            mParams.put("keyword", getETString(et_keyword));
            mPresenter.getData(UrlContent.PLACE_URL, mParams, mHeaders, 200);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("bean", mPlaces.get(position));
        setResult(CHOOSE_ADDRESS_CODE, intent);
        finish();
    }

    @Override
    public void success(String data) {
        hideDialog();
        // Each search replaces both mPlaces and the adapter, so a row tapped afterwards refers to
        // the new results.
        mPlaces = JsonUtils.GsonToBean(data, PlaceListBean.class).data;
        lv_place.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mPlaces));
        // An empty result still installs an empty adapter, which clears the previous rows before
        // the toast appears.
        if (mPlaces.isEmpty())
            toastShow("没有找到该地点");
    }

    @Override
    public void refresh(String data) {
    }

    @Override
    public void loadMore(String data) {
    }

    @Override
    public void failed(String msg) {
        // The dialog opened in onClick is closed on failure as well as on success.
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String data, int tag) {
    }
}
