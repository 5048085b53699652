package io.lorrerel.common;

import android.util.Log;

import logging.LogDispatcher;

/**
 * Writes to android.util.Log, tagged with the simple name of the class that called LogDispatcher.
 */
public class AndroidLogger extends LogDispatcher.Tree {
    // getTag, prepareLog, dispatch, the LogDispatcher method, then its caller
    private static final int CALL_STACK_INDEX = 4;

    @Override
    protected String getTag() {
        return createStackElementTag(new Throwable().getStackTrace()[CALL_STACK_INDEX]);
    }

    protected String createStackElementTag(StackTraceElement element) {
        String className = element.getClassName();
        return className.substring(className.lastIndexOf('.') + 1);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag, message);
    }
}
