/*
 * Server replacement, the shipper's orders in the table "orders" (shaped like the app's
 * SupplyBean.RecordsBean, as text, plus "code"), kept oldest first: GET /shipper/supply gives them
 * newest first in pages of 10 (pageNum), only the often-used ones when isOftenOrder is "1".
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.ShipperServer.Reply;

public class OrderApi implements ShipperServer.Api {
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
    }
}
