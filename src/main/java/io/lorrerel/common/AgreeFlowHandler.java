/*
 * Bridges a prior request and the agreement dialog: success posts the dialog to the activity's UI
 * thread, while failure goes to the listener when one is set.
 */
package io.lorrerel.common;

import android.app.Activity;

class AgreeFlowHandler implements ResultCallback<String> {
    final LorreRel lorreRel;
    final Activity activity;
    final LorreRelAgreeBuilder builder;
    final LorreRelCallback listener;

    AgreeFlowHandler(LorreRel lorreRel, Activity activity, LorreRelAgreeBuilder builder, LorreRelCallback listener) {
        this.lorreRel = lorreRel;
        this.activity = activity;
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String s) {
        // The result string is not used; posting through runOnUiThread keeps dialog creation on
        // the UI thread.
        activity.runOnUiThread(new AgreeDialogRunnable(this));
    }

    @Override
    public void onFailure(LorreRelError error) {
        if (listener != null) {
            listener.onFailure(error);
        }
    }
}
