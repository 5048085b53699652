/*
 * Receives a member update result during login and does nothing with either outcome or with its
 * handler.
 */
package io.lorrerel.common;

class IgnoreResultCallback implements ResultCallback<SetMemberMutation.Data> {
    final LoginResultHandler handler;

    IgnoreResultCallback(LoginResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(SetMemberMutation.Data data) {
    }

    @Override
    public void onFailure(LorreRelError error) {
    }
}
