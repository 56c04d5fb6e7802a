/*
 * Checks what DetailsActivity shows for an order code and where its rows lead, against the seeded
 * server. open() builds the activity with the code extra and settles, so the order request has
 * been answered before any view is read; text() reads a TextView's text. UrlContent.IS_TAX and
 * UrlContent.SUPPLY_LIST_URL are static fields shared by every test, so each change to them is
 * undone in tearDown or in a finally block.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.PictureViewActivity;
import com.xu.xbase.bases.Net;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stub.server.ShipperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    /**
     * Set in setUp, where Net.server() also resets the seed, so a waybill added or a field changed
     * in one test is gone in the next.
     */
    private ShipperServer server;

    @Before
    public void setUp() {
        server = Net.server();
    }

    @After
    public void tearDown() {
        // anOrderShowsItsValuesAndWhatIsLeft sets IS_TAX to "0"; putting "1" back gives later
        // tests the value the other tests assume.
        UrlContent.IS_TAX = "1";
    }

    private static DetailsActivity open(String code) {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("code", code)).setup().get();
        Net.settle();
        return details;
    }

    private static String text(DetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderShowsItsValuesAndWhatIsLeft() {
        // A waybill of 45.00 is added under O003 before the screen opens, so the loaded amount and
        // what is left are counted with it.
        JsonObject waybill = new JsonObject();
        waybill.addProperty("mainOrderCode", "O003");
        waybill.addProperty("loadQuantity", "45.00");
        server.table("waybills").add(waybill);
        DetailsActivity details = open("O003");
        assertEquals("O003", text(details, R.id.tv_carNumber));
        // Amounts drop a zero fraction and carry the unit 方, so 45.00 shows as 45方.
        assertEquals("45方", text(details, R.id.tv_weight));
        assertEquals("0方", text(details, R.id.tv_lastWeight));
        assertEquals("不计", text(details, R.id.tv_limitWastageAmount));
        assertEquals("3", text(details, R.id.tv_NumberOfCarsRequired));
        assertEquals("2", text(details, R.id.tv_numberOfMissCars));
        assertEquals("2400元", text(details, R.id.tv_allFee));   // 800 元/车 x 3 cars
        assertEquals("2616元", text(details, R.id.tv_taxPayFee));
        assertEquals("煤炭开采", text(details, R.id.tv_industry));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_returnLayout).getVisibility());

        // Set before the second open, whose views are filled with IS_TAX at "0"; the rl_layout row
        // must then be hidden.
        UrlContent.IS_TAX = "0";
        details = open("O002");
        assertEquals(View.GONE, details.findViewById(R.id.rl_layout).getVisibility());
        // For O002 the car count reads 不限, the wastage limit reads 1件, and the highest-price row
        // is hidden.
        assertEquals("不限", text(details, R.id.tv_NumberOfCarsRequired));
        assertEquals("1件", text(details, R.id.tv_limitWastageAmount));
        assertEquals(View.GONE, details.findViewById(R.id.rl_highestPrice).getVisibility());
    }

    @Test
    public void theLoadingQrExpandsAndOpens() {
        DetailsActivity details = open("O001");
        ExpandableLayout loadQR = details.findViewById(R.id.el_loadQR);
        // One click on cl_loadQR must expand el_loadQR and swap iv_arrow1 to the up arrow.
        details.findViewById(R.id.cl_loadQR).performClick();
        assertTrue(loadQR.isExpanded());
        assertEquals(R.mipmap.arrow_up, shadowOf(((ImageView) details.findViewById(R.id.iv_arrow1)).getDrawable())
                .getCreatedFromResId());
        Net.settle();   // ButterKnife takes the next click once the looper has run
        details.findViewById(R.id.iv_loadQR).performClick();
        Net.settle();
        Intent qr = shadowOf(details).getNextStartedActivity();
        assertEquals(QRActivity.class.getName(), qr.getComponent().getClassName());
        // The QR url is the server url plus qr/load_, the order code and .png, here
        // qr/load_O001.png.
        assertEquals(server.url() + "qr/load_O001.png", qr.getStringExtra("url"));
    }

    @Test
    public void theAttachmentRowsOpenTheirViewersOrAreHidden() {
        // Saved so the finally block restores the route that the later open("O001") needs.
        String url = UrlContent.SUPPLY_LIST_URL;
        try {
            // A path with no route on the server, so the order request fails and no order reaches
            // the screen.
            UrlContent.SUPPLY_LIST_URL = UrlContent.BASE_URL + "down";
            DetailsActivity failed = open("O001");   // no order came: the rows open nothing
            failed.findViewById(R.id.rl_attachmentImg).performClick();
            Net.settle();
            failed.findViewById(R.id.rl_attachmentPDF).performClick();
            // Neither attachment row starts an activity when no order has loaded.
            assertNull(shadowOf(failed).getNextStartedActivity());
        } finally {
            UrlContent.SUPPLY_LIST_URL = url;
        }
        // The attachment string starts with a comma; the viewer gets just the two urls, so the
        // empty first entry is dropped.
        server.find("orders", "code", "O001").addProperty("attachment", ",http://h/a.jpg,http://h/b.jpg");
        DetailsActivity details = open("O001");
        // With only these two image urls, the PDF row is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.rl_attachmentPDF).getVisibility());
        details.findViewById(R.id.rl_attachmentImg).performClick();
        Net.settle();
        Intent pictures = shadowOf(details).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), pictures.getComponent().getClassName());
        // The picture viewer takes its list under imageUrls, unlike the imageList extra
        // ViewPagerActivity gets.
        assertEquals(Arrays.asList("http://h/a.jpg", "http://h/b.jpg"), pictures.getSerializableExtra("imageUrls"));
    }
}
