/*
 * Drives the route add and edit screen against the ShipperServer that Net.server() returns.
 * Screens are built with Robolectric, fields are typed, child pickers are answered through pick,
 * and Net.settle() runs after each step that sends a request. Requests are checked through the
 * server's record, stored data through find. With CHOOSE_MAP "0" the tests use the region picker;
 * with "1" they use the place search, and only then are coordinates sent.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.xu.xbase.bases.Net;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.ShipperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {
    private ShipperServer server;

    @Before
    public void setUp() {
        server = Net.server();
    }

    @After
    public void tearDown() {
        // CHOOSE_MAP is static and two tests set it to "1"; resetting it keeps map mode from
        // leaking into later tests.
        UrlContent.CHOOSE_MAP = "0";
    }

    /**
     * The most recent request; an empty record would throw, so it is only called after something
     * was sent.
     */
    private ShipperServer.Req lastRequest() {
        return server.requests().get(server.requests().size() - 1);
    }

    private static void click(Activity activity, int id) {
        // Runs pending main-looper work first, such as replies posted to the main thread, so the
        // click acts on the screen's current state.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the child that the click starts, picks its rows in turn and hands its result back. */
    public static void pick(Activity add, int id, Class<? extends Activity> child, String keyword, int... rows) {
        click(add, id);
        // The same intent builds the child and, at the end, matches the result back to this
        // request.
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(child, started.intent).setup().get();
        Net.settle();
        if (keyword != null) {
            type(picker, R.id.et_keyword, keyword);
            click(picker, R.id.tv_search);
            Net.settle();
        }
        // Rows are clicked in order and each reply is settled, since a click may load the list the
        // next row comes from; SelectAddressActivity picks from lv_region, the place search from
        // lv_place.
        for (int row : rows) {
            ListView list = picker.findViewById(child == SelectAddressActivity.class ? R.id.lv_region : R.id.lv_place);
            list.performItemClick(null, row, row);
            Net.settle();
        }
        // Delivers the child's result code and intent to the add screen as if the child had
        // finished.
        shadowOf(add).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void fillPeople(AddAddressActivity add) {
        type(add, R.id.et_name1, "钱一");
        type(add, R.id.et_phone1, "13700000001");
        type(add, R.id.et_name2, "钱二");
        type(add, R.id.et_phone2, "13700000002");
    }

    @Test
    public void addRefusesTheFirstMissingFieldThenPostsAndTheListShowsIt() {
        ActivityController<CommonSitActivity> list = Robolectric.buildActivity(CommonSitActivity.class).setup();
        Net.settle();
        click(list.get(), R.id.tv_right_text);
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        // All fields are empty: the first check refuses with the consignor name toast, and the
        // only request so far is the list's first load.
        click(add, R.id.btn_save);
        assertEquals("请输入发货人姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests().size());

        fillPeople(add);
        // Three region picks per end, rows 0, 0, 1 for tv_sit1 and 1, 0, 0 for tv_sit2; the assert
        // below shows the county codes they yield.
        pick(add, R.id.tv_sit1, SelectAddressActivity.class, null, 0, 0, 1);
        pick(add, R.id.tv_sit2, SelectAddressActivity.class, null, 1, 0, 0);
        type(add, R.id.et_address1, "仓库1号");
        type(add, R.id.et_address2, "仓库2号");
        click(add, R.id.btn_save);
        Net.settle();
        ShipperServer.Req post = lastRequest();
        assertEquals("POST 320115 330106 浙江省杭州市西湖区", post.method + " " + post.param("consignorCountyCode")
                + " " + post.param("consigneeCountyCode") + " " + post.param("consigneeAddress"));
        // With CHOOSE_MAP at "0" no coordinates are posted, and the saved route closes the screen.
        assertFalse(post.params.containsKey("shipperLatitude"));
        assertTrue(add.isFinishing());

        // Resuming the list loads its first page again, which now starts with the new route.
        list.pause().resume();
        Net.settle();
        assertEquals("钱一", CommonSitActivityTest.rows(list.get()).get(0).getConsignorName());
    }

    @Test
    public void editPutsTheRouteByItsCodeAndKeepsItsPointInMapMode() {
        // Map mode, so the edit sends the route's stored coordinates.
        UrlContent.CHOOSE_MAP = "1";
        CommonSitActivity list = CommonSitActivityTest.open(null);
        // Row 0 is the newest route, R011; its modify button opens the add screen for it.
        CommonSitActivityTest.list(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_modify).performClick();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        type(add, R.id.et_name1, "改名");
        click(add, R.id.btn_save);
        Net.settle();
        ShipperServer.Req put = lastRequest();
        // An edit is a PUT keyed by the route code, and the coordinates are the stored ones, since
        // no place was picked.
        assertEquals("PUT R011 30.278 120.62", put.method + " " + put.param("code") + " "
                + put.param("shipperLatitude") + " " + put.param("consigneeLongitude"));
        assertEquals("改名", server.find("commonRoutes", "code", "R011").get("consignorName").getAsString());
    }

    @Test
    public void mapModeSendsThePickedPlacesCoordinates() {
        UrlContent.CHOOSE_MAP = "1";
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        fillPeople(add);
        // Map mode picks through the place search: a keyword, then row 0 of its results, for each
        // end; the first place's name also fills et_address1.
        pick(add, R.id.iv_location1, ChooseAddressActivity.class, "码头", 0);
        pick(add, R.id.iv_location2, ChooseAddressActivity.class, "萧山", 0);
        assertEquals("南京港码头1号", ((EditText) add.findViewById(R.id.et_address1)).getText().toString());
        click(add, R.id.btn_save);
        Net.settle();
        ShipperServer.Req post = lastRequest();
        // Each end sends its picked place's county code and coordinates.
        assertEquals("320106 32.096 118.735 330109 30.165 120.265", post.param("consignorCountyCode") + " "
                + post.param("shipperLatitude") + " " + post.param("shipperLongitude") + " " + post.param("consigneeCountyCode")
                + " " + post.param("consigneeLatitude") + " " + post.param("consigneeLongitude"));
    }
}
