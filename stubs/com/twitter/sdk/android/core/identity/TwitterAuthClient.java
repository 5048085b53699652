// Stand-in for Twitter Kit's TwitterAuthClient. A test or the host example sets nextSession (the account the
// login screen authorizes; null = the user cancels) or nextError (the authorization fails with this message).
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public static TwitterSession nextSession;
    public static String nextError;
    private Callback<TwitterSession> callback;

    public int getRequestCode() {
        return 140;
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        this.callback = callback;
        activity.startActivityForResult(new Intent(activity, OAuthActivity.class), getRequestCode());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != getRequestCode() || callback == null) return;
        TwitterSession session = OAuthActivity.authorized;
        if (resultCode == Activity.RESULT_OK && session != null) {
            TwitterCore.getInstance().getSessionManager().setActiveSession(session);
            callback.success(new Result<>(session));
        } else {
            callback.failure(new TwitterAuthException(data != null && data.hasExtra("error") ? data.getStringExtra("error") : "Authorize failed."));
        }
        callback = null;
    }
}
