package io.lorrerel.common;

import android.util.Log;

public class StackTraceTagger extends AndroidLogger {
  @Override
  protected String createStackElementTag(StackTraceElement stackTraceElement) {
    StackTraceElement[] trace = new Throwable().getStackTrace();
    // Frame 6 must exist, so with 6 or fewer frames the class name becomes the tag. The passed-in
    // element is never used.
    if (trace.length <= 6) {
      Log.i(StackTraceTagger.class.getSimpleName(), "Synthetic stacktrace didn't have enough elements: are you using proguard?");
      return StackTraceTagger.class.getSimpleName();
    }
    // Use the trace where we got the call from the user as the tag.
    return super.createStackElementTag(trace[6]) + ":" + trace[6].getLineNumber();
  }
}
