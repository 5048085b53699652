/*
 * Accepts any result for a login side request and does nothing with success, failure or its
 * handler.
 */
package io.lorrerel.common;

class DiscardResultCallback implements ResultCallback {
    final LoginResultHandler handler;

    DiscardResultCallback(LoginResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailure(LorreRelError error) {
    }
}
