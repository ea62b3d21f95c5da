package com.brimerio.biz.common.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * url 解析
 */
public final class UrlParseUtils {

    private UrlParseUtils() {
    }

    /**
     * Query parameters of url as decoded strings: "https://a/b?detailId=12&x=1" gives
     * {detailId=12, x=1}. A url without a query gives an empty map.
     */
    public static Map<String, Object> getUrlParams(String url) {
        Map<String, Object> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
