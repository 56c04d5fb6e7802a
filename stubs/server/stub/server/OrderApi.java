/*
 * Server replacement, the shipper's orders in the table "orders" (shaped like the app's
 * SupplyBean.RecordsBean, as text, plus "code"), kept oldest first: GET /shipper/supply gives them
 * newest first in pages of 10 (pageNum), only the often-used ones when isOftenOrder is "1".
 * POST PLACE_ORDER_URL keeps the "orderDTO" (the form's order as JSON) under a new code; PUT
 * changes the order with the orderDTO's code. GET /shipper/supply/{code} gives one order with
 * what is worked out from it and its waybills (table "waybills", by mainOrderCode): the goods and
 * freight totals, the taxes at TAX, what is left to carry, the cars still wanted, and its loading
 * and unloading QR codes, drawn at /qr/{load|unload}_{code}.png.
 * GET RETURN_BOX_URL gives an order's return-box addresses. GET /ocr stands in for the OCR
 * service: it reads the order's fields from the uploaded file's own text, one "field=value" line
 * each (the template at /files/ocr_template.png shows the form).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stub.server.ShipperServer.Refused;
import stub.server.ShipperServer.Reply;

public class OrderApi implements ShipperServer.Api {
    private static final BigDecimal TAX = new BigDecimal("0.09");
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
        server.route("GET", "/shipper/supply/*", req -> {
            JsonObject order = server.find("orders", "code", req.tail);
            if (order == null)
                throw new Refused("订单不存在");
            BigDecimal loaded = BigDecimal.ZERO;
            int cars = 0;
            for (JsonElement e : server.table("waybills"))
                if (req.tail.equals(RouteApi.text(e.getAsJsonObject(), "mainOrderCode"))
                        && !"0".equals(RouteApi.text(e.getAsJsonObject(), "status"))) {   // 0: cancelled
                    loaded = loaded.add(number(e.getAsJsonObject(), "loadQuantity"));
                    cars++;
                }
            JsonObject data = order.deepCopy();
            BigDecimal weight = number(order, "weight");
            BigDecimal price = number(order, "price");
            int wanted = number(order, "coalNumber").intValue();
            BigDecimal allFee = price.multiply("3".equals(RouteApi.text(order, "isTrunk")) ? new BigDecimal(wanted) : weight);
            data.addProperty("mainOrderNumber", req.tail);
            data.addProperty("lastWeight", weight.subtract(loaded).max(BigDecimal.ZERO));
            data.addProperty("notReceivedCount", wanted == 0 ? "0" : String.valueOf(Math.max(wanted - cars, 0)));
            data.addProperty("goodsTotal", money(weight.multiply(number(order, "coalPrice"))));
            data.addProperty("allFee", money(allFee));
            data.addProperty("taxFee", money(allFee.multiply(TAX)));
            data.addProperty("taxPayFee", money(allFee.add(allFee.multiply(TAX))));
            data.addProperty("taxPrice", money(price.add(price.multiply(TAX))));
            BigDecimal maxPrice = number(order, "maxPrice");
            data.addProperty("taxMaxPrice", "1".equals(RouteApi.text(order, "isQuote"))
                    ? money(maxPrice.add(maxPrice.multiply(TAX))) : "");
            data.addProperty("qrCodeOnOff", order.has("qrCodeOnOff") ? RouteApi.text(order, "qrCodeOnOff") : "1");
            data.addProperty("loadingQr", server.url() + "qr/load_" + req.tail + ".png");
            data.addProperty("unloadingQr", server.url() + "qr/unload_" + req.tail + ".png");
            return Reply.ok(data);
        });
        server.route("GET", "/qr/*", req -> {
            BitMatrix matrix = new QRCodeWriter().encode(req.tail.replace(".png", ""), BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 200; x++)
                for (int y = 0; y < 200; y++)
                    image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Reply.raw(png.toByteArray(), "image/png");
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

    private static BigDecimal number(JsonObject record, String field) {
        String text = RouteApi.text(record, field);
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
