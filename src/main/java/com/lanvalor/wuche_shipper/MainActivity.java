package com.lanvalor.wuche_shipper;

import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * The start: one entry per screen that needs no input from another screen.
 */
public class MainActivity extends WCBaseActivity {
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
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_releaseSource)
            openActivity(ReleaseSourceActivity.class, null);
        if (v.getId() == R.id.tv_commonSit)
            openActivity(CommonSitActivity.class, null);
        if (v.getId() == R.id.tv_message)
            openActivity(MessageActivity.class, null);
    }
}
