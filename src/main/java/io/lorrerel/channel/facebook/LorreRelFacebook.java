/*
 * Adapts the Facebook Android SDK login to the channel interface. doInit creates a CallbackManager
 * and registers a login callback that forwards success, cancel and error to the listener stored by
 * the latest doLogin; doActivityResult feeds activity results into that manager, so doInit must
 * run first. doLocalUser queries the Graph me endpoint with the SDK's current access token and
 * reports the id, name, picture URL and email, and doValidLogin checks that same token. The
 * session itself is kept by the SDK, not by this class.
 */
package io.lorrerel.channel.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import io.lorrerel.channel.LorreRelChannelInterface;
import io.lorrerel.channel.LorreRelChannelListener;
import io.lorrerel.channel.LorreRelChannelType;
import io.lorrerel.channel.LorreRelUserInfo;
import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelCallback;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelLog;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class LorreRelFacebook implements LorreRelChannelInterface {

    private CallbackManager callbackManager;
    private LorreRelChannelListener mLoginListener;

    public LorreRelFacebook() {
        // Needs LorreRel's application context to be available at construction, since the version
        // string is read from resources.
        Log.i("version", "LorreRelFacebook : " + LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_channelfacebook_version));
    }

    @Override
    public boolean doActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LorreRelLog.d("doActivityResult - " + requestCode + ", " + resultCode);

        // callbackManager stays null until doInit runs. Every request code is forwarded and true
        // is returned.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        return true;
    }

    @Override
    public void doInit(Activity activity) {

        LorreRelLog.d("doInit");
        // Each call creates a fresh manager, and only the latest one receives results through
        // doActivityResult.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        if (mLoginListener != null) {
                            // Success reports only an empty string; the token and profile are
                            // fetched later through doLocalUser.
                            mLoginListener.onSuccess("");
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (mLoginListener != null) {
                            mLoginListener.onCancel();
                        }
                    }

                    @Override
                    public void onError(FacebookException error) {
                        if (mLoginListener != null) {
                            mLoginListener.onFailure(new LorreRelError(2003, error.getMessage()));
                        }
                    }
                });
    }

    @Override
    public void doLocalUser(final Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doLocalUser");

        Log.d(LorreRelFacebook.class.getSimpleName(), "localuser");

        // Uses whatever token the SDK currently holds; the callback runs later, after
        // executeAsync.
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // A null response, or an error-free response with a null object, ends without any
                // callback.
                if (response != null) {
                    try {
                        if (response.getError() == null) {
                            if (object == null) return;
                            String Uid = "";
                            String Name = "";
                            String Email = "";
                            String Url = "";
                            String accessToken = "";

                            try {
                                Uid = object.optString("id");
                                Name = object.optString("name");
                                Email = object.optString("email");
                                // optJSONObject returns null when picture or data is missing, so
                                // the chained call throws and the inner catch reports 2007.
                                Url = object.optJSONObject("picture").optJSONObject("data").optString("url");
                                if (AccessToken.getCurrentAccessToken() != null) {
                                    accessToken = AccessToken.getCurrentAccessToken().getToken();
                                }

                                //lorrerel me
                                LorreRel.getInstance().setSocialProvider(LorreRelChannelType.FACEBOOK.name().toLowerCase(Locale.ENGLISH));
                                LorreRel.getInstance().setSocialId(Uid);

                                if (listener != null) {
                                    listener.onSuccess(new LorreRelUserInfo(Uid, Name, Url, Email, accessToken));
                                }

                            } catch (Exception e) {
                                LorreRelLog.e(response.toString());
                                if (listener != null) {
                                    listener.onFailure(new LorreRelError(2007, e.getMessage()));
                                }
                            }
                        } else {
                            LorreRelLog.e(response.toString());
                            if (listener != null) {
                                listener.onFailure(new LorreRelError(2007, response.getError().getErrorMessage()));
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions reaching this point, including ones thrown by the listener,
                        // are only logged and no failure is reported.
                        LorreRelLog.e("doLocalUser error", e);
                    }
                }
            }
        });
        Bundle parameters = new Bundle();
        // Only these fields are requested, matching what the callback reads.
        parameters.putString("fields", "picture.type(large),name,id,email");
        request.setParameters(parameters);
        request.executeAsync();

    }

    @Override
    public void doLogin(Activity activity, int requestCode, LorreRelChannelListener listener) {
        LorreRelLog.d("doLogin - " + requestCode);
        // A later doLogin replaces this listener, so only the latest caller hears the result;
        // requestCode is only logged.
        mLoginListener = listener;


        // The permissions come from a comma-separated string resource; a value of "a,b" gives two
        // entries, with no trimming of spaces.
        String mPermissions[] = LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.facebook_app_permissions).split(",");
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(mPermissions));
    }

    @Override
    public void doLogout(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doLogout");

        // Clears the SDK session, so doValidLogin returns false afterwards; the listener always
        // gets an empty-string success.
        LoginManager.getInstance().logOut();

        if (listener != null) {
            listener.onSuccess("");
        }

    }

    @Override
    public void doUnregister(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doUnregister");
        // Nothing is revoked; the call only reports success.
        if (listener != null) {
            listener.onSuccess("");
        }
    }

    @Override
    public boolean doValidLogin(Activity activity) {
        LorreRelLog.d("doValidLogin");

        // The token must be present and not expired.
        if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
            return true;
        }

        return false;
    }
}
