/*
 * Receives the result of the member deletion sent after the signature lookup failed. On success it
 * clears local state for the handler's login type and reports completion; otherwise the error goes
 * to the completion listener without any clearing.
 */
package io.lorrerel.common;

class UnregisterFallbackCallback implements ResultCallback<DeleteMemberMutation.Data> {
    final UnregisterHandler handler;

    UnregisterFallbackCallback(UnregisterHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(DeleteMemberMutation.Data data) {
        handler.lorreRel.clear(true, handler.loginType);
        handler.completionListener.onSuccess();
    }

    @Override
    public void onFailure(LorreRelError lorreRelError) {
        handler.completionListener.onFailure(lorreRelError);
    }
}
