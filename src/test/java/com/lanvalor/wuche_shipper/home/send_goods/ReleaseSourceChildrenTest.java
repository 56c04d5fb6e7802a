/*
 * Opens the publish form's child screens one at a time (adding a route, car type, goods name and
 * default settings) and checks the result code and extras each sends back, since those are all the
 * form reads. Each screen is built straight from an intent, driven through its lists and buttons,
 * and closed by save, which result() checks. Several of these screens keep earlier picks in static
 * collections between openings, and the tests depend on that; tearDown clears them, along with the
 * map mode, so one test's picks and settings never reach another. pick() is the address-picking
 * helper shared with AddAddressActivityTest.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.common_sit.ChooseAddressActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingBean;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.xu.xbase.bases.Net;
import com.xu.xbase.tools.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stub.server.ShipperServer;

import static com.lanvalor.wuche_shipper.home.common_sit.AddAddressActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The publish form's child screens, each through the result it sends back. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseSourceChildrenTest {
    /**
     * Fetched fresh in setUp; the default-setting test reads the row its save stored.
     */
    private ShipperServer server;

    @Before
    public void setUp() {
        server = Net.server();
    }

    @After
    public void tearDown() {
        UrlContent.CHOOSE_MAP = "0";
        // Static picks survive from one screen instance to the next, so they are emptied after
        // every test.
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
        GoodsNameActivity.mMap.clear();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Net.settle();
        return activity;
    }

    /**
     * Joins the texts of several views with single spaces, so a single assertion can check a whole
     * row of fields.
     */
    private static String text(Activity activity, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids)
            text.append(text.length() == 0 ? "" : " ").append(((TextView) activity.findViewById(id)).getText());
        return text.toString();
    }

    /**
     * Clicks each listed row in turn and settles once at the end.
     */
    private static void tap(Activity activity, int list, int... rows) {
        for (int row : rows)
            ((ListView) activity.findViewById(list)).performItemClick(null, row, row);
        Net.settle();
    }

    /**
     * Saves, asserts the result code the screen set and returns its result intent for the test to
     * unpack.
     */
    private static Intent result(Activity activity, int id, int code) {
        activity.findViewById(id).performClick();
        Net.settle();
        assertEquals(code, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void addRouteSetsBothEndsAndKeepsTheRestOfTheOrderInEitherMode() {
        // Coal type and shipper name are not on the route screen; they must come back unchanged
        // inside the returned bean.
        ReleaseSourceBean order = new ReleaseSourceBean();
        order.setCoalType("101");
        order.setShipperName("钱一");
        AddRouteActivity route = open(AddRouteActivity.class, new Intent().putExtra("bean", order));
        // With only the shipper's name known, the first refusal is the missing shipper phone.
        route.findViewById(R.id.btn_save).performClick();
        assertEquals("发货人电话不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) route.findViewById(R.id.et_phone1)).setText("13700000001");
        ((TextView) route.findViewById(R.id.et_name2)).setText("钱二");
        ((TextView) route.findViewById(R.id.et_phone2)).setText("13700000002");
        ((TextView) route.findViewById(R.id.et_address1)).setText("仓库1号");
        ((TextView) route.findViewById(R.id.et_address2)).setText("仓库2号");
        pick(route, R.id.tv_sit1, SelectAddressActivity.class, null, 0, 0, 1);
        pick(route, R.id.tv_sit2, SelectAddressActivity.class, null, 1, 0, 0);
        order = (ReleaseSourceBean) result(route, R.id.btn_save, 104).getSerializableExtra("bean");
        // A single string compares the carried-over fields with the codes and addresses chosen for
        // each end.
        assertEquals("101 钱一 320115 浙江省杭州市西湖区 仓库2号", order.getCoalType() + " " + order.getShipperName() + " "
                + order.getShipperSubdivisionCode() + " " + order.getConsigneeAddress() + " " + order.getConsigneeDetailAddress());

        UrlContent.CHOOSE_MAP = "1";
        // In map mode the returned bean is reopened; the consignee side shows what the first save
        // set.
        route = open(AddRouteActivity.class, new Intent().putExtra("bean", order));
        assertEquals("钱二 浙江省杭州市西湖区", text(route, R.id.et_name2, R.id.tv_sit2));
        pick(route, R.id.iv_location1, ChooseAddressActivity.class, "码头", 0);
        // The shipper end now comes from the map search, with coordinates, while the consignee
        // code 330106 is kept.
        order = (ReleaseSourceBean) result(route, R.id.btn_save, 104).getSerializableExtra("bean");
        assertEquals("320106 南京港码头1号 32.096,118.735 330106", order.getShipperSubdivisionCode() + " "
                + order.getShipperDetailAddress() + " " + order.getShipperLatitude() + "," + order.getShipperLongitude()
                + " " + order.getConsigneeSubdivisionCode());
    }

    @Test
    public void carTypeSendsTheCheckedLengthsAndKindsAndKeepsThem() {
        CarTypeActivity car = open(CarTypeActivity.class, null);
        tap(car, R.id.lv_list1, 1, 2);
        tap(car, R.id.lv_list2, 1);
        // Lengths come first and kinds after, all joined by commas.
        assertEquals("6.8米,9.6米,高栏", result(car, R.id.tv_right_text, 102).getStringExtra("carType"));
        // A new instance still shows length row 2 checked and row 0 unchecked, because the picks
        // are kept in static sets.
        ListView lengths = open(CarTypeActivity.class, null).findViewById(R.id.lv_list1);
        assertTrue(lengths.isItemChecked(2));
        assertFalse(lengths.isItemChecked(0));
    }

    @Test
    public void goodsNameNeedsASmallTypeAndKeepsThePicks() {
        GoodsNameActivity goods = open(GoodsNameActivity.class, null);
        // A big type alone is not enough: saving without a small type is refused.
        tap(goods, R.id.lv_list1, 0);
        goods.findViewById(R.id.tv_right_text).performClick();
        assertEquals("请选择货物名称", ShadowToast.getTextOfLatestToast());
        tap(goods, R.id.lv_list2, 0, 1);
        SelectGoodsBean bean = (SelectGoodsBean) result(goods, R.id.tv_right_text, 101).getSerializableExtra("bean");
        SelectGoodsBean.SmallType second = bean.getSmallTypes().get(1);
        // Both small types come back in pick order; the second is 焦煤 with code 102.
        assertEquals("煤炭 1 2 焦煤 102", bean.getGoodsTypeName() + " " + bean.getGoodsTypeCode() + " "
                + bean.getSmallTypes().size() + " " + second.getSmallTypeName() + " " + second.getSmallTypeCode());
        goods = open(GoodsNameActivity.class, null);
        tap(goods, R.id.lv_list1, 0);
        // Reopening and choosing the same big type shows the earlier small-type pick still
        // checked.
        assertTrue(((ListView) goods.findViewById(R.id.lv_list2)).isItemChecked(1));
    }

    @Test
    public void defaultSettingFollowsTheUnitsAndSavesWhatTheFormReads() {
        DefaultSettingActivity setting = open(DefaultSettingActivity.class, null);
        int[] units = {R.id.tv_cargoUnit, R.id.tv_freightUnit, R.id.tv_reasonableLossUnit};
        // Units on a fresh screen before anything is changed.
        assertEquals("吨 元/吨 不计", text(setting, units));
        setting.findViewById(R.id.tv_cargoUnit).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Net.settle();
        // Changing the cargo unit to its second option resets the freight unit to match.
        assertEquals("件 元/件 不计", text(setting, units));
        setting.findViewById(R.id.tv_freightUnit).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The freight unit can then be changed on its own while the cargo unit stays 件.
        assertEquals("件 元/车 不计", text(setting, units));
        ((TextView) setting.findViewById(R.id.et_cargoNumber)).setText("12");
        setting.findViewById(R.id.tv_goodsName).performClick();
        // The goods screen is answered directly with the bean it would send.
        shadowOf(setting).receiveResult(shadowOf(setting).getNextStartedActivity(), 101, new Intent().putExtra("bean",
                new SelectGoodsBean("煤炭", "1", Collections.singletonList(new SelectGoodsBean.SmallType("焦煤", "102")))));
        result(setting, R.id.btn_save, 123);

        // The stored row is wrapped under a data key so that it parses as a DefaultSettingBean.
        DefaultSettingBean.DataBean saved = JsonUtils.GsonToBean("{\"data\":" + server.table("defaultSettings").get(0)
                + "}", DefaultSettingBean.class).getData();
        // The saved code starts with D; unit 2, freight type 3, weight 12, big type 1, goods 焦煤,
        // and no insurance.
        assertEquals("D 2 3 12 1 焦煤 0", saved.getCode().charAt(0) + " " + saved.getCoalUnit() + " " + saved.getIsTrunk()
                + " " + saved.getWeight() + " " + saved.getCoalBigType() + " " + saved.getCoalTypeName() + " " + saved.getIsInsure());
        setting = open(DefaultSettingActivity.class, null);
        assertEquals("件 元/车 不计 12 焦煤", text(setting, R.id.tv_cargoUnit, R.id.tv_freightUnit, R.id.tv_reasonableLossUnit,
                R.id.et_cargoNumber, R.id.tv_goodsName));
        // The loss amount field stays disabled while the loss unit is 不计.
        assertFalse(setting.findViewById(R.id.et_reasonableLoss).isEnabled());
    }
}
