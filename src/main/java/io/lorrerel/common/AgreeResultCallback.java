/*
 * Handles the agreement dialog's outcome: accepted answers are cached in settings and preferences,
 * reported to the server, then passed to the listener; dialog failures go straight to the
 * listener.
 */
package io.lorrerel.common;

import java.util.List;

class AgreeResultCallback implements LorreRelCallback<LorreRelAgreeInfo> {
    final AgreeDialogRunnable runnable;

    AgreeResultCallback(AgreeDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(LorreRelAgreeInfo agreeInfo) {
        runnable.handler.lorreRel.setting.setAgreeInfo(agreeInfo);
        // Marks agreement as done and keeps the answers as JSON in device preferences.
        LorreRelSharedPref.set(runnable.handler.lorreRel.applicationContext,
                "name_gamepotdevice", "key_agree_checked", Boolean.TRUE);
        LorreRelSharedPref.set(runnable.handler.lorreRel.applicationContext,
                "name_gamepotdevice", "key_gdpr_checked_info", agreeInfo.toJSONString());

        // Each server call is wrapped so a thrown exception is only logged and the listener still
        // gets the result.
        try {
            runnable.handler.lorreRel.graphQLRequest.setAgree(runnable.handler.lorreRel.projectId,
                    true, true, new AgreeUpdateCallback(this));
        } catch (Exception e) {
            LorreRelLog.e("setAgree error", e);
        }

        try {
            int status = agreeInfo.getAgreeGDPRStatus();
            List<String> gdprTypes = agreeInfo.getAgreeGDPR();
            // GDPR choices go out only with a status other than -1 and a non-empty type list;
            // status -1 or an empty list skips the call.
            if (status != -1 && gdprTypes != null && gdprTypes.size() > 0) {
                runnable.handler.lorreRel.graphQLRequest.setGDPR(runnable.handler.lorreRel.projectId,
                        status, gdprTypes, agreeInfo.getEmailVerified(), new GdprUpdateCallback(this));
            }
        } catch (Exception e) {
            LorreRelLog.e("setGDPR error", e);
        }

        if (runnable.handler.listener != null) {
            runnable.handler.listener.onSuccess(agreeInfo);
        }
    }

    @Override
    public void onFailure(LorreRelError error) {
        if (runnable.handler.listener != null) {
            runnable.handler.listener.onFailure(error);
        }
    }
}
