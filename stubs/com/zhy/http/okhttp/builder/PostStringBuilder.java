/*
 * Small replacement for the (unserved) OkHttpUtils library, written for this project: only the
 * members the project calls.
 */
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** POST of a string as the body, with its media type (plain UTF-8 text if none given). */
public class PostStringBuilder extends RequestBuilder<PostStringBuilder> {

    private static final MediaType PLAIN_TEXT = MediaType.get("text/plain;charset=utf-8");

    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request request() {
        RequestBody body = RequestBody.create(mediaType != null ? mediaType : PLAIN_TEXT,
                content != null ? content : "");
        return start(url).post(body).build();
    }
}
