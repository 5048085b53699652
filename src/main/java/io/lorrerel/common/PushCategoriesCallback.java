/*
 * Applies a consent dialog's push choices, then signs in: checked categories set two settings plus
 * the marketing flag and the token is sent, after which PushSettingsCallback signs in; a null
 * result signs in at once.
 */
package io.lorrerel.common;

import org.json.JSONArray;
import org.json.JSONObject;

class PushCategoriesCallback implements GdprDialog.ResultCallback {
    final LoginResultHandler handler;

    PushCategoriesCallback(LoginResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(JSONObject result) {
        if (result != null) {
            JSONArray categoryIds = result.optJSONArray("checkedCategoryIds");
            boolean marketingPush = false;
            boolean adPush = false;
            // A missing array gives zero iterations; e.g. checked ids holding only the normal
            // category give marketingPush true and adPush false.
            for (int i = 0; categoryIds != null && i < categoryIds.length(); i++) {
                String id = categoryIds.optString(i);
                if (!marketingPush && id.equals("gdpr_push_normal")) {
                    marketingPush = true;
                }
                if (!adPush && id.equals("gdpr_push_night")) {
                    adPush = true;
                }
            }
            handler.lorreRel.setting.setPurchaseEnabled(marketingPush);
            handler.lorreRel.setting.setPushEnabled(adPush);
            handler.lorreRel.setting.setMarketingAgreed(true);
            handler.lorreRel.sendFCMToken(null, new PushSettingsCallback(this));
        } else {
            // Without a result, settings are left as they were.
            handler.lorreRel.signIn(handler.activity, handler.userId, handler.loginPassword,
                    handler.provider, handler.extra, handler.email, handler.callback);
        }
    }
}
