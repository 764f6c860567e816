/*
 * Small replacement for the (unserved) OkHttpUtils library, written for this project: only the
 * members the project calls.
 */
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** POST of the params as a form body, or as multipart/form-data once a file was added. */
public class PostFormBuilder extends ParamsBuilder<PostFormBuilder> {

    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final List<FilePart> files = new ArrayList<>();

    /** A file part named name; fileName is the name the server sees (the file's own if null). */
    public PostFormBuilder addFile(String name, String fileName, File file) {
        files.add(new FilePart(name, fileName != null ? fileName : file.getName(), file));
        return this;
    }

    @Override
    protected Request request() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (FilePart part : files) {
                multipart.addFormDataPart(part.name, part.fileName, RequestBody.create(OCTET_STREAM, part.file));
            }
            body = multipart.build();
        }
        return start(url).post(body).build();
    }

    private static final class FilePart {
        final String name;
        final String fileName;
        final File file;

        FilePart(String name, String fileName, File file) {
            this.name = name;
            this.fileName = fileName;
            this.file = file;
        }
    }
}
