// Stand-in for Twitter Kit's Twitter entry point (com.twitter.sdk.android.core): nothing to set up here.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    public static void initialize(Context context) {
    }
}
