/*
 * Server replacement: GET /region gives the "regions" (code, name, parentCode; "" for provinces)
 * under parentCode. GET /map/place stands in for the map SDK's place search (a renderer, not
 * rebuilt): the "places" (city: the joined region names as the region list returns them; code:
 * the county's; site: the detail address; latitude; longitude) whose city and site hold keyword.
 * POST /map/distance gives the distance in km between two address texts, each the place whose
 * city and site make it (or the first place of the county it starts with); POST
 * /map/gridDistance the distance in metres between two "longitude,latitude" points. Both on the
 * sphere (haversine).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ShipperServer.Refused;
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
    
        server.route("POST", "/map/distance", req -> {
            JsonObject from = place(server, req.need("shipperAddress"));
            JsonObject to = place(server, req.need("consigneeAddress"));
            return distance(metres(from.get("latitude").getAsDouble(), from.get("longitude").getAsDouble(),
                    to.get("latitude").getAsDouble(), to.get("longitude").getAsDouble()) / 1000);
        });
        server.route("POST", "/map/gridDistance", req -> {
            double[] from = grid(req.need("shipperGrid"));
            double[] to = grid(req.need("consigneeGrid"));
            return distance(metres(from[1], from[0], to[1], to[0]));
        });
    }

    private static JsonObject place(ShipperServer server, String address) throws Refused {
        JsonObject county = null;
        for (JsonElement e : server.table("places")) {
            JsonObject place = e.getAsJsonObject();
            String city = RouteApi.text(place, "city");
            if (address.equals(city + RouteApi.text(place, "site")))
                return place;
            if (county == null && !city.isEmpty() && address.startsWith(city))
                county = place;
        }
        if (county == null)
            throw new Refused("无法识别地址：" + address);
        return county;
    }

    private static double[] grid(String lngLat) throws Refused {
        try {
            String[] parts = lngLat.split(",");
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (RuntimeException e) {
            throw new Refused("坐标有误：" + lngLat);
        }
    }

    private static Reply distance(double value) {
        JsonObject data = new JsonObject();
        data.addProperty("distance", value);
        return Reply.ok(data);
    }

    /** Great-circle distance on a sphere of the earth's mean radius. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
