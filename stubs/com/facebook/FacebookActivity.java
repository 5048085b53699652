// Stand-in for the Facebook SDK's login screen: when it runs it answers at once with LoginManager's nextUser
// (logged in), nextError (failed) or a cancel when neither is set.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.login.LoginManager;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (LoginManager.nextError != null) {
            setResult(RESULT_OK, new Intent().putExtra("error", LoginManager.nextError));
        } else if (LoginManager.nextUser == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("user", LoginManager.nextUser.toString()));
        }
        finish();
    }
}
