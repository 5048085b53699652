// Stand-in for Twitter Kit's login screen: when it runs it answers at once with TwitterAuthClient.nextSession
// (authorized), nextError (failed) or a cancel when neither is set.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.twitter.sdk.android.core.TwitterSession;

public class OAuthActivity extends Activity {
    static TwitterSession authorized;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        authorized = TwitterAuthClient.nextError == null ? TwitterAuthClient.nextSession : null;
        if (TwitterAuthClient.nextError != null) {
            setResult(RESULT_OK, new Intent().putExtra("error", TwitterAuthClient.nextError));
        } else {
            setResult(authorized == null ? RESULT_CANCELED : RESULT_OK);
        }
        finish();
    }
}
