/*
 * Small replacement for the (unserved) OkHttpUtils library, written for this project: only the
 * members the project calls. The HTTP work is done by okhttp3.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.builder.PutBuilder;

/** Entry points: one builder per kind of request. */
public class OkHttpUtils {

    /** GET; params go into the query string. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** POST of a form; multipart when a file is added. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** POST of a string with its media type. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** PUT of a given request body. */
    public static PutBuilder put() {
        return new PutBuilder();
    }
}
