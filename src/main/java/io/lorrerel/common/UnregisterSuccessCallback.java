/*
 * Receives the result of the member deletion sent after a successful signature lookup. On success
 * it clears local state for the handler's login type and reports completion. Errors go to the
 * completion listener and leave local state as it is.
 */
package io.lorrerel.common;

class UnregisterSuccessCallback implements ResultCallback<DeleteMemberMutation.Data> {
    final UnregisterHandler handler;

    UnregisterSuccessCallback(UnregisterHandler handler) {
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
