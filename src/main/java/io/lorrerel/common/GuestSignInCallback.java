/*
 * Completes a guest sign-in for an existing member id. On success it saves the guest login type as
 * the last one used, sets up billing, and returns the device id. On failure the caller always gets
 * the error.
 */
package io.lorrerel.common;

class GuestSignInCallback implements LorreRelCallback<String> {
    final GuestLoginHandler guestLoginHandler;

    GuestSignInCallback(GuestLoginHandler guestLoginHandler) {
        this.guestLoginHandler = guestLoginHandler;
    }

    @Override
    public void onSuccess(String s) {
        LorreRelSharedPref.set(guestLoginHandler.lorreRel.applicationContext, "name_gamepotcommon", "key_lastlogintype", guestLoginHandler.loginType);
        guestLoginHandler.lorreRel.setupBilling(guestLoginHandler.activity);
        // The device id was set by GuestLoginHandler just before signIn, so the caller receives
        // that member id, not the value s.
        guestLoginHandler.callback.onSuccess(guestLoginHandler.lorreRel.setting.getDeviceId());
    }

    @Override
    public void onFailure(LorreRelError lorreRelError) {
        // 406 is taken as a rejected member id. Guest state is cleared, and the failure is passed
        // on to the caller.
        if(lorreRelError != null && lorreRelError.getCode() == 406){
            LorreRelLog.d("memberid incorrect. so delete and create memberid");
            // The clear runs before the caller is told, so local guest state is already reset when
            // the failure arrives.
            guestLoginHandler.lorreRel.clear(true, "guest");
            guestLoginHandler.callback.onFailure(lorreRelError);
        }else {
            guestLoginHandler.callback.onFailure(lorreRelError);
        }
    }
}
