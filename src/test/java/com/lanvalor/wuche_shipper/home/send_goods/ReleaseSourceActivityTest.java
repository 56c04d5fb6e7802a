/*
 * Drives the publish form, ReleaseSourceActivity, under Robolectric against the stub ShipperServer
 * that Net.server() hands out, and checks both the toasts the form shows and the rows the server
 * ends up holding. form() opens the form the way MainActivity starts it, and open() does the same
 * for any intent; click, result, pickOption and pickDay stand in for the user and for the child
 * screens. fill() builds on these to enter a complete order, and place() submits it and returns
 * the newest stored order. The tests call Net.settle() after anything that may reach the server,
 * so replies have landed before the screen is read. tearDown puts back the static UrlContent flags
 * that some tests change, so they cannot leak into later tests.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerBean;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.luck.picture.lib.PictureSelectorActivity;
import com.xu.xbase.bases.Net;
import com.xu.xbase.tools.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Calendar;

import stub.server.ShipperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseSourceActivityTest {
    /**
     * Used where a test needs a Context without an activity: the content resolver for the OCR
     * image and the intent that opens an existing order.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ShipperServer server;

    @Before
    public void setUp() {
        // Each test gets the server from Net.server(); its tables and request log are what the
        // assertions read.
        server = Net.server();
    }

    @After
    public void tearDown() {
        // Tests switch CHOOSE_MAP to "1" and IS_TAX to "0"; both are static, so they are restored
        // here whether or not the test passed.
        UrlContent.CHOOSE_MAP = "0";
        UrlContent.IS_TAX = "1";
    }

    /** The form as MainActivity opens it, once its dictionaries and defaults have come in. */
    private ReleaseSourceActivity form() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records the started intent; taking it from MainActivity's shadow gives
        // the form exactly the extras MainActivity supplies.
        main.findViewById(R.id.tv_releaseSource).performClick();
        return open(shadowOf(main).getNextStartedActivity());
    }

    private static ReleaseSourceActivity open(Intent intent) {
        // setup() runs create, start and resume; the settle after it lets the form's startup loads
        // of dictionaries and defaults arrive before any assertion.
        ReleaseSourceActivity form = Robolectric.buildActivity(ReleaseSourceActivity.class, intent).setup().get();
        Net.settle();
        return form;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        // Runs work already posted to the main thread, such as a dialog being dismissed, so the
        // click lands on the screen's current state.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        Net.settle();
    }

    /** Clicks the row that opens a child screen and hands back the child's result. */
    private static void result(Activity form, int id, int code, Intent data) {
        click(form, id);
        // The child screen is never built: the recorded intent, with its request code, is answered
        // directly with the given result code and data. If the click started nothing, the lookup
        // returns null and the test fails here.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, code, data);
        Net.settle();
    }

    /**
     * One big type holding one small type, coded 101; that code is what the placed order must
     * carry as coalType.
     */
    private static final SelectGoodsBean GOODS = JsonUtils.GsonToBean("{goodsTypeName:'煤炭',goodsTypeCode:'1',"
            + "smallTypes:[{smallTypeName:'动力煤',smallTypeCode:'101'}]}", SelectGoodsBean.class);

    private CommonRouteBean route(String code) {
        // Round-trips the stub row through JSON so the form receives the same bean type the route
        // screen would send back.
        return JsonUtils.GsonToBean(server.find("commonRoutes", "code", code).toString(), CommonRouteBean.class);
    }

    private static void pickOption(int index) {
        // Clicks a row of the most recently shown list dialog, passing the index as both position
        // and id.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, index, index);
        Net.settle();
    }

    /**
     * Dates are counted from today, so they stay in the future on any run; fill() uses 1 and 2
     * days so loading comes before unloading.
     */
    private static void pickDay(Activity form, int id, int daysAhead) {
        click(form, id);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search that returns the first view of the given type, the starting view
     * included, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        // The instanceof test is part of the loop condition, so a leaf view ends the search at
        // once without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }

    private void fillRouteGoodsAndIndustry(ReleaseSourceActivity form) {
        // Route, goods and industry are answered in this order, each with the result code the form
        // expects for that row.
        result(form, R.id.tv_commentSit, 105, new Intent().putExtra("bean", route("R002")));
        result(form, R.id.ll_layout1, 101, new Intent().putExtra("bean", GOODS));
        result(form, R.id.ll_layout, 128, new Intent().putExtra("industryList", "I01,I0101")
                .putExtra("industryCode", "I0101").putExtra("industryName", "煤炭开采"));
    }

    /** Everything a new order needs, 30 of the cargo on route R002, short of placing it. */
    private void fill(ReleaseSourceActivity form) {
        fillRouteGoodsAndIndustry(form);
        ((EditText) form.findViewById(R.id.et_cargoNumber)).setText("30");
        ((EditText) form.findViewById(R.id.et_unitPriceOfGoods)).setText("500");
        ((EditText) form.findViewById(R.id.et_freightUnitPrice)).setText("80");
        ((EditText) form.findViewById(R.id.et_boxNum)).setText("XH001");
        // Latest loading time tomorrow, latest unloading time the day after.
        pickDay(form, R.id.ll_timeLayout1, 1);
        pickDay(form, R.id.ll_timeLayout2, 2);
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
    }

    private JsonObject place(ReleaseSourceActivity form) {
        // A new order must go out as POST; the newest row of the orders table is then taken to be
        // the one just placed.
        click(form, R.id.btn_placeOrder);
        assertEquals("POST", server.requests().get(server.requests().size() - 1).method);
        return server.table("orders").get(server.table("orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void aFullOrderIsPlacedWithWhatWasEntered() {
        ReleaseSourceActivity form = form();
        // Defaults that the form shows as soon as it has loaded, before anything is entered.
        assertEquals("吨", text(form, R.id.tv_cargoUnit));
        assertEquals("元/吨", text(form, R.id.tv_freightUnit));
        assertTrue(((SwitchCompat) form.findViewById(R.id.sc_switch5)).isChecked());
        fill(form);
        JsonObject order = place(form);
        // A successful placement closes the form.
        assertTrue(form.isFinishing());
        // Times and distance are read back from the screen, because they depend on today's date
        // and on the distance the form computed; the unit 公里 is stripped, since the order stores a
        // bare number.
        String[][] expected = {{"shipperSubdivisionCode", "320106"}, {"consigneeSubdivisionCode", "320508"},
                {"coalType", "101"}, {"industryCode", "I0101"}, {"weight", "30"}, {"coalUnit", "1"}, {"coalPrice", "500"},
                {"price", "80"}, {"isTrunk", "1"}, {"limitWastageType", "0"}, {"limitWastageAmount", "0"},
                {"coalNumber", "0"}, {"boxNum", "XH001"}, {"maxPrice", "0"}, {"transportType", "1"},
                {"lastLoadingTime", text(form, R.id.tv_startTime)}, {"lastUnloadingTime", text(form, R.id.tv_endTime)},
                {"distance", text(form, R.id.tv_distance).replace("公里", "")}, {"isInvoice", "1"}};
        // The field name serves as the assertion message, so a failure names the field that
        // differs.
        for (String[] field : expected)
            assertEquals(field[0], field[1], order.get(field[0]).getAsString());
        assertTrue(order.get("code").getAsString().startsWith("SO"));
    }

    @Test
    public void aFeeByDistanceIsSentCutToTwoDecimals() {
        ReleaseSourceActivity form = form();
        fill(form);
        // Picking upstream customer U002 is what adds a fee to the order.
        result(form, R.id.ll_upstreamCustomerLayout, 107, new Intent().putExtra("data", JsonUtils.GsonToBean(
                server.find("upstreamCustomers", "userCode", "U002").toString(), UpstreamCustomerBean.RecordsBean.class)));
        String fee = place(form).get("inFee").getAsString();
        // 0.5 a ton and km × 30 tons × the distance, which has more decimals than the field keeps
        double distance = Double.parseDouble(text(form, R.id.tv_distance).replace("公里", ""));
        // The fee must have exactly two decimals. For example, a distance of 195.4321 gives 15 ×
        // 195.4321 = 2931.4815, sent as 2931.48; the 0.1 tolerance absorbs the dropped digits.
        assertTrue(fee, fee.matches("\\d+\\.\\d\\d") && Math.abs(Double.parseDouble(fee) - 15 * distance) < 0.1);
    }

    @Test
    public void theSubmitChecksRefuseInTheirOrder() {
        ReleaseSourceActivity form = form();
        // An empty form is refused first for the route; each later step fixes only the last
        // complaint, so the next toast shows which check comes next.
        click(form, R.id.btn_placeOrder);
        assertEquals("请选择配送路线", ShadowToast.getTextOfLatestToast());
        result(form, R.id.tv_commentSit, 105, new Intent().putExtra("bean", route("R002")));
        click(form, R.id.btn_placeOrder);
        assertEquals("请选择货物名称", ShadowToast.getTextOfLatestToast());
        result(form, R.id.ll_layout1, 101, new Intent().putExtra("bean", GOODS));
        click(form, R.id.btn_placeOrder);
        assertEquals("请选择货物所属行业", ShadowToast.getTextOfLatestToast());
        UrlContent.IS_TAX = "0";   // no industry asked for
        click(form, R.id.btn_placeOrder);
        assertEquals("请输入货物数量", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_cargoNumber)).setText("30");
        ((EditText) form.findViewById(R.id.et_unitPriceOfGoods)).setText("500");
        ((EditText) form.findViewById(R.id.et_freightUnitPrice)).setText("80");
        click(form, R.id.tv_freightUnit);
        pickOption(1);   // 元/车 needs a car count
        click(form, R.id.btn_placeOrder);
        assertEquals("请填写车数", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts may have reached the order endpoint.
        for (ShipperServer.Req req : server.requests())
            assertTrue(req.path, !req.path.equals("/shipper/order"));
    }

    @Test
    public void savedDefaultsFillTheForm() {
        // Added before the form opens, so the form fills itself from these saved defaults.
        JsonObject saved = JsonUtils.GsonToBean("{code:'D1',coalBigType:'1',coalBigTypeName:'煤炭',coalType:'102',"
                + "coalTypeName:'焦煤',coalUnit:'2',coalUnitName:'件',weight:'12.7',coalPrice:'20',limitWastageType:'3',"
                + "limitWastageTypeName:'件',limitWastageAmount:'1',price:'9',isTrunk:'2',isTrunkName:'元/件',isInsure:'0',"
                + "pushVehicleUse:'4.2米',billingType:'2',billingTypeName:'按卸车量',coalName:'',isQuote:'1',maxPrice:'15'}",
                JsonObject.class);
        server.table("defaultSettings").add(saved);
        ReleaseSourceActivity form = form();
        assertEquals("焦煤", text(form, R.id.tv_goodsName));
        // The saved weight is 12.7, but with unit 件 only the whole part 12 is shown.
        assertEquals("12", text(form, R.id.et_cargoNumber));
        assertEquals("件", text(form, R.id.tv_cargoUnit));
        assertEquals("元/件", text(form, R.id.tv_freightUnit));
        assertEquals("1", text(form, R.id.et_reasonableLoss));
        assertEquals("15", text(form, R.id.et_highestOffer));
        assertEquals("4.2米", text(form, R.id.tv_carType));
        // The form's last load is the loss-type list limitWastageType2, matching the saved unit 2
        // rather than the saved limitWastageType 3.
        assertEquals("limitWastageType2", server.requests().get(server.requests().size() - 1).param("types"));
    }

    @Test
    public void cargoUnit2ReloadsTheFreightAndLossLists() {
        ReleaseSourceActivity form = form();
        // Picking the second cargo unit carries the freight and loss units along and limits the
        // quantity field to whole numbers.
        click(form, R.id.tv_cargoUnit);
        pickOption(1);
        assertEquals("件", text(form, R.id.tv_cargoUnit));
        assertEquals("元/件", text(form, R.id.tv_freightUnit));
        assertEquals("不计", text(form, R.id.tv_reasonableLossUnit));
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) form.findViewById(R.id.et_cargoNumber)).getInputType());
        click(form, R.id.tv_reasonableLossUnit);
        // After the change the loss-unit dialog offers two options.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }

    @Test
    public void aCommonRouteSetsTheDistanceInBothMapModes() {
        // R010's coordinates are those of its two places: both ways give the same distance
        ReleaseSourceActivity form = form();
        // In the default map mode the distance comes from the /map/distance request.
        result(form, R.id.tv_commentSit, 105, new Intent().putExtra("bean", route("R010")));
        String byAddress = text(form, R.id.tv_distance);
        assertEquals("/map/distance", server.requests().get(server.requests().size() - 1).path);

        // A fresh form is opened after the flag changes, and that form uses the route's stored
        // coordinates.
        UrlContent.CHOOSE_MAP = "1";
        form = form();
        result(form, R.id.tv_commentSit, 105, new Intent().putExtra("bean", route("R010")));
        ShipperServer.Req last = server.requests().get(server.requests().size() - 1);
        // The shipper's coordinates are sent as longitude,latitude in shipperGrid.
        assertEquals("120.62,31.31", last.param("shipperGrid"));
        assertEquals(byAddress, text(form, R.id.tv_distance));
        // Both modes must produce the same distance, in the 190s of 公里.
        assertTrue(byAddress, byAddress.matches("19\\d\\.\\d+公里"));
    }

    @Test
    public void anEchoedOrderShowsItsReturnBoxAndIsSentWithPut() {
        SupplyBean.RecordsBean order = JsonUtils.GsonToBean(server.find("orders", "code", "O003").toString(),
                SupplyBean.RecordsBean.class);
        // Opening with a stored order and type 1 puts the form in edit mode without going through
        // MainActivity.
        ReleaseSourceActivity form = open(new Intent(app, ReleaseSourceActivity.class).putExtra("bean", order).putExtra("type", 1));
        assertEquals("修改", text(form, R.id.btn_placeOrder));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_returnAddressLayout).getVisibility());
        assertEquals("浙江省杭州市萧山区市心中路300号", text(form, R.id.tv_returnShipperAddress));
        ((EditText) form.findViewById(R.id.et_cargoNumber)).setText("50");
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        click(form, R.id.btn_placeOrder);
        // Editing sends PUT, which updates O003 in place rather than adding a row.
        assertEquals("PUT", server.requests().get(server.requests().size() - 1).method);
        JsonObject kept = server.find("orders", "code", "O003");
        assertEquals("50", kept.get("weight").getAsString());
        // isInvoice stays 0 and the unload address survives, although the checkbox was set and the
        // address was never shown.
        assertEquals("0", kept.get("isInvoice").getAsString());
        assertEquals("南京港码头1号", kept.getAsJsonObject("signAdressMsges").get("detailedAddress").getAsString());
    }

    @Test
    public void anOrderPickedFromAllOrdersIsEditedUnderItsCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_editSource).performClick();
        // MainActivity asks for the order list for a result; the list's answer is passed back to
        // MainActivity, which then starts the form.
        Intent listing = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity list = Robolectric.buildActivity(FrequentShipmentsActivity.class, listing).setup().get();
        Net.settle();
        assertEquals("我的货源", text(list, R.id.title));
        ListView rows = list.findViewById(R.id.lv_list);
        assertEquals(3, rows.getCount());   // O002 is not an often-used order
        // Row 1 is O002.
        rows.performItemClick(null, 1, 1);   // newest first: O003, O002, O001
        shadowOf(main).receiveResult(listing, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The form opens with what MainActivity put into its intent after reading the list's
        // result.
        ReleaseSourceActivity form = open(shadowOf(main).getNextStartedActivity());
        assertEquals("修改", text(form, R.id.btn_placeOrder));
        assertEquals("200", text(form, R.id.et_cargoNumber));
        ((EditText) form.findViewById(R.id.et_cargoNumber)).setText("150");
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        click(form, R.id.btn_placeOrder);
        assertEquals("PUT", server.requests().get(server.requests().size() - 1).method);
        assertEquals("150", server.find("orders", "code", "O002").get("weight").getAsString());
        // Still three orders: the edit replaced O002 instead of adding a new one.
        assertEquals(3, server.table("orders").size());
    }

    @Test
    public void ocrFillsTheFormFromAnUploadedImage() throws Exception {
        // A template image from the server is registered under a media Uri, with storage
        // permission granted, so the picture selector can list and read it.
        byte[] template = server.fileBytes("ocr_template.png");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "order.png");
        Uri photo = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(template));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ReleaseSourceActivity form = form();
        click(form, R.id.tv_ocr);
        // The OCR popup's first option starts the picture selector for a result.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_text1).performClick();
        Intent picking = shadowOf(form).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, picking).setup().get();
        find(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 1, 1);
        // The selector's real result is handed back to the form; a second popup then asks for
        // confirmation before the recognised fields are filled in.
        shadowOf(form).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Net.settle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        Net.settle();

        assertEquals("张伟", text(form, R.id.tv_shipperName));
        assertEquals("动力煤", text(form, R.id.tv_goodsName));
        assertEquals("30", text(form, R.id.et_cargoNumber));
        assertEquals("元/吨", text(form, R.id.tv_freightUnit));
        // The time comes from the template image, not from today's date.
        assertEquals("2027-01-05 08:00:00", text(form, R.id.tv_startTime));
    }
}
