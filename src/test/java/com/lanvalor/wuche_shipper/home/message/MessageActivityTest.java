/*
 * Checks the message list opened from the main screen: how rows show their kind and read state,
 * what a tap opens, and recovery from failed loads. setUp opens the list and lays out every row,
 * so page 2 is already loaded. row lays the list out again before each lookup so positions stay
 * bound after the data changes. open clicks a row and returns the screen it started.
 */
package com.lanvalor.wuche_shipper.home.message;

import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.xu.xbase.bases.Net;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ShipperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    /**
     * Screens started by a row tap are looked up on the application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ShipperServer server;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = Net.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_message).performClick();
        Net.settle();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Net.settle();
        list = messages.findViewById(R.id.recyclerView);
        row(0);   // lays out every row and the load-more footer, which asks for page 2
        Net.settle();
    }

    private View row(int position) {
        list.measure(480 | View.MeasureSpec.EXACTLY, 20000 | View.MeasureSpec.EXACTLY);
        list.layout(0, 0, 480, 20000);
        // Throws when the position is not bound, so callers only ask for rows that are laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /** Opens the row's message; the screen it starts, or null. */
    private Intent open(int position) {
        row(position).performClick();
        Net.settle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rowsShowBusinessOrSystemAndReadOrUnread() {
        // The footer laid out in setUp already asked for page 2.
        assertEquals("2", server.requests().get(server.requests().size() - 1).param("pageNum"));
        assertEquals(12 + 1, list.getAdapter().getItemCount());   // both pages and the footer
        assertEquals("业务消息", text(0, R.id.tv_title));
        // A business row shows rl_layout and hides tv_read1, and an unread one says so in x_red.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.rl_layout).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_read1).getVisibility());
        assertEquals("未读", text(0, R.id.tv_read2));
        assertEquals(app.getResources().getColor(R.color.x_red), ((TextView) row(0).findViewById(R.id.tv_read2)).getCurrentTextColor());
        assertEquals("已读", text(1, R.id.tv_read2));
        assertEquals("系统消息", text(3, R.id.tv_title));
        // Row 3 is a system message: it shows tv_read1 and its content text.
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.tv_read1).getVisibility());
        assertEquals("本月结算已开始", text(3, R.id.tv_content));
    }

    @Test
    public void anUnreadWaybillMessageIsMarkedReadThenOpensTheWaybill() {
        // Row 0 is unread, so opening it first sends a PUT that marks M12 read on the server, then
        // opens waybill W005.
        Intent opened = open(0);
        assertEquals(WaybillInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("W005", opened.getStringExtra("code"));
        assertEquals("PUT", server.requests().get(server.requests().size() - 1).method);
        assertEquals("1", server.find("messages", "code", "M12").get("havaRead").getAsString());
        // The row shows read straight after.
        assertEquals("已读", text(0, R.id.tv_read2));
    }

    @Test
    public void readOrQuoteMessagesOpenTheirScreensAndBadParamsNothing() {
        int sent = server.requests().size();
        Intent opened = open(1);
        assertEquals(sent, server.requests().size());   // already read: no request
        assertEquals(WaybillListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("O001", opened.getStringExtra("mainOrderCode"));
        // A quote message opens the quote screen with the order code.
        opened = open(2);
        assertEquals(QuoteActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("O001", opened.getStringExtra("code"));
        assertNull(open(5));   // params "W003" has no "="
    }

    @Test
    public void failedLoadsStopTheSpinnerAndTheFailedPageIsAskedAgain() {
        String url = UrlContent.MESSAGE_URL;
        try {
            // The first load fails against this URL; it is restored before the pull.
            UrlContent.MESSAGE_URL = UrlContent.BASE_URL + "down";
            MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
            Net.settle();
            list = messages.findViewById(R.id.recyclerView);
            SwipeRefreshLayout swipe = messages.findViewById(R.id.swipe_layout);
            UrlContent.MESSAGE_URL = url;
            swipe.setRefreshing(true);   // a pull after the first load failed
            messages.onRefresh();
            Net.settle();
            // The successful refresh stops the spinner.
            assertFalse(swipe.isRefreshing());

            UrlContent.MESSAGE_URL = UrlContent.BASE_URL + "down";
            swipe.setRefreshing(true);
            messages.onRefresh();
            Net.settle();
            // So does the failed one.
            assertFalse(swipe.isRefreshing());
            // Position 10 is the footer behind page 1's ten rows; binding it asks for page 2,
            // which fails.
            row(10);   // page 2 fails
            Net.settle();
            UrlContent.MESSAGE_URL = url;
            // Tapping the footer asks for page 2 again; row(0) lays the list out so that reply can
            // be settled.
            row(10).performClick();   // its footer asks again
            row(0);
            Net.settle();
            assertEquals("2", server.requests().get(server.requests().size() - 1).param("pageNum"));
            // Both pages, twelve messages, are now in the adapter.
            assertEquals(12, ((MessageAdapter) list.getAdapter()).getData().size());
        } finally {
            // The URL is static, so it is put back even if an assert throws.
            UrlContent.MESSAGE_URL = url;
        }
    }
}
