/*
 * Server replacement: GET /region gives the "regions" (code, name, parentCode; "" for provinces)
 * under parentCode. GET /map/place stands in for the map SDK's place search (a renderer, not
 * rebuilt): the "places" (city: the joined region names as the region list returns them; code:
 * the county's; site: the detail address; latitude; longitude) whose city and site hold keyword.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ShipperServer.Reply;

public class PlaceApi implements ShipperServer.Api {

    @Override
    public void register(ShipperServer server) {
        server.route("GET", "/region", req -> {
            String parent = req.params.getOrDefault("parentCode", "");
            JsonArray children = new JsonArray();
            for (JsonElement region : server.table("regions"))
                if (parent.equals(RouteApi.text(region.getAsJsonObject(), "parentCode")))
                    children.add(region);
            return Reply.ok(children);
        });
        server.route("GET", "/map/place", req -> {
            String keyword = req.params.getOrDefault("keyword", "");
            JsonArray points = new JsonArray();
            for (JsonElement e : server.table("places")) {
                JsonObject place = e.getAsJsonObject();
                if (!(RouteApi.text(place, "city") + RouteApi.text(place, "site")).contains(keyword))
                    continue;
                JsonObject point = new JsonObject();
                point.add("cityName", place.get("city"));
                point.add("cityCode", place.get("code"));
                point.add("site", place.get("site"));
                point.add("latitude", place.get("latitude"));
                point.add("longitude", place.get("longitude"));
                points.add(point);
            }
            return Reply.ok(points);
        });
    }
}
