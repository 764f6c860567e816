/*
 * Small replacement for the (unserved) OkHttpUtils library, written for this project: only the
 * members the project calls. Base of the builders that take params.
 */
package com.zhy.http.okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps params in the order given; a name given again keeps its last value. */
public abstract class ParamsBuilder<T extends ParamsBuilder<T>> extends RequestBuilder<T> {

    protected final Map<String, String> params = new LinkedHashMap<>();

    /** A null value is skipped: the param is not sent. */
    @SuppressWarnings("unchecked")
    public T addParams(String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
        return (T) this;
    }
}
