/*
 * Accepts any request result for login and does nothing with success, failure or its handler.
 */
package io.lorrerel.common;

class SilentResultCallback implements ResultCallback {
    final LoginResultHandler handler;

    SilentResultCallback(LoginResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailure(LorreRelError error) {
    }
}
