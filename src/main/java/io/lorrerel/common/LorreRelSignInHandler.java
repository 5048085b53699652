/*
 * Starts sign-in from a linking-by-user lookup: if a member is already linked, its id becomes the
 * device id and sign-in continues in SignInAfterLinkCallback; otherwise a member is created and
 * the CreateMemberCallback chain signs in and links. The fields carry the request's arguments to
 * each later step.
 */
package io.lorrerel.common;

import android.app.Activity;

class LorreRelSignInHandler implements ResultCallback<LinkingByUserQuery.Data> {
    final LorreRel lorreRel;
    final Activity activity;
    final String userId;
    final String loginPassword;
    final String provider;
    final String email;
    final LorreRelCallback callback;

    LorreRelSignInHandler(LorreRel lorreRel, Activity activity, String userId, String loginPassword, String provider, String email, LorreRelCallback callback) {
        this.lorreRel = lorreRel;
        this.activity = activity;
        this.userId = userId;
        this.loginPassword = loginPassword;
        this.provider = provider;
        this.email = email;
        this.callback = callback;
    }

    @Override
    public void onSuccess(LinkingByUserQuery.Data data) {
        if (data.getLinkingByUser() != null) {
            String providerDeviceId = data.getLinkingByUser().getMemberId().getId();
            // The raw member id is converted by getGraphQLId before storing, so settings hold the
            // converted form that the final callback returns.
            lorreRel.setting.setDeviceId(LorreRelUtils.getGraphQLId(providerDeviceId));
            lorreRel.signIn(activity, userId, loginPassword, provider, "", email, new SignInAfterLinkCallback(this));
        } else {
            // no linked member yet: create one, then link it
            String extra = lorreRel.getPassword();
            lorreRel.createMember(extra, new CreateMemberCallback(this, extra));
        }
    }

    @Override
    public void onFailure(LorreRelError error) {
        callback.onFailure(error);
    }
}
