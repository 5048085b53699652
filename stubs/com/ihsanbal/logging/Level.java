// Stand-in for com.ihsanbal.logging.Level of the ihsanbal LoggingInterceptor library (not served on Maven Central).
package com.ihsanbal.logging;

public enum Level {
    /** One line per request and one per response. */
    BASIC
}
