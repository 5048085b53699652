// Stand-in for com.ihsanbal.logging.Logger of the ihsanbal LoggingInterceptor library (not served on Maven Central).
package com.ihsanbal.logging;

public interface Logger {
    void log(int level, String tag, String msg);
}
