/*
 * Checks WaybillInfoActivity, TrackActivity and QuoteActivity against seeded server data. open()
 * builds any activity from an intent and settles, so its requests are answered before views are
 * read. Screens that a click starts are built the same way from the intent Robolectric recorded.
 * Toasts carry the refusals for an unknown waybill and for an order without quotes.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.xu.xbase.bases.Net;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaybillInfoActivityTest {
    @Before
    public void setUp() {
        // Resets the seed so the values asserted below match the seeded waybills and quotes.
        Net.server();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Net.settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aWaybillFillsFromTheServerAndOpensItsParts() {
        WaybillInfoActivity info = open(WaybillInfoActivity.class, new Intent().putExtra("code", "W006"));
        // Five fields are joined with spaces so one assertion shows them all: status, code,
        // driver, unload quantity in 吨 and extra fee in 元.
        assertEquals("已卸货 W006 李明 4.99吨 85.5元", text(info, R.id.tv_text) + " " + text(info, R.id.tv_orderNumber) + " "
                + text(info, R.id.tv_driverName) + " " + text(info, R.id.tv_unloadQuantity) + " " + text(info, R.id.tv_extraFee));
        // This waybill shows its insurance-fee row and hides its settle-time row.
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_insuranceFee).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.rl_settleTime).getVisibility());

        // Clicking the extra fee expands the list of its 2 entries.
        info.findViewById(R.id.tv_extraFee).performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.expandable_layout).getVisibility());
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The looper is run between clicks so each click is taken and the intent read next is the
        // one it started.
        Net.settle();
        info.findViewById(R.id.iv_phone).performClick();
        assertEquals("tel:13700000003", shadowOf(info).getNextStartedActivity().getData().toString());
        Net.settle();
        info.findViewById(R.id.rl_vehicleTrajectory).performClick();
        // The trajectory row starts TrackActivity, which is built from that intent and lists 2
        // points.
        ListView track = open(TrackActivity.class, shadowOf(info).getNextStartedActivity()).findViewById(R.id.lv_list);
        assertEquals(2, track.getAdapter().getCount());
        // An item reads time, a full-width space, the address, then longitude and latitude in
        // full-width brackets.
        assertEquals("2025-06-01 11:05　江苏省南京市栖霞区（118.91, 32.1）", track.getAdapter().getItem(0).toString());

        open(WaybillInfoActivity.class, new Intent().putExtra("code", "W404"));
        assertEquals("运单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQuotesOfAnOrderAreListed() {
        // O001 has 3 quotes; each item reads name, plate and phone split by full-width spaces,
        // then on a new line the price per ton and the time.
        ListView quotes = open(QuoteActivity.class, new Intent().putExtra("code", "O001")).findViewById(R.id.lv_list);
        assertEquals(3, quotes.getAdapter().getCount());
        assertEquals("钱进　苏A12345　13700000001\n报价 118元/吨　2025-05-31 18:00", quotes.getAdapter().getItem(0).toString());
        // O002 has no quotes, which shows as the 暂无报价 toast.
        open(QuoteActivity.class, new Intent().putExtra("code", "O002"));
        assertEquals("暂无报价", ShadowToast.getTextOfLatestToast());
    }
}
