package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The drivers and the teams an order may be pushed to, the driver of the extras "partyCode" and
 * "driverName" shown as chosen. A driver goes back as result 106 ("partyCode", "driverName"), a
 * team as 125 ("teamName", "teamCode").
 */
public class DesignatedDriverActivity extends WCBaseActivity implements BaseView<String>, AdapterView.OnItemClickListener {
    public static final int DRIVER_CODE = 106;
    public static final int TEAM_CODE = 125;
    private ListView lv_driver;
    private ListView lv_team;
    private List<DriverBean.Party> mDrivers;
    private List<DriverBean.Party> mTeams;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_designated_driver;
    }

    @Override
    protected void initView() {
        appBar("指定司机");
        String driverName = getIntent().getStringExtra("driverName");
        if (!TextUtils.isEmpty(driverName))
            ((TextView) findViewById(R.id.tv_driver)).setText("司机（已指定：" + driverName + "）");
        lv_driver = findViewById(R.id.lv_driver);
        lv_team = findViewById(R.id.lv_team);
        lv_driver.setOnItemClickListener(this);
        lv_team.setOnItemClickListener(this);
        showDialog();
        BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        presenter.getData(UrlContent.DRIVER_URL, mParams, mHeaders, 200);
        presenter.getData(UrlContent.TEAM_URL, mParams, mHeaders, 10);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        if (parent == lv_driver) {
            intent.putExtra("partyCode", mDrivers.get(position).partyCode);
            intent.putExtra("driverName", mDrivers.get(position).driverName);
            setResult(DRIVER_CODE, intent);
        } else {
            intent.putExtra("teamName", mTeams.get(position).teamName);
            intent.putExtra("teamCode", mTeams.get(position).teamCode);
            setResult(TEAM_CODE, intent);
        }
        finish();
    }

    /** The drivers. */
    @Override
    public void success(String data) {
        hideDialog();
        mDrivers = JsonUtils.GsonToBean(data, DriverBean.class).data;
        List<String> rows = new ArrayList<>();
        for (DriverBean.Party driver : mDrivers)
            rows.add(driver.driverName + "　" + driver.phone + "　" + driver.plateNumber);
        lv_driver.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, rows));
        String partyCode = getIntent().getStringExtra("partyCode");
        for (int i = 0; i < mDrivers.size(); i++)
            lv_driver.setItemChecked(i, mDrivers.get(i).partyCode.equals(partyCode));
    }

    /** The teams. */
    @Override
    public void others(String data, int tag) {
        mTeams = JsonUtils.GsonToBean(data, DriverBean.class).data;
        List<String> rows = new ArrayList<>();
        for (DriverBean.Party team : mTeams)
            rows.add(team.teamName);
        lv_team.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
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
}
