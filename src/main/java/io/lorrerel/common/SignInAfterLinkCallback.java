/*
 * Finishes sign-in for an already linked member: records the provider as last login type, sets up
 * billing, and returns the device id stored by LorreRelSignInHandler to the callback.
 */
package io.lorrerel.common;

class SignInAfterLinkCallback implements LorreRelCallback<String> {
    final LorreRelSignInHandler handler;

    SignInAfterLinkCallback(LorreRelSignInHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(String s) {
        LorreRelSharedPref.set(handler.lorreRel.applicationContext, "name_gamepotcommon",
                "key_lastlogintype", handler.provider);
        handler.lorreRel.setupBilling(handler.activity);
        handler.callback.onSuccess(handler.lorreRel.setting.getDeviceId());
    }

    @Override
    public void onFailure(LorreRelError error) {
        handler.callback.onFailure(error);
    }
}
