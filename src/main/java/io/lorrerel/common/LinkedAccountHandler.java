/*
 * Handles the reply to creating a member from a third-party login. It converts the member id with
 * LorreRelUtils.getGraphQLId, stores it as the device id, and signs in with
 * AccountLinkSignInListener, which reads this handler's fields. A missing reply, member or id, or
 * an empty converted id, ends in a failure with code 3.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.text.TextUtils;

class LinkedAccountHandler implements ResultCallback<CreateMemberByThirdPartySDKMutation.Data> {
    final String loginType;
    final LorreRelCallback callback;
    final Activity activity;
    final LorreRel lorreRel;

    LinkedAccountHandler(LorreRel lorreRel, LorreRelCallback callback, Activity activity, String loginType) {
        this.lorreRel = lorreRel;
        this.callback = callback;
        this.activity = activity;
        this.loginType = loginType;
    }

    @Override
    public void onSuccess(CreateMemberByThirdPartySDKMutation.Data data) {
        // Each level is checked in turn, so a partial reply becomes a code 3 failure instead of
        // throwing.
        if (data != null && data.getCreateMemberByThirdPartySDK() != null
                && data.getCreateMemberByThirdPartySDK().getMember() != null
                && !TextUtils.isEmpty(data.getCreateMemberByThirdPartySDK().getMember().getId())) {
            String userIdString = LorreRelUtils.getGraphQLId(data.getCreateMemberByThirdPartySDK().getMember().getId());
            // A non-empty raw id can still convert to an empty string, so the converted value is
            // checked again.
            if (TextUtils.isEmpty(userIdString)) {
                callback.onFailure(new LorreRelError(3, "memberid is empty."));
                return;
            }
            lorreRel.setting.setDeviceId(userIdString);
            // The password comes from lorreRel, not from the reply, unlike the guest flow.
            lorreRel.signIn(activity, "", "", loginType, lorreRel.getPassword(), "", new AccountLinkSignInListener(this));
        } else {
            onFailure(new LorreRelError(3, "memberid is empty."));
        }
    }

    @Override
    public void onFailure(LorreRelError lorreRelError) {
        // With a null callback the failure is dropped silently.
        if (callback != null) {
            callback.onFailure(lorreRelError);
        }
    }
}
