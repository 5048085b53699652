// Stand-in for the Naver login SDK 4.x (naveridlogin-android-sdk) OAuthLogin. A test or the host example sets
// nextUser (the profile fields of the account the login screen logs in: id, name, email; null = the user
// cancels) or nextError (the login fails with this code).
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

import com.nhn.android.naverlogin.data.OAuthErrorCode;
import com.nhn.android.naverlogin.data.OAuthLoginState;

import org.json.JSONException;
import org.json.JSONObject;

public class OAuthLogin {
    public static JSONObject nextUser;
    public static OAuthErrorCode nextError;
    private static final OAuthLogin instance = new OAuthLogin();
    private String clientId;
    private JSONObject user;
    private OAuthErrorCode lastError = OAuthErrorCode.NONE;

    public static OAuthLogin getInstance() {
        return instance;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
        this.clientId = clientId;
    }

    /**
     * Shows no login screen; the outcome is decided at once and posted to the handler.
     */
    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        lastError = nextError != null ? nextError : nextUser == null ? OAuthErrorCode.CLIENT_USER_CANCEL : OAuthErrorCode.NONE;
        if (lastError == OAuthErrorCode.NONE) user = nextUser;
        handler.sendEmptyMessage(lastError == OAuthErrorCode.NONE ? 1 : 0);
    }

    public OAuthErrorCode getLastErrorCode(Context context) {
        return lastError;
    }

    public String getLastErrorDesc(Context context) {
        return lastError.name().toLowerCase();
    }

    /**
     * Never reports NEED_REFRESH_TOKEN, which the real SDK gives for an expired token.
     */
    public OAuthLoginState getState(Context context) {
        return clientId == null ? OAuthLoginState.NEED_INIT : user == null ? OAuthLoginState.NEED_LOGIN : OAuthLoginState.OK;
    }

    public String getAccessToken(Context context) {
        return user == null ? null : "token-" + user.optString("id");
    }

    public void logout(Context context) {
        user = null;
    }

    /**
     * Makes no network request here; the real call fetches the URL.
     */
    public String requestApi(Context context, String accessToken, String url) {
        try {
            if (user == null || !getAccessToken(context).equals(accessToken)) {
                return new JSONObject().put("resultcode", "024").put("message", "Authentication failed").toString();
            }
            return new JSONObject().put("resultcode", "00").put("message", "success").put("response", user).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
