package io.lorrerel.billing.onestore;

import android.app.Activity;

import com.gaa.sdk.auth.GaaSignInClient;
import com.gaa.sdk.auth.OnAuthListener;

/**
 * Opens the ONE store sign-in, which the store asks for before a purchase (code 10).
 */
public class AuthManager {
    private final Activity activity;

    public AuthManager(Activity activity) {
        this.activity = activity;
    }

    public void launchSignInFlow(OnAuthListener listener) {
        GaaSignInClient.getClient(activity).launchSignInFlow(activity, listener);
    }
}
