/*
 * Server replacement, common routes (COMMON_ROUTE_URL) in the table "commonRoutes", kept oldest
 * first: GET gives one type's routes (0 common, 1 box) newest first in pages of 10, those whose
 * names, phones or addresses hold searchInfo; POST adds a route under a new code, PUT changes the
 * one with the given code, DELETE removes the comma-separated "codes".
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.server.ShipperServer.Refused;
import stub.server.ShipperServer.Reply;
import stub.server.ShipperServer.Req;

public class RouteApi implements ShipperServer.Api {
    private static final String PATH = "/shipper/commonRoute";
    private static final String[] SEARCHED = {"consignorName", "consignorPhone", "consignorAddress",
            "consignorDetailAddress", "consigneeName", "consigneePhone", "consigneeAddress", "consigneeDetailAddress"};

    @Override
    public void register(ShipperServer server) {
        server.route("GET", PATH, req -> {
            String type = req.need("type");
            String search = req.params.getOrDefault("searchInfo", "");
            JsonArray routes = server.table("commonRoutes");
            JsonArray hits = new JsonArray();
            for (int i = routes.size() - 1; i >= 0; i--) {
                JsonObject route = routes.get(i).getAsJsonObject();
                if (type.equals(text(route, "type")) && holds(route, search))
                    hits.add(route);
            }
            int from = (req.intParam("pageNum", 1) - 1) * 10;
            JsonArray records = new JsonArray();
            for (int i = from; i < Math.min(from + 10, hits.size()); i++)
                records.add(hits.get(i));
            JsonObject data = new JsonObject();
            data.add("records", records);
            return Reply.ok(data);
        });
        server.route("POST", PATH, req -> {
            JsonObject route = new JsonObject();
            fill(route, req);
            route.addProperty("code", server.newCode("R"));
            server.table("commonRoutes").add(route);
            return Reply.ok("添加成功", route);
        });
        server.route("PUT", PATH, req -> {
            JsonObject route = server.find("commonRoutes", "code", req.need("code"));
            if (route == null)
                throw new Refused("路线不存在");
            fill(route, req);
            return Reply.ok("修改成功", route);
        });
        server.route("DELETE", PATH, req -> {
            List<String> codes = Arrays.asList(req.need("codes").split(","));
            JsonArray routes = server.table("commonRoutes");
            int before = routes.size();
            for (int i = routes.size() - 1; i >= 0; i--)
                if (codes.contains(text(routes.get(i).getAsJsonObject(), "code")))
                    routes.remove(i);
            if (routes.size() == before)
                throw new Refused("路线不存在");
            return Reply.ok("删除成功", null);
        });
    }

    /** The sent fields, all but the code, onto the route. */
    private static void fill(JsonObject route, Req req) {
        for (Map.Entry<String, String> e : req.params.entrySet())
            if (!e.getKey().equals("code"))
                route.addProperty(e.getKey(), e.getValue());
    }

    private static boolean holds(JsonObject route, String search) {
        for (String field : SEARCHED)
            if (text(route, field).contains(search))
                return true;
        return false;
    }

    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
