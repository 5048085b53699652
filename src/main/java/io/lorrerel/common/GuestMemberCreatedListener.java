/*
 * After a new guest member is created, saves its id in preferences for later guest logins and
 * makes it the device id. Then it sends the guest record request and the sign-in one after the
 * other without waiting for the first. GuestSignInListener completes the login.
 */
package io.lorrerel.common;

class GuestMemberCreatedListener implements LorreRelCallback<String> {
    final GuestLoginHandler guestLoginHandler;
    final String password;

    GuestMemberCreatedListener(GuestLoginHandler guestLoginHandler, String password) {
        this.guestLoginHandler = guestLoginHandler;
        this.password = password;
    }

    @Override
    public void onSuccess(String lorrerelKey) {
        // This is the value GuestLoginHandler falls back to when the lookup returns no guest.
        LorreRelSharedPref.set(guestLoginHandler.lorreRel.applicationContext, "name_gamepotcommon", "key_guestmemberid", lorrerelKey);
        guestLoginHandler.lorreRel.setting.setDeviceId(lorrerelKey);
        guestLoginHandler.lorreRel.graphQLRequest.createGuest(guestLoginHandler.lorreRel.projectId, guestLoginHandler.lorreRel.getAID(), lorrerelKey, password, "", new GuestLinkLogListener(this));
        guestLoginHandler.lorreRel.signIn(guestLoginHandler.activity, "", "", guestLoginHandler.loginType, password, "", new GuestSignInListener(this));
    }

    @Override
    public void onFailure(LorreRelError lorreRelError) {
        guestLoginHandler.callback.onFailure(lorreRelError);
    }
}
