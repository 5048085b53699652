/*
 * Completes the sign-in for a newly created guest member and reaches the original
 * GuestLoginHandler through the creation listener. On success it saves the login type, sets up
 * billing, and returns the device id set at creation. Errors go to the caller unchanged, without
 * the 406 branch of GuestSignInCallback.
 */
package io.lorrerel.common;

class GuestSignInListener implements LorreRelCallback<String> {
    final GuestMemberCreatedListener memberListener;

    GuestSignInListener(GuestMemberCreatedListener memberListener) {
        this.memberListener = memberListener;
    }

    @Override
    public void onSuccess(String lorrerelKey) {
        LorreRelSharedPref.set(memberListener.guestLoginHandler.lorreRel.applicationContext, "name_gamepotcommon", "key_lastlogintype", memberListener.guestLoginHandler.loginType);
        memberListener.guestLoginHandler.lorreRel.setupBilling(memberListener.guestLoginHandler.activity);
        memberListener.guestLoginHandler.callback.onSuccess(memberListener.guestLoginHandler.lorreRel.setting.getDeviceId());
    }

    @Override
    public void onFailure(LorreRelError lorreRelError) {
        memberListener.guestLoginHandler.callback.onFailure(lorreRelError);
    }
}
