/*
 * Receives an id from a loader, stores it in settings when they exist, and sends it to the server
 * for the project.
 */
package io.lorrerel.common;

class ProfileUpdateListener implements appid.AppIdLoader.Listener {
    final LoginResultHandler handler;

    ProfileUpdateListener(LoginResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(String tokens, boolean retry) {
        // the id is sent empty when the flag is set
        if (retry) {
            tokens = "";
        }
        // With null settings only the local store is skipped; the server call still runs.
        if (handler.lorreRel.setting != null) {
            handler.lorreRel.setting.setAppId(tokens);
        }
        handler.lorreRel.graphQLRequest.setAppId(handler.lorreRel.projectId, tokens,
                new ProfileUpdateResultCallback(this));
    }
}
