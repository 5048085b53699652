/*
 * Starts an app status check. With no listener it logs and stops. If the SDK is not ready it fails
 * with code 1. Otherwise it queries status for the project and the current store, and
 * AppStatusResponseHandler receives the reply.
 */
package io.lorrerel.common;

import java.util.Locale;

class AppStatusCheckTask implements Runnable {
    final ResultListener listener;
    final LorreRel lorreRel;

    AppStatusCheckTask(LorreRel lorreRel, ResultListener listener) {
        this.lorreRel = lorreRel;
        this.listener = listener;
    }

    @Override
    public void run() {
        LorreRelLog.v("checkAppStatus - " + String.valueOf(this.listener));
        if (listener == null) {
            LorreRelLog.w("statusListener is null. ignored!");
            return;
        }

        if(!LorreRel.getInstance().isReady()){
            listener.onFailure(new LorreRelError(1
                    , LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.error_not_ready)));
            return;
        }

        // Locale.ENGLISH keeps the lowercased store name the same whatever the device locale is.
        lorreRel.graphQLRequest.checkAppStatus(lorreRel.projectId, lorreRel.store.name().toLowerCase(Locale.ENGLISH), new AppStatusResponseHandler(this));
    }
}
