/*
 * Checks a delete-linking result: a null result is reported as error 4001; otherwise linkings are
 * reloaded and LinkingsRefreshCallback returns the item list to the listener.
 */
package io.lorrerel.common;

class LinkingStatusCallback implements ResultCallback<DeleteLinkingMutation.DeleteLinkingData> {
    final LorreRel lorreRel;
    final LorreRelCallback listener;

    LinkingStatusCallback(LorreRel lorreRel, LorreRelCallback listener) {
        this.lorreRel = lorreRel;
        this.listener = listener;
    }

    @Override
    public void onSuccess(DeleteLinkingMutation.DeleteLinkingData data) {
        if (data.getDeleteLinking() == null) {
            listener.onFailure(new LorreRelError(4001,
                    "something wrong. look at the logcat"));
        } else {
            lorreRel.linkings(new LinkingsRefreshCallback(this));
        }
    }

    @Override
    public void onFailure(LorreRelError error) {
        // Request failures pass through to the listener unchanged.
        listener.onFailure(error);
    }
}
