/*
 * Small replacement for the (unserved) OkHttpUtils library, written for this project: only the
 * members the project calls.
 */
package com.zhy.http.okhttp.builder;

import okhttp3.Request;
import okhttp3.RequestBody;

/** PUT of the request body given. */
public class PutBuilder extends RequestBuilder<PutBuilder> {

    private RequestBody requestBody;

    public PutBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request request() {
        return start(url).put(requestBody).build();
    }
}
