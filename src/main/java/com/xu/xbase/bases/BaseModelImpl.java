/*
 * Sends one HTTP request per call through a shared OkHttp client and passes the reply body or an
 * error text to the ResultCallback. request sets the headers, then the URL, then either the query
 * or a body from body(). The call is enqueued, so the callback runs on an OkHttp worker thread,
 * not the main thread.
 */
package com.xu.xbase.bases;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The HTTP calls. GET sends the params as the query; POST, PUT and DELETE send them as a form,
 * or as a multipart form when one of them is a File.
 */
public class BaseModelImpl {
    /**
     * One client for all instances, so connections and threads are shared.
     */
    static final OkHttpClient sClient = new OkHttpClient();

    public interface ResultCallback {
        void onSuccess(String body);

        void onFailure(String msg);
    }

    public void request(String method, String url, Map<String, Object> params, Map<String, String> headers,
                        final ResultCallback callback) {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet())
                builder.header(e.getKey(), e.getValue());
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A URL that HttpUrl cannot parse fails at once on the caller's thread, and no call is
        // made.
        if (httpUrl == null) {
            callback.onFailure("bad url: " + url);
            return;
        }
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet())
                urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            builder.url(urlBuilder.build()).get();
        } else {
            // The method string is passed through, so any method other than GET gets a body;
            // OkHttp rejects a body on GET, which is why GET uses the query instead.
            builder.url(httpUrl).method(method, body(params));
        }
        sClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure("网络请求失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read even for an error status, but only the status code is passed
                // on.
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful())
                    callback.onSuccess(body);
                else
                    callback.onFailure("服务器错误：" + response.code());
                // Closing releases the connection after the body has been read.
                response.close();
            }
        });
    }

    private RequestBody body(Map<String, Object> params) {
        boolean multipart = false;
        for (Object value : params.values())
            multipart |= value instanceof File;
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet())
                form.add(e.getKey(), String.valueOf(e.getValue()));
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof File) {
                File file = (File) e.getValue();
                // With {"code":"A1","img":File x.jpg}, the body has a text part "code" and a part
                // "img" with filename x.jpg, sent as application/octet-stream.
                multi.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                multi.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return multi.build();
    }
}
