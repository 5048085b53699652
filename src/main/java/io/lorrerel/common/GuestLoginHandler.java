/*
 * Resolves the member id for a guest login from the guest lookup reply and then signs in. An id
 * from the reply wins; otherwise the id saved in preferences is used. With no id at all, a new
 * member is created through GuestMemberCreatedListener, which signs in itself. Otherwise sign-in
 * runs at once with GuestSignInCallback. Those follow-on callbacks read this handler's fields.
 */
package io.lorrerel.common;

import android.app.Activity;

class GuestLoginHandler implements ResultCallback<GuestQuery.GuestQueryData> {
    final Activity activity;
    final String loginType;
    final LorreRelCallback callback;
    final LorreRel lorreRel;

    GuestLoginHandler(LorreRel lorreRel, Activity activity, String loginType, LorreRelCallback callback) {
        this.lorreRel = lorreRel;
        this.activity = activity;
        this.loginType = loginType;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GuestQuery.GuestQueryData data) {

        String lorrerelKey = "";

        // Starts from the locally held password; a non-null password in the reply replaces it.
        String password = lorreRel.getPassword();

        if (data.guest != null) {
            LorreRelLog.e("onGuestSuccess-" + data.guest.user_id);

            String memberId = data.guest.user_id;
            if (memberId != null) {
                lorrerelKey = memberId;
            } else {
                LorreRelLog.e("guest.user_id is null");
            }

            String passwod = data.guest.password;
            if (passwod != null) {
                password = passwod;
            } else {
                LorreRelLog.e("guest.password null");
            }
        } else {
            // The saved id is read only when the reply has no guest at all; a guest with a null
            // user_id leaves the key empty and leads to creating a member.
            lorrerelKey = LorreRelSharedPref.get(lorreRel.applicationContext, "name_gamepotcommon", "key_guestmemberid", "");
        }

        // An empty key, whether from the reply or from the preference default, means no member
        // exists yet.
        if ("".equals(lorrerelKey)) {
            LorreRelLog.d("member id is empty. fetching id....");

            lorreRel.createMember(password, new GuestMemberCreatedListener(this, password));
        } else {
            LorreRelLog.d("member id = " + lorrerelKey);

            // The device id is set before signIn because the success callbacks hand that value
            // back to the caller.
            lorreRel.setting.setDeviceId(lorrerelKey);
            lorreRel.signIn(activity, "", "", loginType, password, "", new GuestSignInCallback(this));
        }
    }

    @Override
    public void onFailure(LorreRelError lorreRelError) {
        callback.onFailure(lorreRelError);
    }
}
