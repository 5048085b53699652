// Stand-in for com.ihsanbal.logging.LoggingInterceptor of the ihsanbal LoggingInterceptor library (not served on Maven Central).
package com.ihsanbal.logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs one line per request and one per response through the given Logger, when loggable.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "LoggingI";
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Without a logger this stub logs nothing; the real one falls back to Android's log.
        if (!builder.loggable || builder.logger == null) {
            return chain.proceed(request);
        }
        builder.logger.log(builder.priority, TAG, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1000000L;
        builder.logger.log(builder.priority, TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = 4;
        private Logger logger;

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            // Stored but never read here; the real interceptor picks what to log by this level.
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
