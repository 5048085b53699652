package io.lorrerel.common;

import com.gaa.sdk.auth.OnAuthListener;
import com.gaa.sdk.auth.SignInResult;

/**
 * The ONE store sign-in answer as OneStorePurchase receives it; the store's onResponse hands it on.
 */
public interface LoginCallback extends OnAuthListener {
    void onSignInResult(SignInResult signInResult);

    @Override
    default void onResponse(SignInResult signInResult) {
        onSignInResult(signInResult);
    }
}
