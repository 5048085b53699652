/*
 * Opens the agreement dialog on whichever thread runs it, taking the API client, project id and
 * store from the handler's shared instance.
 */
package io.lorrerel.common;

class AgreeDialogRunnable implements Runnable {
    final AgreeFlowHandler handler;

    AgreeDialogRunnable(AgreeFlowHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        new LorreRelAgreeDialog(handler.lorreRel.graphQLRequest, handler.activity, handler.lorreRel.projectId,
                handler.lorreRel.store, handler.builder, new AgreeResultCallback(this)).show();
    }
}
