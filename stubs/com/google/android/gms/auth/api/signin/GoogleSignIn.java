// Stand-in for Google Sign-In's GoogleSignIn entry point (play-services-auth). A test or the host example sets
// nextAccount (the account the sign-in screen signs in; null = the user cancels) or nextStatus (non-zero = the
// sign-in fails with that status code) before the screen (SignInHubActivity) runs.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

public final class GoogleSignIn {
    public static GoogleSignInAccount nextAccount;
    public static int nextStatus;
    static GoogleSignInAccount lastAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.scopes.containsAll(Arrays.asList(scopes));
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        int status = data == null ? 12501 : data.getIntExtra("status", 0);
        return status != 0 ? Task.<GoogleSignInAccount>failed(new ApiException(status)) : Task.done(lastAccount);
    }
}
