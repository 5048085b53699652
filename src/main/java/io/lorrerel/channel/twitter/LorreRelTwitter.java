/*
 * Connects Twitter Kit login to the channel interface. doInit initializes the kit and creates the
 * TwitterAuthClient that doLogin and doActivityResult share. doLogin stores the listener and hands
 * an authorize callback to the client. The kit's login screen returns through doActivityResult,
 * which forwards the result to the client so that callback can complete. doValidLogin, doLocalUser
 * and doLogout work only on the kit's active session.
 */
package io.lorrerel.channel.twitter;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import io.lorrerel.channel.LorreRelChannelInterface;
import io.lorrerel.channel.LorreRelChannelListener;
import io.lorrerel.channel.LorreRelChannelType;
import io.lorrerel.channel.LorreRelUserInfo;
import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelCallback;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelLog;

import java.util.Locale;

/**
 * Twitter login through Twitter Kit. Whether a user is logged in is decided by the kit's active
 * session.
 */
public class LorreRelTwitter implements LorreRelChannelInterface {
    /**
     * Created in doInit; doLogin and doActivityResult dereference it, so doInit must run first.
     */
    private TwitterAuthClient authClient;
    /**
     * Shared by the authorize callback and the cancel branch of doActivityResult.
     */
    private LorreRelChannelListener mLoginListener;

    @Override
    public void doInit(Activity activity) {
        LorreRelLog.d("doInit");
        Twitter.initialize(activity);
        authClient = new TwitterAuthClient();
    }

    @Override
    public boolean doActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Twitter Kit starts its login screen with its own request code.
        if (requestCode != authClient.getRequestCode()) {
            return false;
        }
        LorreRelLog.d("doActivityResult - " + requestCode + ", " + resultCode);
        // A cancelled screen answers onCancel here and is not forwarded to the client.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (mLoginListener != null) {
                mLoginListener.onCancel();
            }
            return true;
        }
        // Every other result goes to the client, which completes the authorize call made in
        // doLogin.
        authClient.onActivityResult(requestCode, resultCode, data);
        return true;
    }

    @Override
    public void doLogin(Activity activity, int requestCode, LorreRelChannelListener listener) {
        // The requestCode argument is only logged; the kit uses its own code, which
        // doActivityResult checks.
        LorreRelLog.d("doLogin - " + requestCode);
        mLoginListener = listener;
        authClient.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // Success passes an empty string; user data comes later from doLocalUser and the
                // active session.
                if (mLoginListener != null) {
                    mLoginListener.onSuccess("");
                }
            }

            @Override
            public void failure(TwitterException exception) {
                if (mLoginListener != null) {
                    mLoginListener.onFailure(new LorreRelError(2003, exception.getMessage()));
                }
            }
        });
    }

    @Override
    public boolean doValidLogin(Activity activity) {
        LorreRelLog.d("doValidLogin");
        return TwitterCore.getInstance().getSessionManager().getActiveSession() != null;
    }

    @Override
    public void doLocalUser(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doLocalUser");
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        // With no active session, doLocalUser fails with error 2000.
        if (session == null) {
            listener.onFailure(new LorreRelError(2000, "not logined. Did you call login api?"));
            return;
        }
        // The numeric user id becomes a string and serves as both the social id and the user info
        // id.
        String userId = String.valueOf(session.getUserId());
        LorreRel.getInstance().setSocialProvider(LorreRelChannelType.TWITTER.name().toLowerCase(Locale.ENGLISH));
        LorreRel.getInstance().setSocialId(userId);
        // The third and fourth fields are passed empty, and the fifth is the session's auth token
        // string.
        listener.onSuccess(new LorreRelUserInfo(userId, session.getUserName(), "", "", session.getAuthToken().token));
    }

    @Override
    public void doLogout(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doLogout");
        // Only the kit's active session is cleared before the callback succeeds.
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
        if (listener != null) {
            listener.onSuccess("");
        }
    }

    @Override
    public void doUnregister(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doUnregister");
        // Nothing is done on the Twitter side; the callback, when given, succeeds with an empty
        // string.
        if (listener != null) {
            listener.onSuccess("");
        }
    }
}
