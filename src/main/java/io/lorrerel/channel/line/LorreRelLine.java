/*
 * Connects LINE login to the channel interface. doInit reads the channel id from a string resource
 * and builds a LineApiClient. doLogin starts the SDK's login activity, and doActivityResult turns
 * the returned intent into onSuccess, onCancel or onFailure on the stored listener. doValidLogin,
 * doLocalUser and doLogout use the same client, which stays null until doInit has run with a
 * non-empty id, so doInit must come first. doLocalUser also records the provider name and the LINE
 * user id on the LorreRel singleton before it answers with the profile and token.
 */
package io.lorrerel.channel.line;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import io.lorrerel.channel.LorreRelChannel;
import io.lorrerel.channel.LorreRelChannelInterface;
import io.lorrerel.channel.LorreRelChannelListener;
import io.lorrerel.channel.LorreRelChannelType;
import io.lorrerel.channel.LorreRelUserInfo;
import io.lorrerel.channel.R;
import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelCallback;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelLog;

import java.util.Locale;

/**
 * LINE login through the LINE SDK's login screen. The client stays null when doInit finds no
 * channel id, and login then fails.
 */
public class LorreRelLine implements LorreRelChannelInterface {
    /**
     * Kept from doInit because doLogin needs it again to build the login intent.
     */
    private String channelId;
    private LineApiClient lineApiClient;
    /**
     * Set by doLogin and read by doActivityResult; it keeps the last listener given.
     */
    private LorreRelChannelListener mLoginListener;

    @Override
    public void doInit(Activity activity) {
        LorreRelLog.d("doInit");
        // Read through the LorreRel singleton's application context, so LorreRel.setup must have
        // run before this.
        channelId = LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_line_channelid);
        if (TextUtils.isEmpty(channelId)) {
            LorreRelLog.e("If use LineLogin that you must set 'lorrerel_line_channelid'!");
            return;
        }
        // Built only when an id was found; a non-null client is what the other methods treat as
        // initialized.
        lineApiClient = new LineApiClientBuilder(activity, channelId).build();
    }

    @Override
    public boolean doActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only the code base plus the LINE ordinal belongs to this channel, and any other code
        // returns false. doLogin starts the activity with whatever requestCode it is given, so
        // callers must pass this same sum for the result to be recognized here.
        if (requestCode != LorreRelChannel.REQUESTCODE_BASE + LorreRelChannelType.LINE.ordinal()) {
            return false;
        }
        LorreRelLog.d("doActivityResult - " + requestCode + ", " + resultCode);
        // With no listener the result is still claimed (true) but dropped.
        if (mLoginListener == null) {
            return true;
        }
        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        // Success carries an empty string; the profile is fetched separately by doLocalUser.
        if (result.getResponseCode() == LineApiResponseCode.SUCCESS) {
            mLoginListener.onSuccess("");
        } else if (result.getResponseCode() == LineApiResponseCode.CANCEL) {
            mLoginListener.onCancel();
        } else {
            // Every other response code becomes error 2003, with the code and the SDK's error data
            // joined as the message.
            mLoginListener.onFailure(new LorreRelError(2003, result.getResponseCode() + ", " + result.getErrorData()));
        }
        return true;
    }

    @Override
    public void doLogin(Activity activity, int requestCode, LorreRelChannelListener listener) {
        LorreRelLog.d("doLogin - " + requestCode);
        // Without a client the listener fails at once, is not stored, and no activity is started.
        if (lineApiClient == null) {
            listener.onFailure(new LorreRelError(2003, "LorreRelLine is not initialized. Check 'lorrerel_line_channelid'."));
            return;
        }
        mLoginListener = listener;
        activity.startActivityForResult(LineLoginApi.getLoginIntent(activity, channelId), requestCode);
    }

    @Override
    public boolean doValidLogin(Activity activity) {
        LorreRelLog.d("doValidLogin");
        // Valid only when a client exists and the SDK reports an access token.
        return lineApiClient != null && lineApiClient.getCurrentAccessToken().isSuccess();
    }

    @Override
    public void doLocalUser(final Activity activity, final LorreRelCallback listener) {
        LorreRelLog.d("doLocalUser");
        // A missing client and a missing callback both end with only a warning, so no answer is
        // given in either case.
        if (lineApiClient == null || listener == null) {
            LorreRelLog.w("not initialize yet or no listener. ignored");
            return;
        }
        // The profile request goes to the network, so it runs off the main thread.
        new AsyncTask<Void, Void, LineApiResponse<LineProfile>>() {
            // Stays empty when no access token is found; it is set on the background thread and
            // read in onPostExecute.
            String token = "";

            @Override
            protected LineApiResponse<LineProfile> doInBackground(Void... params) {
                if (lineApiClient.getCurrentAccessToken().isSuccess()) {
                    token = lineApiClient.getCurrentAccessToken().getResponseData().getTokenString();
                }
                return lineApiClient.getProfile();
            }

            @Override
            protected void onPostExecute(LineApiResponse<LineProfile> response) {
                if (!response.isSuccess()) {
                    listener.onFailure(new LorreRelError(2003, String.valueOf(response.getErrorData())));
                    return;
                }
                LineProfile profile = response.getResponseData();
                // The provider is stored as the lower-case enum name, so LINE becomes "line".
                LorreRel.getInstance().setSocialProvider(LorreRelChannelType.LINE.name().toLowerCase(Locale.ENGLISH));
                LorreRel.getInstance().setSocialId(profile.getUserId());
                // A missing picture URL becomes an empty string, the fourth field is always empty,
                // and the fifth carries the access token or "".
                listener.onSuccess(new LorreRelUserInfo(profile.getUserId(), profile.getDisplayName(), profile.getPictureUrl() != null ? profile.getPictureUrl().toString() : "", "", token));
            }
        }.execute();
    }

    @Override
    public void doLogout(Activity activity, final LorreRelCallback listener) {
        LorreRelLog.d("doLogout");
        // Logging out revokes the token on the server, so it also runs off the main thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // A null client skips the logout, but the callback still gets onSuccess.
                if (lineApiClient != null) {
                    lineApiClient.logout();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (listener != null) {
                    listener.onSuccess("");
                }
            }
        }.execute();
    }

    @Override
    public void doUnregister(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doUnregister");
        // Nothing is done on the LINE side; the callback, when given, succeeds with an empty
        // string.
        if (listener != null) {
            listener.onSuccess("");
        }
    }
}
