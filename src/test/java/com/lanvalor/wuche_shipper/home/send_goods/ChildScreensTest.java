/*
 * Tests each child screen of the publish form by what it hands back. open launches a screen with
 * the given extras and settles its first load. pick clicks a list row, checks the result code and
 * returns the result intent. Each child has its own code: 124 frequent order, 106 driver, 125
 * team, 107 upstream customer, 128 industry, 132 insurance agreement images.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.industry.IndustryActivity;
import com.lanvalor.wuche_shipper.home.send_goods.uploadImage.InsuranceAgreementActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerBean;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.Net;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stub.server.ShipperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The publish form's child screens, each through what it hands back. */
@RunWith(RobolectricTestRunner.class)
public class ChildScreensTest {
    private ShipperServer server;

    @Before
    public void setUp() {
        server = Net.server();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        // setClass turns the extras-only intent into a launch intent for the screen, so those
        // extras reach it.
        T activity = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        Net.settle();
        return activity;
    }

    /** Picks a row and gives the result extras, checking the result code. */
    private static Intent pick(Activity activity, int list, int row, int code) {
        ((ListView) activity.findViewById(list)).performItemClick(null, row, row);
        Net.settle();
        assertEquals(code, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void frequentShipmentsGiveAnOftenUsedOrderNewestFirst() {
        Activity activity = open(FrequentShipmentsActivity.class, new Intent());
        // Two orders are listed; row 0 is the newest, O003.
        assertEquals(2, ((ListView) activity.findViewById(R.id.lv_list)).getCount());
        SupplyBean.RecordsBean order = (SupplyBean.RecordsBean) pick(activity, R.id.lv_list, 0, 124).getSerializableExtra("bean");
        assertEquals("O003", order.getCode());
        // Weight is a BigDecimal; toPlainString shows it without an exponent.
        assertEquals("45", order.getWeight().toPlainString());
    }

    @Test
    public void aDriverGoesBackUnder106AndATeamUnder125() {
        Activity activity = open(DesignatedDriverActivity.class, new Intent().putExtra("partyCode", "D002").putExtra("driverName", "孙浩"));
        // The partyCode extra preselects D002, which sits at row 1.
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_driver)).getCheckedItemPosition());
        Intent driver = pick(activity, R.id.lv_driver, 0, 106);
        assertEquals("D001 钱进", driver.getStringExtra("partyCode") + " " + driver.getStringExtra("driverName"));
        // The team list is a second list on the same screen, with its own result code and extras.
        Intent team = pick(activity, R.id.lv_team, 1, 125);
        assertEquals("T002 杭州远航车队", team.getStringExtra("teamCode") + " " + team.getStringExtra("teamName"));
    }

    @Test
    public void upstreamCustomersFitTheOrderAndChargeByDistanceOrAFixedFee() {
        // The order's two ends, weight, distance and coal types decide which customers fit it and
        // what they charge.
        Intent order = new Intent().putExtra("shipperSubdivisionCode", "330109").putExtra("consigneeSubdivisionCode", "320106")
                .putExtra("weight", "30").putExtra("distance", "100").putExtra("coalType", "102,101");
        Activity activity = open(UpstreamCustomerActivity.class, order);
        assertEquals(2, ((ListView) activity.findViewById(R.id.lv_list)).getCount());
        UpstreamCustomerBean.RecordsBean byDistance = (UpstreamCustomerBean.RecordsBean) pick(activity, R.id.lv_list, 0, 107).getSerializableExtra("data");
        // Row 0 charges by chargingType 1, 1500.00 for this order; row 1 charges a fixed 300.00.
        assertEquals("U002 1 1500.00", byDistance.getUserCode() + " " + byDistance.getChargingType() + " " + byDistance.getAllFee());
        UpstreamCustomerBean.RecordsBean fixed = (UpstreamCustomerBean.RecordsBean) pick(activity, R.id.lv_list, 1, 107).getSerializableExtra("data");
        assertEquals("U003 300.00", fixed.getUserCode() + " " + fixed.getAllFee());
    }

    @Test
    public void anIndustryGoesBackWithItsPath() {
        Activity activity = open(IndustryActivity.class, new Intent());
        ((ListView) activity.findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        // Settles the sub-list that the tap on row 0 brings up; the pick below then takes its row
        // 1, I0102.
        Net.settle();
        Intent industry = pick(activity, R.id.lv_list, 1, 128);
        // The path of codes from the top level down, joined by commas.
        assertEquals("I01,I0102", industry.getStringExtra("industryList"));
        assertEquals("I0102 电力供应", industry.getStringExtra("industryCode") + " " + industry.getStringExtra("industryName"));
    }

    private static View tile(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The image grid only needs 480 by 800 to bind its few tiles.
        grid.measure(480 | View.MeasureSpec.EXACTLY, 800 | View.MeasureSpec.EXACTLY);
        grid.layout(0, 0, 480, 800);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void insuranceAgreementImagesAreRemovedAddedAndSaved() throws Exception {
        Activity activity = open(InsuranceAgreementActivity.class, new Intent().putExtra("insuranceAgreementUrl", "http://localhost:1/a.png,http://localhost:1/b.png"));
        // Deleting tile 0 removes the first image; the tap on tile 1 then starts the picture
        // picker read back below.
        tile(activity, 0).findViewById(R.id.iv_delete).performClick();
        tile(activity, 1).performClick();
        File image = new File(activity.getCacheDir(), "c.png");
        // One byte is enough for the file to exist and be uploaded.
        Files.write(image.toPath(), new byte[]{7});
        // Answers the picker as it would: OK, with a "picture_result" list holding the new file.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("picture_result", new ArrayList<>(Collections.singletonList(new LocalMedia(image.getPath())))));
        // The upload's reply is settled before saving.
        Net.settle();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(132, shadowOf(activity).getResultCode());
        // The kept image stays first and the uploaded file's server URL under files/ follows, two
        // in all.
        String[] urls = shadowOf(activity).getResultIntent().getStringExtra("insuranceAgreementUrl").split(",");
        assertEquals("http://localhost:1/b.png", urls[0]);
        assertTrue(urls[1], urls[1].startsWith(server.url() + "files/"));
        assertEquals(2, urls.length);
    }

    @Test
    public void theWebScreenShowsItsPageUnderItsTitle() {
        Activity activity = open(WebActivity.class, new Intent().putExtra("title", "物流协议").putExtra("url", "http://localhost:1/p.html"));
        assertEquals("物流协议", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The page is read back from the WebView's shadow as the last URL loaded.
        assertEquals("http://localhost:1/p.html", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
