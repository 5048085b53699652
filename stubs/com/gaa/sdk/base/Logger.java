// Stand-in for ONE store's SDK logger: only its log level is set.
package com.gaa.sdk.base;

public class Logger {
    static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
