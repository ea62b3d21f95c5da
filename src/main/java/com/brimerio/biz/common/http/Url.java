package com.brimerio.biz.common.http;

/** The server's base URL: relative RxHttp paths are resolved against it. */
public class Url {
    /** From the system property jktc.baseUrl, or the local stand-in server. */
    public static String baseUrl = System.getProperty("jktc.baseUrl", "http://127.0.0.1:8686/");
}
