/*
 * Ends the create-linking flow once linkings reload: success reports a localized linking-success
 * string to the listener, failure logs a warning and forwards the error.
 */
package io.lorrerel.common;

class LinkingsCallback implements CompletionCallback {
    final LinkingCheckCallback checkCallback;

    LinkingsCallback(LinkingCheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onSuccess() {
        checkCallback.listener.onSuccess(LorreRelUtils.getStringByRes(checkCallback.lorreRel.applicationContext,
                LorreRelStrings.LINKING_SUCCESS));
    }

    @Override
    public void onFailure(LorreRelError error) {
        LorreRelLog.w(error.getMessage());
        checkCallback.listener.onFailure(error);
    }
}
