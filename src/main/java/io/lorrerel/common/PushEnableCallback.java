/*
 * After a completion, reapplies push settings from the stored agreement: the GDPR list, when
 * present, decides both flags; otherwise the plain push and night answers do. Failure does
 * nothing.
 */
package io.lorrerel.common;

class PushEnableCallback implements CompletionCallback {
    final LoginResultHandler handler;

    PushEnableCallback(LoginResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        try {
            LorreRelAgreeInfo agreeInfo = handler.lorreRel.setting.getAgreeInfo();
            boolean push = false;
            boolean ad = false;
            // With no stored agreement, setPushEnable is not called; e.g. a list with only the
            // night entry gives push false, ad true.
            if (agreeInfo != null) {
                if (agreeInfo.getAgreeGDPR() != null) {
                    push = agreeInfo.getAgreeGDPR().contains("gdpr_push_normal");
                    ad = agreeInfo.getAgreeGDPR().contains("gdpr_push_night");
                } else {
                    push = agreeInfo.isAgreePush();
                    ad = agreeInfo.isAgreeNight();
                }
                handler.lorreRel.setPushEnable(push, ad, true, null);
            }
        } catch (Exception e) {
            LorreRelLog.e("setPushEnable error", e);
        }
    }

    @Override
    public void onFailure(LorreRelError error) {
    }
}
