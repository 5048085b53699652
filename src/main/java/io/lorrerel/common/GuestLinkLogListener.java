/*
 * Result callback for the guest record request sent after a new guest member is created. A reply
 * is only logged and a failure is ignored, so neither outcome affects the sign-in started
 * alongside it.
 */
package io.lorrerel.common;

class GuestLinkLogListener implements ResultCallback<CreateGuestMutation.CreateGuestMutationData> {
    final GuestMemberCreatedListener memberListener;

    GuestLinkLogListener(GuestMemberCreatedListener memberListener) {
        this.memberListener = memberListener;
    }

    @Override
    public void onSuccess(CreateGuestMutation.CreateGuestMutationData resultData) {
        LorreRelLog.e("onSuccessGuest - " + resultData);
    }

    @Override
    public void onFailure(LorreRelError lorreRelError) {
    }
}
