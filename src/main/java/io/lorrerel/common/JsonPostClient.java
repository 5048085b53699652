/*
 * Posts JSON bodies asynchronously through OkHttp and reports each outcome to a LorreRelCallback,
 * with appendHeader left to subclasses. Its client retries attempts that throw and then logs each
 * attempt, as BaseApiClient's does. Unlike that class, its base URL is used exactly as given, with
 * no fallback. Error responses are not parsed: every non-2xx status becomes code 3001 with the
 * status and raw body.
 */
package io.lorrerel.common;

import android.text.TextUtils;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.Logger;
import com.ihsanbal.logging.LoggingInterceptor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class JsonPostClient {
    private String baseUrl;
    /**
     * Media type for every request body this client sends.
     */
    private final MediaType JSON_MEDIA_TYPE
            = MediaType.get("application/json; charset=utf-8");

    private OkHttpClient client;

    public JsonPostClient(String baseUrl, boolean debug) {
        this.baseUrl = baseUrl;

        // Retry is added before logging, so each attempt, retries included, is logged separately.
        client = new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor())
                .addInterceptor(new LoggingInterceptor.Builder()
                        .loggable(debug)
                        .setLevel(Level.BASIC)
                        .log(4)
                        .logger(new Logger() {
                            @Override
                            public void log(int level, String tag, String message) {
                                LorreRelLog.log(level, message);
                            }
                        })
                        .build()
                ).build();
    }

    /**
     * Retries only attempts that throw: execute turns any exception into null, while a response
     * with any status ends the loop. At most 1 + 3 = 4 attempts run before an IOException wrapping
     * the last failure is thrown.
     */
    private class RetryInterceptor implements Interceptor {

        /**
         * Holds the last exception on this thread, because execute returns null instead of the
         * exception and runs on the same thread as intercept.
         */
        private final ThreadLocal<Exception> lastError = new ThreadLocal<>();

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response response = execute(chain, request);
            int tryCount = 0;
            while (response == null && tryCount < 3) {
                // Each retry sends an equal copy of the original request.
                request = request.newBuilder().build();
                tryCount++;
                LorreRelLog.w("Request retry count is " + tryCount);
                response = execute(chain, request);
            }
            if(response == null) {
                Exception cause = lastError.get();
                // Clearing the slot keeps a stale failure from staying on this thread for a later
                // call.
                lastError.remove();
                throw new IOException(cause);
            }
            return response;
        }

        // Returns null instead of throwing so the caller can retry.
        private Response execute(Interceptor.Chain chain, Request request) {
            Response response = null;
            try {
                response = chain.proceed(request);
            } catch (Exception e) {
                LorreRelLog.e("doRequest was fail", e);
                lastError.set(e);
            }
            return response;
        }
    }

    protected abstract void appendHeader(Request.Builder requestBuilder, String url, String action);

    /**
     * A null or empty postData returns early without enqueuing, so the callback never fires.
     */
    public void post(String url, String postData, final LorreRelCallback callback) {
        if(TextUtils.isEmpty(postData)) {
            LorreRelLog.e("body is empty!");
            return;
        }

        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, postData);

        Request.Builder requestBuilder = new Request.Builder().url(baseUrl+url).post(body);
        // The hook receives only the path, not the full URL.
        appendHeader(requestBuilder, url, "POST");
            Request request = requestBuilder.build();
        client.newCall(request).enqueue(new ResponseCallback("Post", url, callback));
    }

    private class ResponseCallback<T> implements Callback {

        LorreRelCallback callback;
        String tag;
        String path;

        public ResponseCallback(String tag, String path, LorreRelCallback callback) {
            this.tag = tag;
            this.path = path;
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if(callback == null) return;
            // Transport failures, including exhausted retries, report code 3001 with the exception
            // message.
            callback.onFailure(new LorreRelError(3001, e.getMessage()));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if(response == null) {
                return;
            }
            String responseStr = null;
            if(response.body() != null) {
                // The body is read before the callback check, so it is consumed even with no
                // listener.
                responseStr = response.body().string();
            } else {
                responseStr = response.message();
            }

            if(response.isSuccessful()) {
                if(callback == null) return;
                callback.onSuccess(responseStr);
            } else {
                if(callback == null) return;
                // Any non-2xx status reports 3001; for example, a 404 with body "nf" gives
                // LorreRelError(3001, "404, nf").
                callback.onFailure(new LorreRelError(3001, response.code()+", "+responseStr));
            }
        }
    }
}
