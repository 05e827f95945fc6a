/*
 * Posts url-encoded forms through one shared client. postAsyn builds the body from the parameter
 * map and enqueues the call. OkHttp reports back on its own thread, and every outcome is posted
 * through a Handler on the main looper, so callback methods run on the main thread. A transport
 * failure, a non-2xx status and a failed body read all end in onError.
 */
package com.talrobex.utli;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Form posts off the main thread; the answer or the error comes back on the main thread.
 */
public class OkHttpClientManager {
    /**
     * Static and shared, so every post uses the same client, interceptors included.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void postAsyn(String url, ResultCallback<String> callback) {
        // An empty map still sends a POST, just with an empty form body.
        postAsyn(url, callback, new HashMap<String, String>());
    }

    public static void postAsyn(String url, final ResultCallback<String> callback, Map<String, String> params) {
        // Bound to the main looper rather than the caller's, so postAsyn can be called from any
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty string instead of being dropped.
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        final Request request = new Request.Builder().url(url).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                deliverError(handler, callback, failed, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException, e.g. "HTTP 404", so it takes
                        // the same error path as a transport failure.
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read completely here on OkHttp's thread, so the main thread gets
                    // a finished string and does no I/O.
                    final String body = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    // Reports with the request built above, since this path receives only the
                    // response.
                    deliverError(handler, callback, request, e);
                }
            }
        });
    }

    private static void deliverError(Handler handler, final ResultCallback<String> callback,
                                     final Request request, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    /**
     * T is generic, but postAsyn only ever delivers String bodies.
     */
    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
