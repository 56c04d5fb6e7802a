/*
 * Tests WaybillListActivity on the waybills of order O001, opened and settled in setUp. list()
 * gives the RecyclerView a fixed 480 by 20000 pixel layout so rows and the load-more footer get
 * view holders; row() lays out, settles and returns one row. shown(), click() and confirm() read a
 * row's status and visible buttons, press a row button and press the confirm popup. field() reads
 * a waybill back from the server, so tests check what an action stored, not only what the row
 * shows. Row positions follow the seed order: position 2 is W003 and position 4 is W005.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.image.UploadImageActivity;
import com.lanvalor.wuche_shipper.my_supply.DetailsActivity;
import com.xu.xbase.bases.Net;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stub.server.ShipperServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaybillListActivityTest {
    /**
     * Reset and reseeded in setUp for each test.
     */
    private ShipperServer server;
    private WaybillListActivity activity;

    @Before
    public void setUp() {
        server = Net.server();
        activity = Robolectric.buildActivity(WaybillListActivity.class, new Intent().putExtra("mainOrderCode", "O001")).setup().get();
        Net.settle();
    }

    /** Lays out every row and the load-more footer. */
    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Each spec is the size OR-ed with EXACTLY; the 20000 height lets rows far down the list
        // still get holders.
        list.measure(480 | View.MeasureSpec.EXACTLY, 20000 | View.MeasureSpec.EXACTLY);
        list.layout(0, 0, 480, 20000);
        return list;
    }

    private View row(int position) {
        RecyclerView list = list();
        // Laying out can show the footer, which asks for the next page, so the network is settled
        // before the row is read.
        Net.settle();
        // Null, and so a NullPointerException here, for a position that has no laid-out holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's status and the buttons that show. */
    private String shown(int position) {
        View row = row(position);
        StringBuilder shown = new StringBuilder(((TextView) row.findViewById(R.id.tv_status)).getText());
        // The buttons are siblings of ll_loading; every visible one is added in child order after
        // the status, and each must be a TextView or the cast throws.
        ViewGroup buttons = (ViewGroup) row.findViewById(R.id.ll_loading).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++)
            if (buttons.getChildAt(i).getVisibility() == View.VISIBLE)
                shown.append(',').append(((TextView) buttons.getChildAt(i)).getText());
        return shown.toString();
    }

    private void click(int position, int id) {
        row(position).findViewById(id).performClick();
        Net.settle();
    }

    private void confirm() {
        // The confirm popup is found as the application's latest PopupWindow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        Net.settle();
    }

    private String field(String code, String name) {
        // Finds the waybill by orderCode and reads one field as a string; an absent waybill or
        // field throws.
        return server.find("waybills", "orderCode", code).get(name).getAsString();
    }

    @Test
    public void rowsShowTheirStatusAndButtonsAndTheTabsFilter() {
        // Rows 0 and 1 share a status but differ in 取消运单 and 同意取消; later statuses add proof
        // re-uploads, prepay, settle and review buttons.
        assertEquals("已接单,装货凭证,卸货凭证,取消运单,投诉,投诉记录,转单", shown(0));
        assertEquals("已接单,装货凭证,卸货凭证,同意取消,投诉,投诉记录,转单", shown(1));
        assertEquals("已装货,装货凭证,卸货凭证,重传装货凭证,预付运费,投诉,投诉记录,转单", shown(3));
        assertEquals("已卸货,装货凭证,卸货凭证,重传装货凭证,重传卸货凭证,结算,查看评价,投诉,投诉记录,转单", shown(5));

        // The tab strip is the first child of tab_layout, and its children are the tabs in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        Net.settle();
        // The fourth tab asks with status=3, and its first row is then W005.
        assertEquals("3", server.requests().get(server.requests().size() - 1).param("status"));
        assertEquals("W005", ((TextView) row(0).findViewById(R.id.tv_orderNumber)).getText().toString());
        tabs.getChildAt(4).performClick();
        Net.settle();
        // The fifth tab lists nothing, which shows default_img.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.default_img).getVisibility());

        activity.findViewById(R.id.tv_right_text).performClick();
        Net.settle();   // ButterKnife takes the next click once the looper has run
        // The right-hand text opens DetailsActivity for the order this list was opened with.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("O001", details.getStringExtra("code"));
    }

    @Test
    public void aConfirmedActionChangesTheWaybillAndItsRowOrIsRefused() {
        // Confirming load on W003 stores isLoadingConfirm 1 on the server, and the row redraws
        // with the 已装货 buttons of row 3.
        click(2, R.id.ll_loadConfirm);
        confirm();
        assertEquals("1", field("W003", "isLoadingConfirm"));
        assertEquals("已装货,装货凭证,卸货凭证,重传装货凭证,预付运费,投诉,投诉记录,转单", shown(2));

        server.find("waybills", "orderCode", "W005").addProperty("isUnloadingConfirm", 1);   // done meanwhile
        // The click and confirm still go through the row; the server then refuses, and the refusal
        // shows as a toast.
        click(4, R.id.ll_unloadConfirm);
        confirm();
        assertEquals("该运单当前不能进行此操作", ShadowToast.getTextOfLatestToast());

        click(0, R.id.ll_transferOrder);
        confirm();
        // Transfer starts a driver pick for a result; answering DRIVER_CODE with partyCode D002
        // reassigns W001, whose row then names driver 孙浩.
        Intent picking = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picking, DesignatedDriverActivity.DRIVER_CODE, new Intent().putExtra("partyCode", "D002"));
        Net.settle();
        assertEquals("孙浩", ((TextView) row(0).findViewById(R.id.tv_driverName)).getText().toString());
    }

    @Test
    public void phoneDialsAndProofsAreShownOrReplaced() {
        click(0, R.id.iv_phone);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The phone icon dials rather than calls, with the driver's number.
        assertEquals(Intent.ACTION_DIAL + " tel:13700000001", dial.getAction() + " " + dial.getData());

        click(2, R.id.ll_loading);
        // The loading proof opens the viewer with its one stored image.
        assertEquals(Collections.singletonList(server.url() + "files/load.png"),
                shadowOf(activity).getNextStartedActivity().getSerializableExtra("imageList"));

        click(4, R.id.ll_reUnload);
        // Re-uploading the unload proof starts UploadImageActivity for a result with the current
        // image url; the url it returns is stored on W005.
        Intent uploading = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(server.url() + "files/unload.png", uploading.getStringExtra("url"));
        shadowOf(activity).receiveResult(uploading, UploadImageActivity.UPLOAD_IMAGE_CODE, new Intent().putExtra("url", "http://h/new.png"));
        Net.settle();
        assertEquals("http://h/new.png", field("W005", "unloadingImg"));

        click(5, R.id.ll_complaintRecord);
        // The complaint record opens an alert dialog with the complaint's time and text.
        assertEquals("2025-06-01 12:00 货主投诉司机", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aFailedPageIsAskedAgain() {
        // Five copies of W001, named W100 to W104, bring the 6 seeded waybills to 11. Page 1 holds
        // positions 0 to 9, so after page 2 fails, position 10 is the footer; once page 2 loads,
        // the count is 11 rows plus the footer, 12.
        for (int i = 0; i < 5; i++) {
            JsonObject waybill = server.find("waybills", "orderCode", "W001").deepCopy();
            waybill.addProperty("orderCode", "W10" + i);
            server.table("waybills").add(waybill);
        }
        // Reloads page 1 so the copies are in the list.
        activity.onRefresh();
        Net.settle();
        String url = UrlContent.WAYBILL_URL;
        try {
            // Page 2 is asked at a path without a route, so it fails; the real url is put back
            // before the retry.
            UrlContent.WAYBILL_URL = UrlContent.BASE_URL + "down";
            list();   // page 2 fails
            Net.settle();
            UrlContent.WAYBILL_URL = url;
            list().findViewHolderForAdapterPosition(10).itemView.performClick();   // its footer asks again
            // Lays out and settles so the retried page's reply is in the list.
            row(0);
            // The retry asks for page 2 again, not page 1.
            assertEquals("2", server.requests().get(server.requests().size() - 1).param("pageNum"));
            assertEquals(11 + 1, list().getAdapter().getItemCount());   // both pages and the footer
        } finally {
            UrlContent.WAYBILL_URL = url;
        }
    }
}
