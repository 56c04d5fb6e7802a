/*
 * Exercises the common route list: paging, search, delete, returning a picked route and recovering
 * from failed loads. open builds the screen and settles its first load. list lays the RecyclerView
 * out so every row and the load-more footer are bound and clickable, and binding the footer asks
 * for the next page. The server holds eleven routes, R011 newest and R001 oldest, served ten to a
 * page.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.Net;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.ShipperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonSitActivityTest {
    private ShipperServer server;

    @Before
    public void setUp() {
        server = Net.server();
    }

    /**
     * intent may be null for a plain launch; the settle lets the first page reach the adapter
     * before the test reads it.
     */
    static CommonSitActivity open(Intent intent) {
        CommonSitActivity activity = Robolectric.buildActivity(CommonSitActivity.class, intent).setup().get();
        Net.settle();
        return activity;
    }

    /** Lays out every row and the load-more footer. */
    static RecyclerView list(CommonSitActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Sizes are combined with EXACTLY the way MeasureSpec packs size and mode: 480 wide, 20000
        // tall.
        list.measure(480 | View.MeasureSpec.EXACTLY, 20000 | View.MeasureSpec.EXACTLY);
        list.layout(0, 0, 480, 20000);
        // Binding the footer can start a load-more request; its reply is settled here.
        Net.settle();
        return list;
    }

    static List<CommonRouteBean> rows(CommonSitActivity activity) {
        return ((CommonSitAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void listsNewestFirstAndLoadsTheNextPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opened through the main screen's button, so the intent that screen builds is the one
        // used.
        main.findViewById(R.id.tv_commonSit).performClick();
        CommonSitActivity activity = open(shadowOf(main).getNextStartedActivity());
        assertEquals(10, rows(activity).size());
        assertEquals("R011", rows(activity).get(0).getCode());

        list(activity);
        // Page 2 holds the one remaining route, R001, appended after the first ten; request 1
        // asked for it.
        assertEquals(11, rows(activity).size());
        assertEquals("R001", rows(activity).get(10).getCode());
        assertEquals("2", server.requests().get(1).param("pageNum"));
        assertEquals(2, server.requests().size());   // the last page ends load more

        activity.onResume();   // back from adding or editing: the first page again
        Net.settle();
        // Request 2 is the reload on resume, back at page 1.
        assertEquals("1", server.requests().get(2).param("pageNum"));
        assertEquals("R011", rows(activity).get(0).getCode());
    }

    private static void search(CommonSitActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_searchContent)).setText(text);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.iv_search).performClick();
        Net.settle();
    }

    @Test
    public void searchesRefusesAnEmptySearchAndRefreshDropsTheFilter() {
        CommonSitActivity activity = open(null);
        // An empty field is refused with a toast and sends nothing: the count is still the first
        // load alone.
        activity.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests().size());

        search(activity, "周杰");
        // The search narrows the list to the one matching route, R009; a search with no match
        // empties it and shows default_img.
        assertEquals(1, rows(activity).size());
        assertEquals("R009", rows(activity).get(0).getCode());

        search(activity, "无此路线");
        assertEquals(0, rows(activity).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.default_img).getVisibility());

        // Refresh reloads page 1 without the search text, so ten rows come back and the image
        // hides again.
        activity.onRefresh();
        Net.settle();
        assertEquals(10, rows(activity).size());
        assertEquals(View.GONE, activity.findViewById(R.id.default_img).getVisibility());
    }

    @Test
    public void deletesAfterTheConfirm() {
        CommonSitActivity activity = open(null);
        // Row 1 is R010; its delete button opens a confirm popup, read back as the latest popup
        // window.
        list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
        Net.settle();
        ShipperServer.Req delete = server.requests().get(server.requests().size() - 1);
        assertEquals("DELETE R010", delete.method + " " + delete.param("codes"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The list reloads: ten routes remain, so R009 moves up to row 1.
        assertEquals(10, rows(activity).size());
        assertEquals("R009", rows(activity).get(1).getCode());
        assertNull(server.find("commonRoutes", "code", "R010"));

        search(activity, "周杰");   // the only row, and with it the load-more footer, goes
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
        Net.settle();
        // With no data the RecyclerView lays out no child at all, footer included.
        assertEquals(0, list(activity).getChildCount());
        assertEquals(0, rows(activity).size());
    }

    @Test
    public void aPickedRouteGoesBackUnder105Or131ForBoxRoutes() {
        CommonSitActivity activity = open(null);
        // Tapping a row finishes with the route as the "bean" extra under code 105.
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(105, shadowOf(activity).getResultCode());
        CommonRouteBean bean = (CommonRouteBean) shadowOf(activity).getResultIntent().getSerializableExtra("bean");
        assertEquals("徐强", bean.getConsignorName());

        // With boxType 1 the list holds other routes, B001 first, and a tap returns them under
        // 131.
        activity = open(new Intent(RuntimeEnvironment.getApplication(), CommonSitActivity.class).putExtra("boxType", 1));
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(131, shadowOf(activity).getResultCode());
        bean = (CommonRouteBean) shadowOf(activity).getResultIntent().getSerializableExtra("bean");
        assertEquals("B001", bean.getCode());
    }

    @Test
    public void failedLoadsStopTheSpinnerAndTheFailedPageIsAskedAgain() {
        String url = UrlContent.COMMON_ROUTE_URL;
        try {
            // A URL the server fails, so the first load fails; it is restored before the pull.
            UrlContent.COMMON_ROUTE_URL = UrlContent.BASE_URL + "down";
            CommonSitActivity activity = open(null);
            SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_layout);
            UrlContent.COMMON_ROUTE_URL = url;
            // The spinner is set by hand as a pull would; both the successful and the failed
            // refresh must clear it.
            swipe.setRefreshing(true);   // a pull after the first load failed
            activity.onRefresh();
            Net.settle();
            assertFalse(swipe.isRefreshing());
            assertEquals(10, rows(activity).size());

            UrlContent.COMMON_ROUTE_URL = UrlContent.BASE_URL + "down";
            swipe.setRefreshing(true);
            activity.onRefresh();
            Net.settle();
            assertFalse(swipe.isRefreshing());
            // Laying out binds the footer, whose page-2 request fails while the URL is still the
            // failing one.
            list(activity);   // page 2 fails
            UrlContent.COMMON_ROUTE_URL = url;
            // Position 10 is the footer after ten rows; a tap on it asks for page 2 again.
            list(activity).findViewHolderForAdapterPosition(10).itemView.performClick();   // its footer asks again
            list(activity);
            // The retry asked for page 2, not page 1, and its route was appended.
            assertEquals("2", server.requests().get(server.requests().size() - 1).param("pageNum"));
            assertEquals(11, rows(activity).size());
        } finally {
            // The URL is static, so it is put back even if an assert throws.
            UrlContent.COMMON_ROUTE_URL = url;
        }
    }
}
