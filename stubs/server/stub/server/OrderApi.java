/*
 * Server replacement, the shipper's orders in the table "orders" (shaped like the app's
 * SupplyBean.RecordsBean, as text, plus "code"), kept oldest first: GET /shipper/supply gives them
 * newest first in pages of 10 (pageNum), only the often-used ones when isOftenOrder is "1".
 * POST PLACE_ORDER_URL keeps the "orderDTO" (the form's order as JSON) under a new code; PUT
 * changes the order with the orderDTO's code.
 * GET RETURN_BOX_URL gives an order's return-box addresses. GET /ocr stands in for the OCR
 * service: it reads the order's fields from the uploaded file's own text, one "field=value" line
 * each (the template at /files/ocr_template.png shows the form).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stub.server.ShipperServer.Refused;
import stub.server.ShipperServer.Reply;

public class OrderApi implements ShipperServer.Api {
    private static final String[] NEEDED = {"shipperSubdivisionCode", "consigneeSubdivisionCode", "coalType",
            "weight", "coalUnit", "price", "isTrunk", "lastLoadingTime", "lastUnloadingTime"};

    @Override
    public void register(ShipperServer server) {
        server.route("GET", "/shipper/supply", req -> {
            String often = req.params.getOrDefault("isOftenOrder", "");
            JsonArray orders = server.table("orders");
            JsonArray hits = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--)
                if (often.isEmpty() || often.equals(RouteApi.text(orders.get(i).getAsJsonObject(), "isOftenOrder")))
                    hits.add(orders.get(i));
            int from = (req.intParam("pageNum", 1) - 1) * 10;
            JsonArray records = new JsonArray();
            for (int i = from; i < Math.min(from + 10, hits.size()); i++)
                records.add(hits.get(i));
            JsonObject data = new JsonObject();
            data.add("records", records);
            return Reply.ok(data);
        });
        server.route("POST", "/shipper/order", req -> {
            JsonObject order = order(req.need("orderDTO"));
            order.addProperty("code", server.newCode("SO"));
            server.table("orders").add(order);
            return Reply.ok("发布成功", order.get("code"));
        });
        server.route("PUT", "/shipper/order", req -> {
            JsonObject order = order(req.need("orderDTO"));
            JsonObject kept = server.find("orders", "code", RouteApi.text(order, "code"));
            if (kept == null)
                throw new Refused("订单不存在");
            for (Map.Entry<String, JsonElement> field : order.entrySet())
                kept.add(field.getKey(), field.getValue());
            return Reply.ok("修改成功", kept.get("code"));
        });
        server.route("GET", "/shipper/order/returnBox", req -> {
            JsonObject order = server.find("orders", "code", req.need("orderCode"));
            if (order == null)
                throw new Refused("订单不存在");
            JsonObject box = new JsonObject();
            box.add("fillAddress", order.get("fillAdressMsges"));
            box.add("signAddress", order.get("signAdressMsges"));
            return Reply.ok(box);
        });
        server.route("GET", "/ocr", req -> {
            String url = req.need("image");
            byte[] file = server.fileBytes(url.substring(url.lastIndexOf('/') + 1));
            if (file == null)
                throw new Refused("图片不存在");
            JsonObject order = new JsonObject();
            for (String line : new String(file, StandardCharsets.UTF_8).split("[\r\n]+")) {
                int eq = line.indexOf('=');
                if (eq > 0 && line.substring(0, eq).matches("[A-Za-z]+"))
                    order.addProperty(line.substring(0, eq), line.substring(eq + 1).trim());
            }
            if (!order.has("coalUnit") || !order.has("isTrunk"))
                throw new Refused("未能识别出订单信息");
            return Reply.ok(order);
        });
    }

    /** The order of an orderDTO, refused when a field the order can't go without is empty. */
    private static JsonObject order(String json) throws Refused {
        JsonObject order = JsonParser.parseString(json).getAsJsonObject();
        for (String field : NEEDED)
            if (RouteApi.text(order, field).isEmpty())
                throw new Refused("缺少 " + field);
        try {
            new BigDecimal(RouteApi.text(order, "weight"));
        } catch (NumberFormatException e) {
            throw new Refused("货物数量有误");
        }
        return order;
    }
}
