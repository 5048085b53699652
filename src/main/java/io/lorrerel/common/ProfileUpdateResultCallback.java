/*
 * Receives the server's reply to the app id update and takes no action on success or failure.
 */
package io.lorrerel.common;

class ProfileUpdateResultCallback implements ResultCallback<SetMemberMutation.Data> {
    final ProfileUpdateListener listener;

    ProfileUpdateResultCallback(ProfileUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(SetMemberMutation.Data data) {
    }

    @Override
    public void onFailure(LorreRelError error) {
    }
}
