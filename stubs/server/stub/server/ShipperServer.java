/*
 * Stand-in for the shipper API server, which can't be had: a small HTTP server on a loopback port
 * that keeps its records in memory, seeded from stubs/server/seed.json, and answers the endpoints
 * the app calls in the envelope its beans read ({status, msg, data}). Each Api class serves one
 * part of the app; files uploaded to it, and those in stubs/server/files, are served at /files/.
 *
 *   java ... stub.server.ShipperServer <port>
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ShipperServer {
    /** The parts of the API; each registers its routes. */
    private static final Api[] APIS = {
            new RouteApi(),
            new PlaceApi(),
            new UploadApi(),
            new DictApi(),
            new OrderApi(),
            new SendGoodsApi(),
            new DefaultSettingApi(),
            new MessageApi(),
            new WaybillApi(),
    };

    public static final File HOME = new File("stubs/server");
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Api {
        void register(ShipperServer server);
    }

    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** One request: its method, path, the rest of the path after a "/*" route, params and files. */
    public static class Req {
        public String method;
        public String path;
        public String tail = "";
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        public String param(String name) {
            return params.get(name);
        }

        /** The param, or a refusal naming it when it is missing or empty. */
        public String need(String name) throws Refused {
            String value = params.get(name);
            if (value == null || value.isEmpty())
                throw new Refused("缺少参数 " + name);
            return value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A refused request: answered with status 1 and this message. */
    public static class Refused extends Exception {
        public Refused(String msg) {
            super(msg);
        }
    }

    public static class Reply {
        final byte[] body;
        final String type;

        private Reply(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }

        public static Reply ok(Object data) {
            return ok("操作成功", data);
        }

        public static Reply ok(String msg, Object data) {
            return envelope(0, msg, data);
        }

        public static Reply fail(String msg) {
            return envelope(1, msg, null);
        }

        public static Reply raw(byte[] body, String type) {
            return new Reply(body, type);
        }

        private static Reply envelope(int status, String msg, Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("msg", msg);
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            return raw(GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Req> log = Collections.synchronizedList(new ArrayList<Req>());
    private final AtomicInteger codes = new AtomicInteger(1000);
    private JsonObject db;

    public ShipperServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        route("GET", "/files/*", req -> file(req.tail));
        for (Api api : APIS)
            api.register(this);
    }

    public static void main(String[] args) throws IOException {
        ShipperServer server = new ShipperServer(Integer.parseInt(args[0]));
        server.start();
        System.out.println("shipper server replacement on " + server.url());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app's wuche.server setting takes. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** Routes a method and path; a path ending in "/*" takes any rest, given as req.tail. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Back to the seed: records, uploads and the request log. */
    public synchronized void reset() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(new File(HOME, "seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        uploads.clear();
        log.clear();
    }

    /** The records of one table of the seed (created empty when the seed has none). */
    public synchronized JsonArray table(String name) {
        if (!db.has(name))
            db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The first record of the table whose field has the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value))
                return e.getAsJsonObject();
        }
        return null;
    }

    /** A new record code: prefix and a number no other record of this run has. */
    public String newCode(String prefix) {
        return prefix + codes.incrementAndGet();
    }

    /** Keeps an uploaded file and gives the URL it is served at. */
    public synchronized String store(String fileName, byte[] bytes) {
        String name = newCode("F") + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "");
        uploads.put(name, bytes);
        return url() + "files/" + name;
    }

    /** The bytes of a file served at /files/ (uploaded, or from stubs/server/files), or null. */
    public synchronized byte[] fileBytes(String name) throws IOException {
        if (uploads.containsKey(name))
            return uploads.get(name);
        File file = new File(HOME, "files/" + name);
        return name.contains("..") || !file.isFile() ? null : Files.readAllBytes(file.toPath());
    }

    /** The requests served since the last reset, oldest first. */
    public List<Req> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private Reply file(String name) throws Exception {
        byte[] bytes = fileBytes(name);
        if (bytes == null)
            return null;
        String type = name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".pdf") ? "application/pdf"
                : "application/octet-stream";
        return Reply.raw(bytes, type);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = parse(exchange);
            Handler handler = routes.get(req.method + " " + req.path);
            for (int slash = req.path.lastIndexOf('/'); handler == null && slash > 0;
                 slash = req.path.lastIndexOf('/', slash - 1)) {
                handler = routes.get(req.method + " " + req.path.substring(0, slash) + "/*");
                req.tail = req.path.substring(slash + 1);
            }
            log.add(req);
            synchronized (this) {
                reply = handler == null ? null : handle(handler, req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.fail("服务器内部错误：" + e);
        }
        byte[] body = reply == null ? "not found".getBytes(StandardCharsets.UTF_8) : reply.body;
        exchange.getResponseHeaders().set("Content-Type", reply == null ? "text/plain" : reply.type);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply handle(Handler handler, Req req) {
        try {
            return handler.handle(req);
        } catch (Refused e) {
            return Reply.fail(e.getMessage());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.path = exchange.getRequestURI().getPath();
        form(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data"))
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        else
            form(new String(body, StandardCharsets.UTF_8), req.params);
        return req;
    }

    private static void form(String text, Map<String, String> params) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty())
            return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart/form-data body at its boundary into text params and files. */
    private static void multipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0)
                break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), partStart);
            String head = new String(body, partStart, headEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = new byte[next - 2 - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null)
                req.files.put(name, new Upload(fileName, content));
            else
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            start = next;
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf("; " + name + "=\"");
        if (at < 0)
            return null;
        int from = at + name.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
