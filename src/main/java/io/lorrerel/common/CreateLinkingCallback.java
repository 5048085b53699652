/*
 * Second step after member creation: once sign-in succeeds it creates a linking for the user with
 * an empty second argument, and forwards any failure to the original sign-in callback.
 */
package io.lorrerel.common;

class CreateLinkingCallback implements LorreRelCallback<String> {
    final CreateMemberCallback memberCallback;

    CreateLinkingCallback(CreateMemberCallback memberCallback) {
        this.memberCallback = memberCallback;
    }

    @Override
    public void onSuccess(String s) {
        memberCallback.handler.lorreRel.doCreateLinking(memberCallback.handler.userId, "",
                memberCallback.handler.provider, memberCallback.handler.email, new LinkingSignInCallback(this));
    }

    @Override
    public void onFailure(LorreRelError error) {
        memberCallback.handler.callback.onFailure(error);
    }
}
