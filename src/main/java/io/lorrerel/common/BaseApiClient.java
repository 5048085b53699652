package io.lorrerel.common;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shared client for GET, POST and DELETE with JSON bodies. Subclasses add headers through
 * appendHeader.
 */
public abstract class BaseApiClient {
    private String baseUrl;
    private ba.y_2 client;
    private final ba.w_2 JSON
            = ba.w_2.f("application/json; charset=utf-8");
    /**
     * Counts retries after the first attempt, so a request makes at most 4 attempts.
     */
    private static final int RETRY_COUNT = 3;

    public BaseApiClient(String baseUrl, boolean debug) {
        this.baseUrl = baseUrl;

        client = new ba.y_2.a_2()
                .a(new RetryInterceptor())
                .a(new g7.e_2.e_3()
                        .o(debug)
                        .q(g7.c_2.BASIC)
                        .n(4)
                        .p(new g7.d_2() {
                            @Override
                            public void a(int level, String tag, String message) {
                                LorreRelLog.log(level, message);
                            }
                        })
                        .f()
                ).b();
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
     * Only attempts that throw are retried. Any returned response is kept, whatever its status.
     */
    private class RetryInterceptor implements ba.v_2 {

        @Override
        public ba.c0_2 a(ba.v_2.a_2 chain) throws IOException {
            ba.a0_2 request = chain.b();
            ba.c0_2 response = execute(chain, request);
            int tryCount = 0;
            while (response == null && tryCount < RETRY_COUNT) {
                request = request.h().b();
                tryCount++;
                LorreRelLog.w("Request retry count is " + tryCount);
                response = execute(chain, request);
            }
            if(response == null) {
                throw new IOException();
            }
            return response;
        }

        // Returns null instead of throwing so the caller can retry.
        private ba.c0_2 execute(ba.v_2.a_2 chain, ba.a0_2 request) {
            ba.c0_2 response = null;
            try {
                response = chain.a(request);
            } catch (Exception e) {
                LorreRelLog.e("doRequest was fail", e);
            }
            return response;
        }
    }

    protected abstract void appendHeader(ba.a0_2.a_2 requestBuilder, String url, String action);

    /**
     * Unlike post, there is no empty-body check here; the body is built from postData as given.
     */
    public void delete(String url, String postData, final LorreRelCallback callback) {
        ba.b0_2 body = ba.b0_2.d(JSON, postData);
        ba.a0_2.a_2 requestBuilder = new ba.a0_2.a_2()
                .m(getBaseUrl()+url)
                .c(body);
        appendHeader(requestBuilder, url, "DELETE");
        ba.a0_2 request = requestBuilder.b();
        client.a(request).D(new ResponseCallback("Delete", url, callback));
    }

    public void get(String url, Map<String, String> getData, final LorreRelCallback callback) {
        // Adds one query value per entry, in the map's iteration order. A null map adds none.
        ba.u_2.a_2 urlBuilder = ba.u_2.l(getBaseUrl() + url).j();
        if(getData != null) {
            for (Map.Entry<String, String> entry : getData.entrySet()) {
                urlBuilder.a(entry.getKey(), entry.getValue());
            }
        }

        ba.a0_2.a_2 requestBuilder = new ba.a0_2.a_2().l(urlBuilder.b());
        // Here appendHeader receives the full URL including the query string, while post and
        // delete pass only the relative url. Implementations that read url must allow for both.
        appendHeader(requestBuilder, urlBuilder.toString(), "GET");
        ba.a0_2 request = requestBuilder.b();
        client.a(request).D(new ResponseCallback("Get", url, callback));
    }

    public void post(String url, String postData, final LorreRelCallback callback) {
        if(TextUtils.isEmpty(postData)) {
            LorreRelLog.e("body is empty!");
            return;
        }

        ba.b0_2 body = ba.b0_2.d(JSON, postData);

        ba.a0_2.a_2 requestBuilder = new ba.a0_2.a_2().m(getBaseUrl()+url).h(body);
        appendHeader(requestBuilder, url, "POST");
            ba.a0_2 request = requestBuilder.b();
        client.a(request).D(new ResponseCallback("Post", url, callback));

    }

    private class ResponseCallback<T> implements ba.f_2 {

        LorreRelCallback callback;
        String tag;
        String path;

        public ResponseCallback(String tag, String path, LorreRelCallback callback) {
            this.tag = tag;
            this.path = path;
            this.callback = callback;
        }

        @Override
        public void a(ba.e_2 call, IOException e) {
            if(callback == null) return;
            callback.onFailure(new LorreRelError(3001, e.getMessage()));
        }

        @Override
        public void b(ba.e_2 call, ba.c0_2 response) throws IOException {
            // With no response, neither callback method runs.
            if(response == null) return;

            String responseStr = null;
            if(response.f() != null) {
                responseStr = response.f().k0();
            } else {
                responseStr = response.u0();
            }

            if(response.t0()) {
                if(callback == null) return;
                callback.onSuccess(responseStr);
            } else {
                if(callback == null) return;

                // Error responses carry a JSON-encoded "error" object with status and message.
                try {
                    // Example: a body of {"error":"{\"status\":401,\"message\":\"expired\"}"}
                    // reports LorreRelError(401, "expired"). A missing key, a non-JSON body or a
                    // non-int status lands in the catch, which reports 3001 with a0() and the raw
                    // body.
                    JSONObject responseJson = new JSONObject(responseStr);
                    String errorStr = responseJson.getString("error");
                    if(!errorStr.isEmpty()) {
                        JSONObject errorJson = new JSONObject(errorStr);
                        callback.onFailure(new LorreRelError(errorJson.getInt("status"), errorJson.getString("message")));
                    }
                } catch (Exception e) {
                    LorreRelLog.e("parsing error", e);
                    callback.onFailure(new LorreRelError(3001, response.a0()+", "+responseStr));
                }
            }
        }
    }
}
