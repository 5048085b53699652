/*
 * Implements email and password login against the project's backend over HTTP. doLogin checks
 * connectivity and the username and password held by LorreRelChannel, then onPostExecute posts
 * them to /v1/login/local and stores the returned id and token in shared preferences. doLocalUser
 * later reads that token back, and onPostExecuteMe exchanges it at /v1/login/me for a
 * LorreRelUserInfo. doValidLogin and doLogout read and clear the same two preference keys, so the
 * methods share login state mainly through storage. Both requests need the backend domain already
 * saved in the device preference file; otherwise they return before any network call.
 */
package io.lorrerel.channel.email;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import io.lorrerel.channel.LorreRelChannel;
import io.lorrerel.channel.LorreRelChannelInterface;
import io.lorrerel.channel.LorreRelChannelListener;
import io.lorrerel.channel.LorreRelUserInfo;
import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelCallback;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelLog;
import io.lorrerel.common.LorreRelSharedPref;
import io.lorrerel.common.LorreRelStrings;
import io.lorrerel.common.LorreRelUtils;
import io.lorrerel.common.ProjectRequestClient;

import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelEmail implements LorreRelChannelInterface{
    LorreRelChannelListener loginListener;
    /**
     * Holds the token from the most recent plain-token login response, written together with the
     * stored token in onPostExecute.
     */
    String lastestToken = "";
    @Override
    public boolean doActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Email login has no activity-result flow, so this only logs and returns false, unlike the
        // Facebook channel, which passes the result on and returns true.
        LorreRelLog.e("onActivityResult - requestCode : " + requestCode + ", resultCode : " + resultCode);

        return false;
    }

    @Override
    public void doInit(Activity activity) {
        LorreRelLog.d("doInit - ");
    }

    @Override
    public void doLocalUser(final Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doLocalUser");
        // Both arguments are required; without them the call returns and no callback fires.
        if (activity == null ||  listener == null) {
            LorreRelLog.w("required activity and listener");
            return;
        }

        // Reads the token saved by an earlier successful onPostExecute; the empty default stands
        // for no stored session.
        String token = LorreRelSharedPref.get(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", "key_emaillogin_token", "");
        onPostExecuteMe(token, listener);
    }

    @Override
    public void doLogin(Activity activity, int requestCode, LorreRelChannelListener listener) {
        final LorreRelChannelListener mListener = listener;
        LorreRelLog.d("doLogin - ");

        // Connectivity is checked first, so an offline device gets error 3001 even when the
        // credentials are also missing.
        if (!LorreRelUtils.isConnectivity(LorreRel.getInstance().getApplicationContext())) {
            mListener.onFailure(new LorreRelError(3001
                    , LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.NETWORK_DISCONNECTED_MESSAGE
            )));
            return;
        }

        // The username and password come from the shared LorreRelChannel instance, not from
        // parameters, so the caller must set them before doLogin; a null or empty value fails with
        // code 3.
        if (TextUtils.isEmpty(LorreRelChannel.getInstance().getUsername())) {
            mListener.onFailure(new LorreRelError(3, "username is empty."));
            return;
        }

        if (TextUtils.isEmpty(LorreRelChannel.getInstance().getPassword())) {
            mListener.onFailure(new LorreRelError(3, "password is empty."));
            return;
        }

        String username = LorreRelChannel.getInstance().getUsername();
        String password = LorreRelChannel.getInstance().getPassword();

        // The listener is used as the request callback, so on success it receives the token string
        // rather than user info.
        onPostExecute(activity, username, password, listener);
    }

    @Override
    public void doLogout(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doLogout");

        // Clears both keys that doValidLogin checks, so it returns false afterwards; any listener
        // then gets an empty-string success.
        LorreRelSharedPref.remove(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", "key_emaillogin_id");
        LorreRelSharedPref.remove(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", "key_emaillogin_token");

        if (listener != null) {
            listener.onSuccess("");
        }

    }

    @Override
    public void doUnregister(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doUnregister");
        // Nothing is removed locally or remotely; the call only reports success.
        if (listener != null) {
            listener.onSuccess("");
        }
    }

    @Override
    public boolean doValidLogin(Activity activity) {
        LorreRelLog.d("doValidLogin");

        // Both values come from the same preference file that onPostExecute writes to.
        String id = LorreRelSharedPref.get(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", "key_emaillogin_id", "");
        String token = LorreRelSharedPref.get(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", "key_emaillogin_token", "");

        // Both keys must be non-empty. A stored token without an id still counts as not logged in,
        // and so does a session of another account than the one loginWithEmail asked for.
        String username = LorreRelChannel.getInstance().getUsername();
        if (id.isEmpty() || token.isEmpty() || (!TextUtils.isEmpty(username) && !username.equals(id))) {
            return false;
        }

        return true;
    }

    /**
     * Email 로그인의 토큰을 발행한다.
     */
    protected void onPostExecute(final Activity activity, String username, String userpass, final LorreRelCallback listener) {

        // The request's base URL comes from the device preferences; if it was never stored, the
        // method returns before any network call and the listener is never invoked.
        String domain = LorreRelSharedPref.get(LorreRel.getInstance().getApplicationContext(), "name_gamepotdevice", "key_domain", "");
        if(TextUtils.isEmpty(domain)) {
            return;
        }

        //parameter
        JSONObject json = new JSONObject();
        // Failures while building the body are only logged; the request is still sent with
        // whatever fields were added.
        try {
            json.put("username", username);
            json.put("password", userpass);
            json.put("projectId", LorreRel.getInstance().getProjectId());
            json.put("storeId", "pc");
        }catch (Exception e){
            LorreRelLog.e(e.getMessage());
        }

        ProjectRequestClient client = new ProjectRequestClient(domain, LorreRel.getInstance().getProjectId(), false);
        client.post("/v1/login/local", json.toString()
                , new LorreRelCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LorreRelLog.d("success -" + result);

                        // Three response shapes are handled in turn: an error object, a top-level
                        // token, or neither, which fails with 4003.
                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);
                        } catch(Exception e) {
                            LorreRelLog.e("parsing error-", e);
                            if (listener != null) {
                                listener.onFailure(new LorreRelError(4003, e.getMessage()));
                            }
                            return;
                        }

                        // An error response can still yield a success: its message field is parsed
                        // as JSON and the token inside is stored and reported. This branch stores
                        // no id, so doValidLogin stays false until an id is saved.
                        if(json.has("error")) {
                            JSONObject errObj = null;
                            try {
                                // A parse failure at each nesting level (body, error, message)
                                // reports 4003 with the exception's message.
                                errObj = new JSONObject(json.optString("error"));
                            } catch (Exception e) {
                                LorreRelLog.e("parsing error-", e);
                                if (listener != null) {
                                    listener.onFailure(new LorreRelError(4003, e.getMessage()));
                                }
                                return;
                            }

                            String message = errObj.optString("message");
                            JSONObject object = null;
                            try {
                                object = new JSONObject(message);
                            } catch (JSONException e) {
                                LorreRelLog.e("json parse error");
                                if (listener != null) {
                                    listener.onFailure(new LorreRelError(4003, e.getMessage()));
                                }
                                return;
                            }
                            // optString gives an empty string when token is absent, so that empty
                            // value is what gets stored and reported.
                            String token = object.optString("token");

                            LorreRelSharedPref.set(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", "key_emaillogin_token", token);

                            listener.onSuccess(token);

                        } else if(json.has("token") && !json.optString("token").isEmpty()) {

                            // The id and token are stored only when a listener was given; the
                            // response's email field becomes the stored id that doValidLogin
                            // compares with the channel username.
                            if (listener != null) {
                                lastestToken = json.optString("token");
                                LorreRelSharedPref.set(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", "key_emaillogin_id", json.optString("email"));
                                LorreRelSharedPref.set(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", "key_emaillogin_token", lastestToken);
                                listener.onSuccess(json.optString("token"));
                            }

                        } else if (listener != null) {
                            listener.onFailure(new LorreRelError(4003, "token is not found"));
                        }
                    }

                    @Override
                    public void onFailure(LorreRelError e) {
                        if (listener != null) {
                            // Transport or server failures are wrapped as 2003 with the original
                            // code and text folded in, e.g. code 500 with message x becomes
                            // "errorCode : 500, errorDesc : x".
                            listener.onFailure(new LorreRelError(2003, "errorCode : " + e.getCode()+ ", errorDesc : " + e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Fetches the user info belonging to the given token.
     */
    protected void onPostExecuteMe(final String token, final LorreRelCallback listener) {

        // With no stored session, the method logs and returns without calling the listener.
        if(token.isEmpty()) {
            LorreRelLog.e("token is not found");
            return;
        }

        String domain = LorreRelSharedPref.get(LorreRel.getInstance().getApplicationContext(), "name_gamepotdevice", "key_domain", "");
        if(TextUtils.isEmpty(domain)) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("projectId", LorreRel.getInstance().getProjectId());
            json.put("storeId", "pc");
        }catch (Exception e){
            LorreRelLog.e(e.getMessage());
        }

        LorreRelLog.d("body -" + json);

        ProjectRequestClient client = new ProjectRequestClient(domain, LorreRel.getInstance().getProjectId(), false);
        client.post("/v1/login/me", json.toString()
                , new LorreRelCallback<String>() {


                    @Override
                    public void onSuccess(String result) {
                        LorreRelLog.d("success -" + result);

                        try {
                            JSONObject json = new JSONObject(result);
                            // getString throws when id, email, nickname or providerId is missing,
                            // which ends in the 4003 failure below; an empty id instead produces
                            // no callback at all.
                            if(!json.getString("id").isEmpty()) {
                                // The profile field is optional and becomes an empty string when
                                // it is missing or empty.
                                String profileUrl = !TextUtils.isEmpty(json.optString("profile")) ? json.getString("profile") : "";
                                if(listener != null) {

                                    listener.onSuccess(new LorreRelUserInfo(json.getString("email")
                                            , json.getString("nickname")
                                            , profileUrl
                                            , json.getString("providerId")
                                            , token));

                                }
                            }
                        }
                        catch (Exception e) {
                            if(listener != null) {
                                listener.onFailure(new LorreRelError(4003, e.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(LorreRelError e) {
                        // A failed lookup is treated as an invalid session: both keys are cleared,
                        // so doValidLogin returns false and the next doLocalUser sends no request.
                        LorreRelSharedPref.remove(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", "key_emaillogin_id");
                        LorreRelSharedPref.remove(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", "key_emaillogin_token");
                        if (listener != null) {
                            listener.onFailure(new LorreRelError(2003, "errorCode : " + e.getCode()+ ", errorDesc : " + e.getMessage()));
                        }
                    }
                });
    }

}
