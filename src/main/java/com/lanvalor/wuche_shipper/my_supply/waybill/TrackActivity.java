/*
 * Requests the track points of one waybill and shows each as a text row. initView takes the title
 * from "type" and sends "code" and "type" to the track endpoint. success turns the reply into
 * Point rows, failed shows the error, and both close the dialog opened before the request.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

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
 * Stand-in for the track map (a map SDK's renderer, not rebuilt): lists the track points that the
 * server holds for the waybill "code", of its transport ("type" 0) or of its vehicle (1).
 */
public class TrackActivity extends WCBaseActivity implements BaseView<String> {
    private ListView lv_list;

    static class TrackBean {
        List<Point> data;
    }

    static class Point {
        String time, place, longitude, latitude;

        @Override
        public String toString() {
            return time + "　" + place + "（" + longitude + ", " + latitude + "）";
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, the transport track. Any other value gets the vehicle
        // title and is sent to the server unchanged.
        int type = getIntent().getIntExtra("type", 0);
        appBar(type == 0 ? "运输轨迹" : "车辆轨迹");
        lv_list = findViewById(R.id.lv_list);
        showDialog();
        mParams.clear();
        mParams.put("code", getIntent().getStringExtra("code"));
        // Sent as an int, so callers must put it as an int; getIntExtra ignores a string value and
        // returns the default.
        mParams.put("type", type);
        new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.TRACK_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String data) {
        hideDialog();
        List<Point> points = JsonUtils.GsonToBean(data, TrackBean.class).data;
        // The toast does not stop setAdapter below, so an empty track still gets an empty adapter.
        if (points.isEmpty())
            toastShow("暂无轨迹");
        lv_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, points));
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
