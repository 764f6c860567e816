/*
 * Small replacement for the (unserved) OkHttpUtils library, written for this project: only the
 * members the project calls.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/** Told the outcome of a request, on the main thread. */
public abstract class StringCallback {

    /** The call failed, or the server answered with a status outside 2xx. */
    public abstract void onError(Call call, Exception e, int id);

    /** The body of a 2xx answer. */
    public abstract void onResponse(String response, int id);
}
