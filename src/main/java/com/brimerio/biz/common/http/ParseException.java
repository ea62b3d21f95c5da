package com.brimerio.biz.common.http;

import java.io.IOException;

/** Thrown by ResponseParser when the envelope's code is not 200: carries the server's code and message. */
public class ParseException extends IOException {
    private final int code;

    public ParseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
