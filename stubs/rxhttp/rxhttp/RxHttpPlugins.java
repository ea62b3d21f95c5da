// Stand-in for RxHttp 2.x RxHttpPlugins (not served): only what this app calls.
package rxhttp;

import java.io.File;

import okhttp3.OkHttpClient;

/** Holds the OkHttpClient every RxHttp request goes through, the cache dir and the debug flag. */
public class RxHttpPlugins {
    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();

    private static OkHttpClient okHttpClient;
    private static File cacheDir;
    private static boolean debug;

    public static RxHttpPlugins init(OkHttpClient client) {
        okHttpClient = client;
        return INSTANCE;
    }

    /** Bodies stored by CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE go in directory (one file per key; maxSize is not enforced). */
    public RxHttpPlugins setCache(File directory, long maxSize) {
        cacheDir = directory;
        return this;
    }

    public RxHttpPlugins setDebug(boolean isDebug) {
        debug = isDebug;
        return this;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    public static boolean isDebug() {
        return debug;
    }
}
