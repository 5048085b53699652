// Stand-in for ONE store's OnAuthListener: the answer to a store sign-in.
package com.gaa.sdk.auth;

public interface OnAuthListener {
    void onResponse(SignInResult signInResult);
}
