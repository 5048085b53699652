// Stand-in for Google Sign-In's client: the sign-in intent opens the stand-in sign-in screen with the
// options' scopes; signOut and revokeAccess forget the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(activity, SignInHubActivity.class);
        for (Scope scope : options.getScopeArray()) intent.putExtra(scope.toString(), true);
        return intent;
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastAccount = null;
        return Task.done(null);
    }

    public Task<Void> revokeAccess() {
        return signOut();
    }
}
