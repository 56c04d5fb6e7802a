/*
 * Home screen: its four text entries open the publish form, the common-route list, the messages
 * and the edit flow. The edit flow starts FrequentShipmentsActivity for a result with "all" set to
 * true. When that screen answers with its FREQUENT_SHIPMENTS_CODE, everything it returned is
 * forwarded to ReleaseSourceActivity with "type" 1 added. The back arrow from the shared app bar
 * is hidden on this screen.
 */
package com.lanvalor.wuche_shipper;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * The start: one entry per screen that needs no input from another screen, and 修改货源, which
 * opens the publish form in edit mode with the order picked from all the shipper's orders.
 */
public class MainActivity extends WCBaseActivity {
    /**
     * Glide options for circle-cropped images, held in one public static instance so any screen
     * can apply the same crop without building its own.
     */
    public static RequestOptions mCircleRequestOptions = RequestOptions.circleCropTransform();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        appBar(getString(R.string.app_name));
        findViewById(R.id.back).setVisibility(View.GONE);
        findViewById(R.id.tv_releaseSource).setOnClickListener(this);
        findViewById(R.id.tv_commonSit).setOnClickListener(this);
        findViewById(R.id.tv_message).setOnClickListener(this);
        findViewById(R.id.tv_editSource).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first; the checks below are separate ifs, each matching
        // one view id.
        super.onClick(v);
        if (v.getId() == R.id.tv_releaseSource)
            openActivity(ReleaseSourceActivity.class, null);
        if (v.getId() == R.id.tv_commonSit)
            openActivity(CommonSitActivity.class, null);
        if (v.getId() == R.id.tv_message)
            openActivity(MessageActivity.class, null);
        if (v.getId() == R.id.tv_editSource)
            startActivityForResult(new Intent(this, FrequentShipmentsActivity.class).putExtra("all", true), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, not the request code 0, so any screen started from here
        // that answers with FREQUENT_SHIPMENTS_CODE leads to the edit form. All returned extras
        // are copied first and "type" 1 is put afterwards, so it wins over a "type" among them.
        if (resultCode == FrequentShipmentsActivity.FREQUENT_SHIPMENTS_CODE)
            startActivity(new Intent(this, ReleaseSourceActivity.class).putExtras(data).putExtra("type", 1));
    }
}
