/*
 * Runs GET requests described by TigerRequest through one shared OkHttp client and reports each
 * stage to the request's RequestCallback on the main thread. getAsync posts onPreExecute, builds
 * the OkHttp request tagged with the request's tag or the request itself, and enqueues it. On a
 * good response it wraps the body so each read posts onLoading, then hands the body to the
 * request's parser. The outcomes shown all go through finish, which posts onSuccess or onFailure
 * followed by onAfterExecute. init sets the timeouts and should run first; if it has not, getAsync
 * creates the main-thread handler itself.
 */
package cn.calvafen.net.http;

import android.os.Handler;
import android.os.Looper;

import cn.calvafen.net.common.RequestCallback;
import cn.calvafen.net.http.config.TigerHttpConfig;
import cn.calvafen.net.http.exeception.ExceptionStatusCode;
import cn.calvafen.net.http.exeception.TigerHttpException;
import cn.calvafen.net.http.request.TigerRequest;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Sends TigerRequests with OkHttp; every callback runs on the main thread.
 */
public class TigerOkHttp {
    /**
     * Shared by every request, so the timeouts set by init apply to all calls and cancel by tag
     * reaches calls started by any getAsync.
     */
    private static OkHttpClient client = new OkHttpClient();
    /**
     * Posts to the main looper; getAsync creates it when init was never called, because post needs
     * it.
     */
    private static Handler handler;

    public static void init(TigerHttpConfig config) {
        // Timeouts are in seconds, e.g. the config defaults of 15 and 30 become 15 s to connect
        // and 30 s per read.
        client.setConnectTimeout(config.connectTimeout, TimeUnit.SECONDS);
        client.setReadTimeout(config.readTimeout, TimeUnit.SECONDS);
        handler = new Handler(Looper.getMainLooper());
    }

    public static <T> void getAsync(final TigerRequest<T> request) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The callback may be null; each use of it is guarded.
        final RequestCallback<T> callback = request.getRequestCallback();
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onPreExecute();
            }
        });
        Request okRequest;
        try {
            // The tag falls back to the request object itself, so cancel(TigerRequest) can find
            // untagged calls by identity.
            okRequest = new Request.Builder().url(request.getUrl())
                    .tag(request.getTag() != null ? request.getTag() : request).build();
        } catch (RuntimeException e) {
            // A malformed URL makes the builder throw; it is reported as a params error without
            // any network call, after onPreExecute has already been posted.
            finish(callback, null, new TigerHttpException(ExceptionStatusCode.STATUS_REQUEST_ERROR_PARAMS, e.getMessage()));
            return;
        }
        client.newCall(okRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Request okRequest, IOException e) {
                finish(callback, null, new TigerHttpException(ExceptionStatusCode.STATUS_REQUEST_IO_ERROR, e.getMessage()));
            }

            @Override
            public void onResponse(Response response) {
                // Non-2xx answers never reach the parser; the message carries the code and reason,
                // e.g. "404 Not Found".
                if (!response.isSuccessful()) {
                    finish(callback, null, new TigerHttpException(ExceptionStatusCode.STATUS_REQUEST_FAILED,
                            response.code() + " " + response.message()));
                    return;
                }
                final ResponseBody body = response.body();
                try {
                    // contentLength is -1 when the server sent no length, so onLoading can receive
                    // a total of -1.
                    final long total = body.contentLength();
                    BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
                        // Running byte count, touched only on the OkHttp callback thread that
                        // reads the body.
                        long current;

                        @Override
                        public long read(Buffer sink, long byteCount) throws IOException {
                            // super.read returns -1 at end of stream, so only positive counts are
                            // added; the count is copied to now so each posted Runnable reports
                            // the value at its own read.
                            long read = super.read(sink, byteCount);
                            if (read > 0 && callback != null) {
                                current += read;
                                final long now = current;
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onLoading(total, now);
                                    }
                                });
                            }
                            return read;
                        }
                    });
                    // The parser reads the body on this background thread, and its result goes to
                    // onSuccess.
                    finish(callback, request.getParser().parser(source), null);
                } catch (TigerHttpException e) {
                    // Parser errors that already carry a status code keep it; any other exception
                    // becomes a parse-result error.
                    finish(callback, null, e);
                } catch (Exception e) {
                    finish(callback, null, new TigerHttpException(ExceptionStatusCode.STATUS_PARSER_RESULT_ERROR, e.getMessage()));
                } finally {
                    try {
                        // The body is closed whether parsing succeeded or failed, which releases
                        // the connection.
                        body.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    public static void cancel(Object tag) {
        client.cancel(tag);
    }

    public static void cancel(TigerRequest request) {
        // Uses the same fallback as getAsync, so it matches whatever tag the call was enqueued
        // with.
        client.cancel(request.getTag() != null ? request.getTag() : request);
    }

    private static <T> void finish(final RequestCallback<T> callback, final T result, final TigerHttpException error) {
        post(new Runnable() {
            @Override
            public void run() {
                // With no callback the runnable is still posted but does nothing.
                if (callback == null) return;
                if (error == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(error);
                }
                // onAfterExecute follows either outcome, pairing with the onPreExecute posted at
                // the start.
                callback.onAfterExecute();
            }
        });
    }

    private static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
