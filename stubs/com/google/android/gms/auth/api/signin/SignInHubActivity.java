// Stand-in for Google Sign-In's sign-in screen: when it runs it answers at once with GoogleSignIn.nextAccount
// (signed in with the requested scopes), a failure status (GoogleSignIn.nextStatus) or a cancel.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Scope;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GoogleSignInAccount account = GoogleSignIn.nextAccount;
        if (GoogleSignIn.nextStatus != 0) {
            setResult(RESULT_OK, new Intent().putExtra("status", GoogleSignIn.nextStatus));
        } else if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            for (String scope : getIntent().getExtras().keySet()) account.scopes.add(new Scope(scope));
            GoogleSignIn.lastAccount = account;
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }
}
