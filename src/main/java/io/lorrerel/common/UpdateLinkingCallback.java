/*
 * Receives a linking update result; success is ignored and failure is only logged as JSON.
 */
package io.lorrerel.common;

class UpdateLinkingCallback implements ResultCallback {
    final LoginResultHandler handler;

    UpdateLinkingCallback(LoginResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailure(LorreRelError error) {
        LorreRelLog.e("updateLinking error = " + error.toJSONString());
    }
}
