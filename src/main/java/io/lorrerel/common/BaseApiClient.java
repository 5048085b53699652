/*
 * Sends GET, POST and DELETE requests asynchronously through OkHttp and reports each outcome to a
 * LorreRelCallback. Every public method joins the base URL with a path, lets the subclass add
 * headers through appendHeader, then enqueues the call on one shared client. That client first
 * retries any attempt that throws and then passes each attempt through logging. ResponseCallback
 * turns 2xx responses into onSuccess with the body text, and all other outcomes into
 * LorreRelError, reading a nested "error" object when the body has one. The base URL can be filled
 * from shared preferences on first use.
 */
package io.lorrerel.common;

import android.text.TextUtils;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.Logger;
import com.ihsanbal.logging.LoggingInterceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class BaseApiClient {
    private String baseUrl;
    private OkHttpClient client;
    /**
     * Media type for the DELETE and POST bodies; GET sends no body.
     */
    private final MediaType JSON
            = MediaType.get("application/json; charset=utf-8");
    /**
     * Extra attempts after the first, so a call that keeps throwing runs 1 + 3 = 4 times before it
     * fails.
     */
    private static final int RETRY_COUNT = 3;

    public BaseApiClient(String baseUrl, boolean debug) {
        this.baseUrl = baseUrl;

        // The retry interceptor is added before the logging one, so each attempt, retries
        // included, passes through logging on its own.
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

    // Falls back to the domain stored in shared preferences when no base URL was given.
    private String getBaseUrl() {
        // Once a non-empty value is found, it is kept for later calls. If the preference is also
        // empty, "" is returned and the lookup repeats on the next call. The lookup needs
        // LorreRel's instance to provide an application context.
        if(TextUtils.isEmpty(baseUrl)) {
            baseUrl = LorreRelSharedPref.get(LorreRel.getInstance().getApplicationContext(), "name_gamepotdevice", "key_domain", "");
        }

        return baseUrl;
    }

    /**
     * Retries only attempts that throw; any response, including a 4xx or 5xx one, ends the loop at
     * once.
     */
    private class RetryInterceptor implements Interceptor {

        /**
         * Holds the last exception seen on this thread, because execute returns null instead of
         * the exception and runs on the same thread as intercept during one call.
         */
        private final ThreadLocal<Exception> lastError = new ThreadLocal<>();

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response response = execute(chain, request);
            int tryCount = 0;
            while (response == null && tryCount < RETRY_COUNT) {
                // Each retry sends an equal copy of the original request, with the same URL,
                // headers and body.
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
                // This IOException reaches ResponseCallback.onFailure, which reports it as code
                // 3001.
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

    /**
     * Called after the URL and method are set and before build. POST and DELETE pass only the path
     * as url, while GET passes the full URL with its query string.
     */
    protected abstract void appendHeader(Request.Builder requestBuilder, String url, String action);

    /**
     * Unlike post, delete does not reject an empty postData; an empty string goes out as a
     * zero-length JSON body.
     */
    public void delete(String url, String postData, final LorreRelCallback callback) {
        RequestBody body = RequestBody.create(JSON, postData);
        Request.Builder requestBuilder = new Request.Builder()
                .url(getBaseUrl()+url)
                .delete(body);
        appendHeader(requestBuilder, url, "DELETE");
        Request request = requestBuilder.build();
        client.newCall(request).enqueue(new ResponseCallback("Delete", url, callback));
    }

    public void get(String url, Map<String, String> getData, final LorreRelCallback callback) {
        // HttpUrl.get throws IllegalArgumentException straight to the caller, before anything is
        // enqueued, when the joined base URL and path are not a valid http or https URL.
        HttpUrl.Builder urlBuilder = HttpUrl.get(getBaseUrl() + url).newBuilder();
        if(getData != null) {
            for (Map.Entry<String, String> entry : getData.entrySet()) {
                // Keys and values are percent-encoded in map iteration order, so {"q":"a b"}
                // yields ?q=a%20b.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build());
        appendHeader(requestBuilder, urlBuilder.toString(), "GET");
        Request request = requestBuilder.build();
        client.newCall(request).enqueue(new ResponseCallback("Get", url, callback));
    }

    public void post(String url, String postData, final LorreRelCallback callback) {
        // A null or empty body returns without enqueuing, so the callback never fires.
        if(TextUtils.isEmpty(postData)) {
            LorreRelLog.e("body is empty!");
            return;
        }

        RequestBody body = RequestBody.create(JSON, postData);

        Request.Builder requestBuilder = new Request.Builder().url(getBaseUrl()+url).post(body);
        appendHeader(requestBuilder, url, "POST");
            Request request = requestBuilder.build();
        client.newCall(request).enqueue(new ResponseCallback("Post", url, callback));

    }

    /**
     * Shared by GET, POST and DELETE to turn OkHttp outcomes into LorreRelCallback calls; a null
     * callback silences every outcome.
     */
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
            // Transport failures, including exhausted retries, all report code 3001 with the
            // exception message.
            if(callback == null) return;
            callback.onFailure(new LorreRelError(3001, e.getMessage()));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if(response == null) return;

            String responseStr = null;
            if(response.body() != null) {
                // string() reads and closes the whole body. It runs before the callback check, so
                // the body is consumed even when nobody listens.
                responseStr = response.body().string();
            } else {
                // With no body, the HTTP status message is reported instead.
                responseStr = response.message();
            }

            // isSuccessful means a status from 200 to 299; only then does onSuccess receive the
            // text.
            if(response.isSuccessful()) {
                if(callback == null) return;
                callback.onSuccess(responseStr);
            } else {
                if(callback == null) return;

                // Error responses carry a JSON-encoded "error" object with status and message.
                try {
                    // Example: a body of {"error":"{\"status\":401,\"message\":\"expired\"}"}
                    // reports LorreRelError(401, "expired"). A missing key, a non-JSON body or a
                    // non-int status lands in the catch, which reports 3001 with code() and the raw
                    // body.
                    JSONObject responseJson = new JSONObject(responseStr);
                    String errorStr = responseJson.getString("error");
                    // An empty "error" value falls back to 3001 with the status code and the raw
                    // body, as the catch does.
                    if(!errorStr.isEmpty()) {
                        JSONObject errorJson = new JSONObject(errorStr);
                        callback.onFailure(new LorreRelError(errorJson.getInt("status"), errorJson.getString("message")));
                    } else {
                        callback.onFailure(new LorreRelError(3001, response.code()+", "+responseStr));
                    }
                } catch (Exception e) {
                    LorreRelLog.e("parsing error", e);
                    callback.onFailure(new LorreRelError(3001, response.code()+", "+responseStr));
                }
            }
        }
    }
}
