/*
 * Adapts Naver OAuth login to the LorreRel channel interface. doInit reads the client ID, secret
 * and app title from resources and initializes a static OAuthLogin instance. doLogin, doLogout,
 * doValidLogin and doLocalUser stop early while that instance is null. doLogin reports through the
 * SDK's handler callback, so doActivityResult has nothing to handle. doLocalUser fetches the
 * profile in an AsyncTask: the token lookup and API request run off the main thread, and
 * onPostExecute parses the JSON and reports to the callback.
 */
package io.lorrerel.channel.naver;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;

import io.lorrerel.channel.LorreRelChannelInterface;
import io.lorrerel.channel.LorreRelChannelListener;
import io.lorrerel.channel.LorreRelChannelType;
import io.lorrerel.channel.LorreRelUserInfo;
import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelCallback;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelLog;

import com.nhn.android.naverlogin.data.OAuthErrorCode;
import com.nhn.android.naverlogin.data.OAuthLoginState;

import org.json.JSONObject;

public class LorreRelNaver implements LorreRelChannelInterface {
    /**
     * Static, so all instances of this class share it; it stays null until doInit sees a non-empty
     * client ID and secret.
     */
    private static OAuthLogin mOAuthLoginInstance;

    public LorreRelNaver() {
        Log.i("version", "LorreRelNaver : " + LorreRel.getInstance().getApplicationContext ().getResources().getString(R.string.lorrerel_channelnaver_version));
    }

    @Override
    public void doInit(Activity activity) {
        LorreRelLog.d("doInit");

        String clientId = LorreRel.getInstance().getApplicationContext ().getResources().getString(R.string.lorrerel_naver_clientid);
        String secretId = LorreRel.getInstance().getApplicationContext ().getResources().getString(R.string.lorrerel_naver_secretid);
        String title    = LorreRel.getInstance().getApplicationContext ().getResources().getString(R.string.lorrerel_app_title);

        // If either value is empty the instance stays null, and later calls log and return.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(secretId)) {
            LorreRelLog.e("If use NaverLogin that you must set 'lorrerel_naver_clientid' and 'lorrerel_naver_secretid' in build.gradle!");
            return;
        }

        mOAuthLoginInstance = OAuthLogin.getInstance();
        mOAuthLoginInstance.init (activity, clientId, secretId, title);
    }

    @Override
    public boolean doActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent intent) {
        // Always false, because Naver login results arrive through the OAuthLoginHandler in
        // doLogin rather than through onActivityResult.
        return false;
    }

    @Override
    public void doLogin(final Activity activity, final int requestCode, final LorreRelChannelListener listener) {
        LorreRelLog.d("doLogin - " + requestCode);
        if (mOAuthLoginInstance == null) {
            LorreRelLog.e("not initialize yet. ignored");
            return;
        }

        mOAuthLoginInstance.startOauthLoginActivity(activity, new OAuthLoginHandler() {
            @Override
            public void run(final boolean success) {
                if (success) {
                    if (null != listener) {
                        listener.onSuccess ("");
                    }
                } else {
                    // On failure, the SDK's last error code decides the outcome: a user cancel
                    // maps to onCancel, and anything else maps to error 2003 with the code and
                    // description in the message.
                    OAuthErrorCode errorCode = mOAuthLoginInstance.getLastErrorCode (activity);
                    String errorDesc = mOAuthLoginInstance.getLastErrorDesc (activity);
                    if (null != listener) {
                        if (errorCode == OAuthErrorCode.CLIENT_USER_CANCEL) {
                            listener.onCancel();
                        } else {
                            listener.onFailure (new LorreRelError (2003, "errorCode : " + errorCode.getCode() + ", errorDesc : " + errorDesc));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void doUnregister(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doUnregister");
        // Unregister makes no SDK call and does not need initialization; a non-null listener
        // always gets success.
        if (listener != null) {
            listener.onSuccess("");
        }
    }

    @Override
    public void doLogout(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doLogout");
        if (mOAuthLoginInstance == null) {
            LorreRelLog.e("not initialize yet. ignored");
            return;
        }

        // Logout is called synchronously here, so success is reported right after it.
        mOAuthLoginInstance.logout (activity);
        if (null != listener) {
            listener.onSuccess ("");
        }
    }

    @Override
    public boolean doValidLogin(Activity activity) {
        LorreRelLog.d("doValidLogin");
        if (mOAuthLoginInstance == null) {
            LorreRelLog.e("not initialize yet. ignored");
            return false;
        }

        // Only the OK state counts as logged in; every other SDK state returns false.
        return mOAuthLoginInstance.getState(activity) == OAuthLoginState.OK;
    }

    @Override
    public void doLocalUser(final Activity activity, final LorreRelCallback listener) {
        LorreRelLog.d("doLocalUser");
        // Both are required because the task uses the activity for its SDK calls and reports every
        // outcome to the callback.
        if (activity == null || listener == null) {
            LorreRelLog.w("required activity and listener");
            return;
        }

        if (mOAuthLoginInstance == null) {
            LorreRelLog.e("not initialize yet. ignored");
            return;
        }

        RequestApiTask requestApiTask = new RequestApiTask(activity, listener);
        requestApiTask.execute();
    }

    private class RequestApiTask extends AsyncTask<Void, Void, String> {
        private Activity activity;
        private LorreRelCallback callback;

        public RequestApiTask(final Activity activity, final LorreRelCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(Void... params) {
            String url = "https://openapi.naver.com/v1/nid/me";
            String at = mOAuthLoginInstance.getAccessToken(activity);
            return mOAuthLoginInstance.requestApi(activity, at, url);
        }

        @Override
        protected void onPostExecute(String content) {
            try {
                JSONObject loginResult = new JSONObject (content);
                // Success needs both resultcode "00" and message "success". The profile sits in
                // the nested "response" field, which is read as a string and then parsed again.
                if (loginResult.optString ("resultcode").equals ("00") && loginResult.optString ("message").equals ("success")) {
                    JSONObject profile = new JSONObject (loginResult.optString ("response"));
                    // Provider is stored as "naver" along with the profile ID; missing fields
                    // become empty strings through optString.
                    LorreRel.getInstance().setSocialProvider(LorreRelChannelType.NAVER.name().toLowerCase());
                    LorreRel.getInstance().setSocialId(profile.optString("id"));
                    // Photo URL and ID token are passed as empty strings, since this profile call
                    // does not supply them.
                    callback.onSuccess (new LorreRelUserInfo (profile.optString("id"), profile.optString("name"), "", profile.optString("email"), ""));
                } else {
                    // For result code "024" or "028" the SDK session is also logged out before the
                    // failure is reported. The message joins the code and the server message, for
                    // example "024, " followed by the message text.
                    if ((loginResult.optString ("resultcode").equals ("024") || loginResult.optString ("resultcode").equals ("028")) && mOAuthLoginInstance != null) {
                        mOAuthLoginInstance.logout (activity);
                    }
                    callback.onFailure (new LorreRelError (2003, loginResult.optString ("resultcode") + ", " + loginResult.optString("message")));
                }
            } catch (Exception e) {
                // Null or non-JSON content, or an unparsable "response" field, ends up here and is
                // reported as error 2003.
                LorreRelLog.e("RequestApiTask - onPostExecute", e);
                callback.onFailure (new LorreRelError (2003, "RequestApiTask exception occurs. Check the log."));
            }
        }
    }
}
