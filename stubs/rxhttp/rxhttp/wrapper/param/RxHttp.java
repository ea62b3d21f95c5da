// Stand-in for the RxHttp 2.x class that rxhttp-compiler generates (not served): written by hand, only what this app calls.
package rxhttp.wrapper.param;

import android.util.Log;

import com.brimerio.biz.common.http.ResponseParser;
import com.brimerio.biz.common.http.Url;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * One request: GET sends the params as the query, postForm as a form (multipart when files were
 * added), postJson/putJson/deleteJson as a JSON object body. Relative paths are resolved against
 * Url.baseUrl. The call runs on Schedulers.io() through RxHttpPlugins' OkHttpClient.
 */
public class RxHttp {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.get("application/octet-stream");
    private static final Gson GSON = new Gson();

    private final String method;
    private final String url;
    private final boolean json;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.ONLY_NETWORK;

    private RxHttp(String method, String path, boolean json) {
        this.method = method;
        this.url = resolve(path);
        this.json = json;
    }

    public static RxHttp get(String path) {
        return new RxHttp("GET", path, false);
    }

    public static RxHttp postForm(String path) {
        return new RxHttp("POST", path, false);
    }

    public static RxHttp postJson(String path) {
        return new RxHttp("POST", path, true);
    }

    public static RxHttp putJson(String path) {
        return new RxHttp("PUT", path, true);
    }

    public static RxHttp deleteJson(String path) {
        return new RxHttp("DELETE", path, true);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttp addAll(Map<String, ?> map) {
        params.putAll(map);
        return this;
    }

    /** Merges the members of a JSON object string into the params. */
    public RxHttp addAll(String jsonObject) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(jsonObject).getAsJsonObject().entrySet()) {
            params.put(e.getKey(), e.getValue());
        }
        return this;
    }

    public RxHttp addFile(String key, String path) {
        return addFile(key, new File(path));
    }

    public RxHttp addFile(String key, File file) {
        fileKeys.add(key);
        files.add(file);
        return this;
    }

    public RxHttp addFile(String key, List<File> fileList) {
        for (File file : fileList) {
            addFile(key, file);
        }
        return this;
    }

    public RxHttp setCacheKey(String key) {
        this.cacheKey = key;
        return this;
    }

    public RxHttp setCacheMode(CacheMode mode) {
        this.cacheMode = mode;
        return this;
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(ResponseParser.of(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(ResponseParser.ofList(type));
    }

    private <T> Observable<T> asParser(ResponseParser<T> parser) {
        return Observable.fromCallable(() -> parser.onParse(fetch())).subscribeOn(Schedulers.io());
    }

    /** The body of a successful response, or with the cache mode the stored body when the network fails. */
    private String fetch() throws IOException {
        Response response;
        try {
            response = RxHttpPlugins.getOkHttpClient().newCall(buildRequest()).execute();
        } catch (IOException e) {
            File cached = cacheFile();
            if (cached != null && cached.isFile()) {
                log("network failed (" + e + "), read cache " + cacheKey());
                return new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8);
            }
            throw e;
        }
        try {
            String body = response.body() == null ? "" : response.body().string();
            log(method + " " + response.request().url() + " -> " + response.code() + " " + body);
            if (!response.isSuccessful()) {
                throw new HttpStatusCodeException(response.code(), response.message());
            }
            File cached = cacheFile();
            if (cached != null) {
                cached.getParentFile().mkdirs();
                Files.write(cached.toPath(), body.getBytes(StandardCharsets.UTF_8));
            }
            return body;
        } finally {
            response.close();
        }
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        if ("GET".equals(method)) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                u.addQueryParameter(e.getKey(), text(e.getValue()));
            }
            return builder.url(u.build()).get().build();
        }
        RequestBody body;
        if (json) {
            body = RequestBody.create(JSON, GSON.toJson(params));
        } else if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), text(e.getValue()));
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), text(e.getValue()));
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                multipart.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(OCTET, file));
            }
            body = multipart.build();
        }
        return builder.url(url).method(method, body).build();
    }

    private File cacheFile() {
        File dir = RxHttpPlugins.getCacheDir();
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || dir == null) {
            return null;
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(cacheKey().getBytes(StandardCharsets.UTF_8));
            return new File(dir, String.format("%032x", new BigInteger(1, md5)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String cacheKey() {
        return cacheKey != null ? cacheKey : url + GSON.toJson(params);
    }

    private static String text(Object value) {
        if (value instanceof JsonPrimitive) {
            return ((JsonPrimitive) value).getAsString();
        }
        return String.valueOf(value);
    }

    private static String resolve(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = Url.baseUrl;
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    private static void log(String message) {
        if (RxHttpPlugins.isDebug()) {
            Log.d("RxHttp", message);
        }
    }
}
