// Stand-in for the app's own server (which can't be had here): a small HTTP server on this machine's loopback.
// It answers the app's endpoints in the envelope {"code","message","data"} that ApiResult and ResponseParser read,
// keeps real state in memory (users, tokens, SMS codes and what later jobs store), and reads what others would
// have put on the real server from its data files (server/data/<area>.json; -Dserver.data=DIR reads them from DIR).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class StubServer {
    public static final int SUCCESS = 200;
    public static final String SUCCESS_MESSAGE = "业务处理成功";
    /** the token is unknown or was logged out */
    public static final int TOKEN_EXPIRED = 205;
    /** the account logged in again elsewhere, which replaced this token */
    public static final int TOKEN_REPLACED = 228;
    public static final int FAILURE = 500;

    static final Logger LOG = Logger.getLogger("stubserver");
    final Gson gson = new GsonBuilder().serializeNulls().create();

    /** A failure answered with its own code and message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        public ApiError(String message) {
            this(FAILURE, message);
        }
    }

    /** One request: query and body parameters merged, the uploaded files, and the user its token names. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> query = new HashMap<>();
        public JsonObject json = new JsonObject();
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, List<byte[]>> files = new HashMap<>();
        public String token;
        public Store.User user;

        public String str(String key) {
            if (query.containsKey(key)) return query.get(key);
            if (form.containsKey(key)) return form.get(key);
            JsonElement e = json.get(key);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String need(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) throw new ApiError("缺少参数" + key);
            return v;
        }

        public int num(String key, int def) {
            String v = str(key);
            if (v == null || v.isEmpty()) return def;
            return (int) Double.parseDouble(v);
        }

        public Store.User user() {
            return user;
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    public final Store store;
    public final JsonObject data;
    private HttpServer http;

    public StubServer() {
        data = loadData();
        store = new Store(this);
        AccountApi.register(this);
        for (String area : new String[]{"UserApi", "IndexApi", "HealthApi", "DeviceApi", "ReportApi", "RecoveryApi", "MeasureApi"}) {
            try {
                java.lang.reflect.Method register = Class.forName("stubserver." + area).getDeclaredMethod("register", StubServer.class);
                register.setAccessible(true);
                register.invoke(null, this);
            } catch (ClassNotFoundException e) {
                // that area's endpoints are not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** An endpoint that needs the token of a logged-in user. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** An endpoint that answers without a token. */
    public void openRoute(String method, String path, Handler handler) {
        route(method, path, handler);
        open.put(method + " " + path, true);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        LOG.info("stand-in server on http://127.0.0.1:" + port() + "/");
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Req req = parse(ex);
            String key = req.method + " " + req.path;
            Handler handler = routes.get(key);
            if (handler == null) throw new ApiError(404, "接口不存在: " + key);
            synchronized (store) {
                if (!open.containsKey(key)) req.user = store.userForToken(req.token);
                else if (req.token != null) req.user = store.userForTokenOrNull(req.token);
                Object result = handler.handle(req);
                env.put("code", SUCCESS);
                env.put("message", SUCCESS_MESSAGE);
                env.put("data", result);
            }
        } catch (ApiError e) {
            env.put("code", e.code);
            env.put("message", e.getMessage());
            env.put("data", null);
        } catch (Exception e) {
            e.printStackTrace();
            env.put("code", FAILURE);
            env.put("message", "服务器错误: " + e);
            env.put("data", null);
        }
        byte[] out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        req.path = path.replaceAll("^/+", "").replaceAll("/+$", "");
        req.token = ex.getRequestHeaders().getFirst("token");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                req.query.put(k, v);
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, req.form, req.files);
        } else if (body.length > 0 && type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) req.form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } else if (body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) req.json = e.getAsJsonObject();
        }
        return req;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /** the data files, one an area (server/data/<area>.json), merged: each holds its own top-level keys */
    static final String[] DATA_FILES = {"account", "user", "index", "health", "device", "report", "recovery", "measure"};

    private static JsonObject loadData() {
        String dir = System.getProperty("server.data");
        JsonObject all = new JsonObject();
        for (String name : DATA_FILES) {
            File f = dir == null ? null : new File(dir, name + ".json");
            try (InputStream in = f != null && f.exists() ? new FileInputStream(f)
                    : StubServer.class.getResourceAsStream("/server/data/" + name + ".json")) {
                if (in == null) continue;
                JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String key : o.keySet()) all.add(key, o.get(key));
            } catch (IOException e) {
                throw new IllegalStateException("can't read the server's data file " + name, e);
            }
        }
        return all;
    }

    /** A copy of a part of the data file (so that handlers may change what they hand out). */
    public JsonElement data(String key) {
        JsonElement e = data.get(key);
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }

    /** The rows of a list, as one page (page from 1). */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Starts the server: `stubserver.StubServer [port]`; the port defaults to -Dserver.port, else 8686. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8686);
        new StubServer().start(port);
    }
}
