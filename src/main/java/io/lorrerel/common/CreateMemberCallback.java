/*
 * First step for a user with no linked member: stores the new device id, signs in with the
 * generated password, then continues to linking; failures go to the sign-in callback.
 */
package io.lorrerel.common;

class CreateMemberCallback implements LorreRelCallback<String> {
    final LorreRelSignInHandler handler;
    final String password;

    CreateMemberCallback(LorreRelSignInHandler handler, String password) {
        this.handler = handler;
        this.password = password;
    }

    @Override
    public void onSuccess(String deviceId) {
        handler.lorreRel.setting.setDeviceId(deviceId);
        handler.lorreRel.signIn(handler.activity, "", handler.loginPassword,
                handler.provider, password, handler.email, new CreateLinkingCallback(this));
    }

    @Override
    public void onFailure(LorreRelError error) {
        handler.callback.onFailure(error);
    }
}
