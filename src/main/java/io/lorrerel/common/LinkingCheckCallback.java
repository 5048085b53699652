/*
 * Checks a create-linking result: a null linking is reported as error 4001, otherwise the linking
 * list is reloaded and LinkingsCallback reports the final result to the listener.
 */
package io.lorrerel.common;

class LinkingCheckCallback implements ResultCallback<CreateLinkingMutation.Data> {
    final LorreRel lorreRel;
    final LorreRelCallback listener;

    LinkingCheckCallback(LorreRel lorreRel, LorreRelCallback listener) {
        this.lorreRel = lorreRel;
        this.listener = listener;
    }

    @Override
    public void onSuccess(CreateLinkingMutation.Data data) {
        if (data.getCreateLinking() == null) {
            listener.onFailure(new LorreRelError(4001,
                    "something wrong. look at the logcat"));
        } else {
            lorreRel.linkings(new LinkingsCallback(this));
        }
    }

    @Override
    public void onFailure(LorreRelError error) {
        // Request errors go straight to the listener unchanged.
        listener.onFailure(error);
    }
}
