/*
 * Server replacement, the waybills in the table "waybills": the main order's code (mainOrderCode),
 * the waybill's number (orderCode), status 1 accepted to 5 paid (0 cancelled) and the flags the
 * app's rows read (missing ones are 0), answered over the main order's fields with image names as
 * URLs. GET /shipper/waybill: an order's waybills of a status (0 all), pages of 10;
 * GET /shipper/waybill/<orderCode>: one; PUT /shipper/waybill: one action, applied when the
 * waybill's state allows it as the app's row shows its button. GET /shipper/waybill/track: the
 * points (table "tracks") of its transport (type 0) or vehicle (1); GET /shipper/quote: an order's
 * quotes (table "quotes").
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import stub.server.ShipperServer.Refused;
import stub.server.ShipperServer.Reply;

public class WaybillApi implements ShipperServer.Api {
    private static final String[] IMAGES = {"driverHeadImg", "loadingImg", "unloadingImg"};

    @Override
    public void register(ShipperServer server) {
        server.route("GET", "/shipper/waybill", req -> {
            String mainOrderCode = req.need("mainOrderCode");
            int status = req.intParam("status", 0);
            int from = (req.intParam("pageNum", 1) - 1) * 10;
            int hits = 0;
            JsonArray records = new JsonArray();
            for (JsonElement e : server.table("waybills")) {
                JsonObject waybill = e.getAsJsonObject();
                int s = num(waybill, "status");
                if (mainOrderCode.equals(RouteApi.text(waybill, "mainOrderCode")) && s > 0 && (status == 0 || s == status)
                        && hits++ >= from && records.size() < 10)
                    records.add(answer(server, waybill));
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            return Reply.ok(data);
        });
        server.route("GET", "/shipper/waybill/*", req -> Reply.ok(answer(server, waybill(server, req.tail))));
        server.route("PUT", "/shipper/waybill", req -> {
            JsonObject waybill = waybill(server, req.need("code"));
            JsonObject shown = answer(server, waybill);
            int status = num(waybill, "status");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            switch (req.need("action")) {
                case "loadConfirm":
                    allow(status == 2 && num(waybill, "isLoadingConfirm") == 0);
                    waybill.addProperty("isLoadingConfirm", 1);
                    break;
                case "cancel":   // asked by the shipper (cancelType 1), for the driver to agree
                    allow(status == 1 && num(waybill, "isCancel") == 0);
                    waybill.addProperty("isCancel", 1);
                    waybill.addProperty("cancelType", 1);
                    break;
                case "cancelConfirm":   // asked by the driver (cancelType 0)
                    allow(status == 1 && num(waybill, "isCancel") == 1 && num(waybill, "cancelType") == 0);
                    waybill.addProperty("status", 0);
                    break;
                case "unloadConfirm":
                    allow(status == 3 && num(waybill, "isUnloadingConfirm") == 0);
                    waybill.addProperty("isUnloadingConfirm", 1);
                    break;
                case "reload":
                    allow(status == 2 || status == 3);
                    waybill.addProperty("loadingImg", req.need("url"));
                    break;
                case "reUnload":
                    allow(status == 3);
                    waybill.addProperty("unloadingImg", req.need("url"));
                    break;
                case "accounting":
                    allow(status == 3 && num(waybill, "isUnloadingConfirm") == 1);
                    waybill.addProperty("status", 4);
                    waybill.addProperty("settleTime", now);
                    break;
                case "invoicing":
                    allow(status == 5 && num(waybill, "invoiceStatus") == 0 && "1".equals(RouteApi.text(shown, "isInvoice")));
                    waybill.addProperty("invoiceStatus", 1);
                    break;
                case "applyForPayment":   // applyStatus 0 none, 1 applied, 2 refused
                    allow(status == 4 && num(waybill, "applyStatus") != 1);
                    waybill.addProperty("applyStatus", 1);
                    break;
                case "evaluation":
                    allow(status >= 3 && num(waybill, "isShipmentComment") == 0);
                    waybill.addProperty("isShipmentComment", 1);
                    waybill.addProperty("comment", now + " 好评");
                    break;
                case "complaint":
                    allow(status >= 1 && status <= 4);
                    if (!waybill.has("complaints"))
                        waybill.add("complaints", new JsonArray());
                    waybill.getAsJsonArray("complaints").add(now + " 货主投诉司机");
                    break;
                case "transferOrder":
                    JsonObject driver = server.find("drivers", "partyCode", req.need("partyCode"));
                    if (driver == null)
                        throw new Refused("司机不存在");
                    waybill.add("driverName", driver.get("driverName"));
                    waybill.add("driverPhone", driver.get("phone"));
                    waybill.add("vehicleLicense", driver.get("plateNumber"));
                    break;
                case "payInAdvance":
                    allow((status == 2 || status == 3) && num(waybill, "isLoadingConfirm") == 1
                            && "0".equals(RouteApi.text(waybill, "isMonthlyOrder")) && num(waybill, "isPayInAdvance") == 0);
                    waybill.addProperty("isPayInAdvance", 1);
                    break;
                default:
                    throw new Refused("未知操作");
            }
            return Reply.ok(null);
        });
        server.route("GET", "/shipper/waybill/track", req -> {
            String track = req.need("code") + " " + req.need("type");
            JsonArray points = new JsonArray();
            for (JsonElement e : server.table("tracks"))
                if (track.equals(RouteApi.text(e.getAsJsonObject(), "orderCode") + " " + RouteApi.text(e.getAsJsonObject(), "type")))
                    points.add(e);
            return Reply.ok(points);
        });
        server.route("GET", "/shipper/quote", req -> {
            String code = req.need("code");
            JsonObject order = server.find("orders", "code", code);
            if (order == null)
                throw new Refused("订单不存在");
            JsonArray quotes = new JsonArray();
            for (JsonElement e : server.table("quotes"))
                if (code.equals(RouteApi.text(e.getAsJsonObject(), "orderCode"))) {
                    JsonObject quote = e.getAsJsonObject().deepCopy();
                    quote.add("isTrunkName", order.get("isTrunkName"));
                    quotes.add(quote);
                }
            return Reply.ok(quotes);
        });
    }

    private static JsonObject waybill(ShipperServer server, String code) throws Refused {
        JsonObject waybill = server.find("waybills", "orderCode", code);
        if (waybill == null)
            throw new Refused("运单不存在");
        return waybill;
    }

    /** The waybill's fields over its main order's, each image name as the URL it is served at. */
    private static JsonObject answer(ShipperServer server, JsonObject waybill) {
        JsonObject order = server.find("orders", "code", RouteApi.text(waybill, "mainOrderCode"));
        JsonObject shown = order == null ? new JsonObject() : order.deepCopy();
        for (Map.Entry<String, JsonElement> field : waybill.entrySet())
            shown.add(field.getKey(), field.getValue());
        for (String field : IMAGES) {
            StringBuilder urls = new StringBuilder();
            for (String name : RouteApi.text(waybill, field).split(","))
                if (!name.isEmpty())
                    urls.append(urls.length() == 0 ? "" : ",").append(name.startsWith("http") ? name : server.url() + "files/" + name);
            shown.addProperty(field, urls.toString());
        }
        return shown;
    }

    private static int num(JsonObject waybill, String field) {
        String value = RouteApi.text(waybill, field);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** Refuses an action that the waybill's state doesn't allow. */
    private static void allow(boolean allowed) throws Refused {
        if (!allowed)
            throw new Refused("该运单当前不能进行此操作");
    }
}
