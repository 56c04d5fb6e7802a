/*
 * Server replacement, the default order settings (DEFAULT_SET_ORDER_URL), one record in the table
 * "defaultSettings": GET .../default answers it, or a data whose code is null while none is saved;
 * POST saves the sent fields as it, under its code (a new one the first time).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

import stub.server.ShipperServer.Reply;

public class DefaultSettingApi implements ShipperServer.Api {
    private static final String PATH = "/shipper/defaultSetting";
    /** The fields the publish form reads from a saved setting without a check. */
    private static final String[] NEEDED = {"coalUnit", "weight", "isTrunk", "isInsure"};

    @Override
    public void register(ShipperServer server) {
        server.route("GET", PATH + "/default", req -> {
            JsonArray saved = server.table("defaultSettings");
            JsonObject none = new JsonObject();
            none.add("code", JsonNull.INSTANCE);
            return Reply.ok(saved.size() > 0 ? saved.get(0) : none);
        });
        server.route("POST", PATH, req -> {
            for (String field : NEEDED)
                req.need(field);
            JsonArray saved = server.table("defaultSettings");
            JsonObject setting = new JsonObject();
            for (Map.Entry<String, String> e : req.params.entrySet())
                setting.addProperty(e.getKey(), e.getValue());
            setting.addProperty("code", saved.size() > 0 ? RouteApi.text(saved.get(0).getAsJsonObject(), "code") : server.newCode("D"));
            if (saved.size() > 0)
                saved.remove(0);
            saved.add(setting);
            return Reply.ok("保存成功", setting);
        });
    }
}
