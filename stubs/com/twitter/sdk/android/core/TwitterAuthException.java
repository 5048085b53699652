// Stand-in for Twitter Kit's TwitterAuthException (what a cancelled or failed authorization reports).
package com.twitter.sdk.android.core;

public class TwitterAuthException extends TwitterException {
    public TwitterAuthException(String message) {
        super(message);
    }
}
