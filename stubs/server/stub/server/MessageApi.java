/*
 * Server replacement, the shipper's messages (MESSAGE_URL) in the table "messages", kept oldest
 * first: GET gives them newest first in pages of 10 (pageNum); PUT marks the one with the given
 * code read (havaRead "1"). Stands in for the push service's history, too.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.server.ShipperServer.Refused;
import stub.server.ShipperServer.Reply;

public class MessageApi implements ShipperServer.Api {
    @Override
    public void register(ShipperServer server) {
        server.route("GET", "/shipper/message", req -> {
            JsonArray messages = server.table("messages");
            int from = messages.size() - 1 - (req.intParam("pageNum", 1) - 1) * 10;
            JsonArray records = new JsonArray();
            for (int i = from; i >= 0 && i > from - 10; i--)
                records.add(messages.get(i));
            JsonObject data = new JsonObject();
            data.add("records", records);
            return Reply.ok(data);
        });
        server.route("PUT", "/shipper/message", req -> {
            JsonObject message = server.find("messages", "code", req.need("code"));
            if (message == null)
                throw new Refused("消息不存在");
            message.addProperty("havaRead", "1");
            return Reply.ok("已读", null);
        });
    }
}
