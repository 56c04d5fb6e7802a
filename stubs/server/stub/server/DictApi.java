package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The dictionaries: GET /dict?types=a,b answers one {dictList} per asked type, in the asked order,
 * from the "dicts" table ({type, code, name}). A dependent list is its own type, named by the
 * entry it depends on (e.g. goodsTransferFeeUnits2: the freight units of cargo unit 2).
 */
public class DictApi implements ShipperServer.Api {
    @Override
    public void register(ShipperServer server) {
        server.route("GET", "/dict", req -> {
            JsonArray data = new JsonArray();
            for (String type : req.need("types").split(",")) {
                JsonArray list = new JsonArray();
                for (JsonElement e : server.table("dicts"))
                    if (e.getAsJsonObject().get("type").getAsString().equals(type))
                        list.add(e);
                JsonObject dict = new JsonObject();
                dict.add("dictList", list);
                data.add(dict);
            }
            return ShipperServer.Reply.ok(data);
        });
    }
}
