/*
 * Receives the server's reply to the agreement update and takes no action on either outcome.
 */
package io.lorrerel.common;

class AgreeUpdateCallback implements ResultCallback {
    final AgreeResultCallback resultCallback;

    AgreeUpdateCallback(AgreeResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailure(LorreRelError error) {
    }
}
