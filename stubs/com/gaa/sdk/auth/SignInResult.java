// Stand-in for ONE store's SignInResult: the outcome of a store sign-in (code 0 = signed in).
package com.gaa.sdk.auth;

public class SignInResult {
    private final int code;

    SignInResult(int code) {
        this.code = code;
    }

    public boolean isSuccessful() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }
}
