/*
 * Runs sign-in again with the handler's saved arguments once a prior step completes; if that step
 * fails, its error goes to the login callback instead.
 */
package io.lorrerel.common;

class SignInRetryCallback implements CompletionCallback {
    final LoginResultHandler handler;

    SignInRetryCallback(LoginResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        handler.lorreRel.signIn(handler.activity, handler.userId, handler.loginPassword,
                handler.provider, handler.extra, handler.email, handler.callback);
    }

    @Override
    public void onFailure(LorreRelError error) {
        handler.callback.onFailure(error);
    }
}
