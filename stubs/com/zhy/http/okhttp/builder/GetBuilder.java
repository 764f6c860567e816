/*
 * Small replacement for the (unserved) OkHttpUtils library, written for this project: only the
 * members the project calls.
 */
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET with the params in the query string. */
public class GetBuilder extends ParamsBuilder<GetBuilder> {

    @Override
    protected Request request() {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            target.addQueryParameter(param.getKey(), param.getValue());
        }
        return start(target.build().toString()).get().build();
    }
}
