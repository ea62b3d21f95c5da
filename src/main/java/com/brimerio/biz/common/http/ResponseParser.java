package com.brimerio.biz.common.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a response body (the ApiResult envelope) into its data of the given type. Used by
 * RxHttp.asResponse / asResponseList.
 */
public class ResponseParser<T> {
    private static final Gson GSON = new Gson();

    private final Type type;

    public ResponseParser(Type type) {
        this.type = type;
    }

    public static <T> ResponseParser<T> of(Class<T> type) {
        return new ResponseParser<>(type);
    }

    public static <T> ResponseParser<List<T>> ofList(Class<T> type) {
        return new ResponseParser<>(TypeToken.getParameterized(List.class, type).getType());
    }

    /**
     * Returns the envelope's data. A code other than 200 throws ParseException(code, message). When
     * data is null: a String result gets the envelope's message, a List result an empty list, and
     * any other type throws ParseException(code, message).
     */
    @SuppressWarnings("unchecked")
    public T onParse(String body) throws ParseException {
        ApiResult<T> result = GSON.fromJson(body, TypeToken.getParameterized(ApiResult.class, type).getType());
        if (result == null) {
            throw new ParseException(-1, "empty response");
        }
        if (!result.isSuccess()) {
            throw new ParseException(result.getCode(), result.getMessage());
        }
        T data = result.getData();
        if (data != null) {
            return data;
        }
        if (type == String.class) {
            return (T) result.getMessage();
        }
        if (TypeToken.get(type).getRawType() == List.class) {
            return (T) new ArrayList<>();
        }
        throw new ParseException(result.getCode(), result.getMessage());
    }
}
