/*
 * Small replacement for the (unserved) OkHttpUtils library, written for this project: only the
 * members the project calls. Base of the request builders.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Holds the URL and headers; T is the concrete builder so that chained calls keep their type. */
public abstract class RequestBuilder<T extends RequestBuilder<T>> {

    protected String url;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return self();
    }

    /** A null value is skipped. */
    public T addHeader(String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
        return self();
    }

    /** The okhttp3 request this builder describes. */
    protected abstract Request request();

    public RequestCall build() {
        return new RequestCall(request());
    }

    /** A request builder for url with the headers added. */
    protected Request.Builder start(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
