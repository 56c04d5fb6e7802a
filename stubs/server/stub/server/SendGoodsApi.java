/*
 * Server replacement, the publish form's choices. GET /shipper/driver and /shipper/team list the
 * "drivers" and the "teams"; GET /industry gives the "industries" (code, name, parentCode; "" for a
 * category) under parentCode. GET /shipper/upstreamCustomer gives the "upstreamCustomers" that fit
 * the order (shipperSubdivisionCode, consigneeSubdivisionCode, coalType: a customer's empty field
 * fits any, coalType may list several codes), each with allFee for the order's weight and distance
 * by its chargingType: 0 price × weight, 1 price × weight × distance, 2 the price, a fixed fee.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

import stub.server.ShipperServer.Reply;

public class SendGoodsApi implements ShipperServer.Api {
    private static final String[] FITS = {"shipperSubdivisionCode", "consigneeSubdivisionCode", "coalType"};

    @Override
    public void register(ShipperServer server) {
        server.route("GET", "/shipper/driver", req -> Reply.ok(server.table("drivers")));
        server.route("GET", "/shipper/team", req -> Reply.ok(server.table("teams")));
        server.route("GET", "/industry", req -> {
            String parent = req.params.getOrDefault("parentCode", "");
            JsonArray children = new JsonArray();
            for (JsonElement industry : server.table("industries"))
                if (parent.equals(RouteApi.text(industry.getAsJsonObject(), "parentCode")))
                    children.add(industry);
            return Reply.ok(children);
        });
        server.route("GET", "/shipper/upstreamCustomer", req -> {
            BigDecimal weight = new BigDecimal(req.need("weight"));
            String distance = req.params.getOrDefault("distance", "");
            JsonArray records = new JsonArray();
            for (JsonElement e : server.table("upstreamCustomers")) {
                JsonObject customer = e.getAsJsonObject().deepCopy();
                if (!fits(customer, req))
                    continue;
                BigDecimal price = customer.get("price").getAsBigDecimal();
                int type = customer.get("chargingType").getAsInt();
                BigDecimal fee = type == 2 ? price : price.multiply(weight);
                if (type == 1)
                    fee = fee.multiply(distance.isEmpty() ? BigDecimal.ZERO : new BigDecimal(distance));
                customer.addProperty("allFee", fee.setScale(2, RoundingMode.HALF_UP).toPlainString());
                records.add(customer);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            return Reply.ok(data);
        });
    }

    private static boolean fits(JsonObject customer, ShipperServer.Req req) {
        for (String field : FITS) {
            String value = RouteApi.text(customer, field);
            if (!value.isEmpty() && !Arrays.asList(req.params.getOrDefault(field, "").split(",")).contains(value))
                return false;
        }
        return true;
    }
}
