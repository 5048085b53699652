package io.lorrerel.common;

import android.text.TextUtils;

import java.io.IOException;

/**
 * Posts JSON bodies to baseUrl + url. Subclasses add headers through appendHeader.
 */
public abstract class JsonPostClient {
    private String baseUrl;
    private final ba.w_2 JSON_MEDIA_TYPE
            = ba.w_2.f("application/json; charset=utf-8");

    private ba.y_2 client;

    public JsonPostClient(String baseUrl, boolean debug) {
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

    /**
     * Retries only attempts that throw: execute turns any exception into null, while a response
     * with any status ends the loop. At most 1 + 3 = 4 attempts run before an IOException with no
     * message is thrown.
     */
    private class RetryInterceptor implements ba.v_2 {

        @Override
        public ba.c0_2 a(ba.v_2.a_2 chain) throws IOException {
            ba.a0_2 request = chain.b();
            ba.c0_2 response = execute(chain, request);
            int tryCount = 0;
            while (response == null && tryCount < 3) {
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

    public void post(String url, String postData, final LorreRelCallback callback) {
        // An empty body returns before any request is built, so callback is never called.
        if(TextUtils.isEmpty(postData)) {
            LorreRelLog.e("body is empty!");
            return;
        }

        ba.b0_2 body = ba.b0_2.d(JSON_MEDIA_TYPE, postData);

        ba.a0_2.a_2 requestBuilder = new ba.a0_2.a_2().m(baseUrl+url).h(body);
        // Headers must be added before the request is built below. Subclasses receive the relative
        // url, not baseUrl + url.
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
            // A null callback drops the result silently.
            if(callback == null) return;
            // Transport failures and unsuccessful responses both report code 3001.
            callback.onFailure(new LorreRelError(3001, e.getMessage()));
        }

        @Override
        public void b(ba.e_2 call, ba.c0_2 response) throws IOException {
            if(response == null) {
                return;
            }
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
                callback.onFailure(new LorreRelError(3001, response.a0()+", "+responseStr));
            }
        }
    }
}
