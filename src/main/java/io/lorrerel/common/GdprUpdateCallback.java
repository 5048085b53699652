/*
 * Receives the server's reply to the GDPR update and takes no action on success or failure.
 */
package io.lorrerel.common;

class GdprUpdateCallback implements ResultCallback {
    final AgreeResultCallback resultCallback;

    GdprUpdateCallback(AgreeResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailure(LorreRelError error) {
    }
}
