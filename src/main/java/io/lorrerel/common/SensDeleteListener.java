/*
 * Callback for the sensRestfulRequest delete sent during unregister. Success is ignored and
 * failure is only logged, so neither changes the unregister outcome.
 */
package io.lorrerel.common;

class SensDeleteListener implements LorreRelCallback<String> {
    final UnregisterHandler handler;

    SensDeleteListener(UnregisterHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onFailure(LorreRelError lorreRelError) {
        LorreRelLog.w(lorreRelError.toString());
    }
}
