// Stand-in for RxHttp 2.x CacheMode (not served; the package is spelled "cahce" as in RxHttp 2.x).
package rxhttp.wrapper.cahce;

/** How RxHttp uses its cache for one request. */
public enum CacheMode {
    /** Network only, nothing stored. */
    ONLY_NETWORK,
    /** Network; a successful body is stored, and on a network failure the stored body is used. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
