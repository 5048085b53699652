package io.lorrerel.common;

import android.util.Log;

public class StackTraceTagger extends ta.a_2.b_2 {
  @Override
  protected String o(StackTraceElement stackTraceElement) {
    StackTraceElement[] trace = new Throwable().getStackTrace();
    // Frame 7 must exist, so with 7 or fewer frames the class name becomes the tag. The passed-in
    // element is never used.
    if (trace.length <= 7) {
      Log.i(StackTraceTagger.class.getSimpleName(), "Synthetic stacktrace didn't have enough elements: are you using proguard?");
      return StackTraceTagger.class.getSimpleName();
    }
    // Use the trace where we got the call from the user as the tag.
    return super.o(trace[7]) + ":" + trace[7].getLineNumber();
  }
}
