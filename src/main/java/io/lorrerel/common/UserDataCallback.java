/*
 * Loads the member's stored user data into settings as a JSON object after a query.
 */
package io.lorrerel.common;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UserDataCallback implements ResultCallback<UserDataQuery.Data> {
    final LoginResultHandler handler;

    UserDataCallback(LoginResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(UserDataQuery.Data data) {
        // A missing member is treated like empty data.
        String userData = data.member != null ? data.member.userdata : null;
        // Null or empty data leaves the existing extra info untouched; text that fails to parse
        // clears it to null.
        if (userData != null && !TextUtils.isEmpty(userData)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(userData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                handler.lorreRel.setting.setExtraInfo(jsonObject);
            } else {
                handler.lorreRel.setting.setExtraInfo(null);
            }
        }
    }

    @Override
    public void onFailure(LorreRelError error) {
        // Query errors are logged and settings stay as they were.
        LorreRelLog.e("userData error = " + error.toJSONString());
    }
}
