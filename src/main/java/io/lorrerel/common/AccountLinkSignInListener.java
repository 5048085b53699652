/*
 * Finishes the sign-in that follows a third-party account link. On success it saves this link's
 * login type as the last one used, sets up billing for the handler's activity, and returns the
 * device id. Failures go straight to the caller.
 */
package io.lorrerel.common;

class AccountLinkSignInListener implements LorreRelCallback<String> {
    final LinkedAccountHandler linkedAccountHandler;

    AccountLinkSignInListener(LinkedAccountHandler linkedAccountHandler) {
        this.linkedAccountHandler = linkedAccountHandler;
    }

    @Override
    public void onSuccess(String lorrerelKey) {
        LorreRelSharedPref.set(linkedAccountHandler.lorreRel.applicationContext, "name_gamepotcommon", "key_lastlogintype", linkedAccountHandler.loginType);
        linkedAccountHandler.lorreRel.setupBilling(linkedAccountHandler.activity);
        // The caller receives the device id set before sign-in, not the lorrerelKey passed in.
        linkedAccountHandler.callback.onSuccess(linkedAccountHandler.lorreRel.setting.getDeviceId());
    }

    @Override
    public void onFailure(LorreRelError lorreRelError) {
        linkedAccountHandler.callback.onFailure(lorreRelError);
    }
}
