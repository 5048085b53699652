/*
 * Final step of the create-member path: on sign-in success it records the provider as last login
 * type, sets up billing and hands the stored device id to the sign-in callback.
 */
package io.lorrerel.common;

class LinkingSignInCallback implements LorreRelCallback<String> {
    final CreateLinkingCallback linkingCallback;

    LinkingSignInCallback(CreateLinkingCallback linkingCallback) {
        this.linkingCallback = linkingCallback;
    }

    @Override
    public void onSuccess(String s) {
        LorreRelSharedPref.set(linkingCallback.memberCallback.handler.lorreRel.applicationContext,
                "name_gamepotcommon", "key_lastlogintype",
                linkingCallback.memberCallback.handler.provider);
        linkingCallback.memberCallback.handler.lorreRel.setupBilling(linkingCallback.memberCallback.handler.activity);
        // Returns the device id saved earlier by CreateMemberCallback, not the string passed to
        // this method.
        linkingCallback.memberCallback.handler.callback.onSuccess(linkingCallback.memberCallback.handler.lorreRel.setting.getDeviceId());
    }

    @Override
    public void onFailure(LorreRelError error) {
        linkingCallback.memberCallback.handler.callback.onFailure(error);
    }
}
