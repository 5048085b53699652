/*
 * Sends log calls to the LogDispatcher loggers. initialize adds an internal stack-trace tagger,
 * and setExternal replaces every logger with a single Android logger. onDestroy removes them all,
 * after which messages reach no logger until one is added again.
 */
package io.lorrerel.common;

import logging.LogDispatcher;

/**
 * Facade over LogDispatcher that prefixes every message with "LORREREL: ".
 */
public class LorreRelLog {

    private static StackTraceTagger internalTree = new StackTraceTagger();

    public static void initialize() {
        LogDispatcher.addLogger(internalTree);
    }

    /**
     * Removing the tagger first means messages are not sent to both loggers once the Android
     * logger is added.
     */
    public static void setExternal() {
        LogDispatcher.removeAllLoggers();

        LogDispatcher.addLogger(new AndroidLogger());
    }

    public static void onDestroy() {
        // Logged before the loggers are removed, so this message still goes out.
        d("onDestroy");
        LogDispatcher.removeAllLoggers();
    }

    private static final String PREFIX = "LORREREL: ";

    public static void v(String message) {
        LogDispatcher.verbose(PREFIX + message);
    }

    public static void d(String message) {
        LogDispatcher.debug(PREFIX + message);
    }

    public static void i(String message) {
        LogDispatcher.info(PREFIX + message);
    }

    public static void w(String message) {
        LogDispatcher.warn(PREFIX + message);
    }

    public static void e(String message, Throwable throwable) {
        LogDispatcher.error(throwable, PREFIX + message);
    }

    public static void e(String message) {
        LogDispatcher.error(PREFIX + message);
    }

    public static void log(int priority, String message) {
        LogDispatcher.log(priority, PREFIX + message);
    }
}
