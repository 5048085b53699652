/*
 * Ends the delete-linking flow once linkings reload: success passes the setting's item list to the
 * listener, while failure logs a warning and forwards the error.
 */
package io.lorrerel.common;

class LinkingsRefreshCallback implements CompletionCallback {
    final LinkingStatusCallback statusCallback;

    LinkingsRefreshCallback(LinkingStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override
    public void onSuccess() {
        statusCallback.listener.onSuccess(statusCallback.lorreRel.setting.getItemList());
    }

    @Override
    public void onFailure(LorreRelError error) {
        LorreRelLog.w(error.getMessage());
        statusCallback.listener.onFailure(error);
    }
}
