/*
 * Implements the Play Games channel on top of Google Sign-In with the default games options.
 * doInit must run before doLogin or doLogout, because both use the client it builds. doLogin
 * stores the listener and launches the sign-in screen, and doActivityResult later completes that
 * listener. The other operations read the last signed-in account through getAccount, which accepts
 * an account only when it holds the games scopes. They pass that account to the achievements and
 * leaderboards clients.
 */
package io.lorrerel.channel.google.playgame;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.lorrerel.channel.LorreRelChannelGPGInterface;
import io.lorrerel.channel.LorreRelChannel;
import io.lorrerel.channel.LorreRelChannelListener;
import io.lorrerel.channel.LorreRelChannelType;
import io.lorrerel.channel.LorreRelUserInfo;
import io.lorrerel.common.LorreRelCallback;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelLog;

/**
 * Google Play Games channel: signs in with the games scope and opens achievements and
 * leaderboards of the signed-in account.
 */
public class LorreRelGooglePlaygame implements LorreRelChannelGPGInterface {
    /**
     * Request code for the achievement and leaderboard screens; doActivityResult does not match
     * it, so their results are not handled here.
     */
    private static final int REQCODE_UI = 9003;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Set by doLogin and kept afterwards, so a later sign-in result reaches the most recent
     * listener.
     */
    private LorreRelChannelListener mLoginListener;

    @Override
    public void doInit(Activity activity) {
        LorreRelLog.d("doInit");
        mGoogleSignInClient = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
    }

    /**
     * Null while the games scope is not granted.
     */
    private GoogleSignInAccount getAccount(Activity activity) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        // hasPermissions checks the account against every scope in DEFAULT_GAMES_SIGN_IN, so a
        // Google sign-in without those scopes counts as not logged in.
        return GoogleSignIn.hasPermissions(account, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN.getScopeArray()) ? account : null;
    }

    @Override
    public boolean doActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only the code built from the GOOGLEPLAY ordinal is claimed, so whoever calls doLogin
        // must pass that same code for the result to come back here.
        if (requestCode != LorreRelChannel.REQUESTCODE_BASE + LorreRelChannelType.GOOGLEPLAY.ordinal()) {
            return false;
        }
        LorreRelLog.d("doActivityResult - " + requestCode + ", " + resultCode);
        if (mLoginListener == null) {
            // The result is still claimed as handled even with no listener to tell.
            return true;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            mLoginListener.onCancel();
            return true;
        }
        try {
            // getResult throws ApiException on a failed sign-in. The account itself is discarded
            // and success carries an empty string; profile data is read later through doLocalUser.
            GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            mLoginListener.onSuccess("");
        } catch (ApiException ae) {
            // Failure uses error code 2003 with the Google status code as text; for example,
            // status code 7 gives the message "7".
            mLoginListener.onFailure(new LorreRelError(2003, "" + ae.getStatusCode()));
        }
        return true;
    }

    @Override
    public void doLogin(Activity activity, int requestCode, LorreRelChannelListener listener) {
        LorreRelLog.d("doLogin - " + requestCode);
        mLoginListener = listener;
        activity.startActivityForResult(mGoogleSignInClient.getSignInIntent(), requestCode);
    }

    @Override
    public boolean doValidLogin(Activity activity) {
        LorreRelLog.d("doValidLogin");
        return getAccount(activity) != null;
    }

    @Override
    public void doLocalUser(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doLocalUser");
        GoogleSignInAccount account = getAccount(activity);
        if (account == null) {
            listener.onFailure(new LorreRelError(2000, "not logined. Did you call login api?"));
            return;
        }
        Uri uriProfile = account.getPhotoUrl();
        // A missing photo URL is sent as an empty string rather than null.
        listener.onSuccess(new LorreRelUserInfo(account.getId(), account.getDisplayName(), uriProfile != null ? uriProfile.toString() : "", account.getEmail(), account.getIdToken()));
    }

    @Override
    public void doLogout(Activity activity, final LorreRelCallback listener) {
        LorreRelLog.d("doLogout");
        mGoogleSignInClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // The listener gets success once signOut completes, whether or not the task
                // succeeded; a null listener is allowed.
                if (listener != null) {
                    listener.onSuccess("");
                }
            }
        });
    }

    @Override
    public void doUnregister(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doUnregister");
        // Unregistering only signs out; no access is revoked.
        doLogout(activity, listener);
    }

    @Override
    public void doAchievement(final Activity activity) {
        Games.getAchievementsClient(activity, getAccount(activity)).getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                activity.startActivityForResult(intent, REQCODE_UI);
            }
        });
    }

    @Override
    public void doAchievementIncrement(Activity activity, String achievementId, int steps) {
        Games.getAchievementsClient(activity, getAccount(activity)).increment(achievementId, steps);
    }

    @Override
    public void doAchievementUnlock(Activity activity, String achievementId) {
        Games.getAchievementsClient(activity, getAccount(activity)).unlock(achievementId);
    }

    @Override
    public void doLeaderboard(final Activity activity) {
        Games.getLeaderboardsClient(activity, getAccount(activity)).getAllLeaderboardsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                activity.startActivityForResult(intent, REQCODE_UI);
            }
        });
    }

    @Override
    public void doLeaderboardSubmitScore(Activity activity, String leaderboardId, int score) {
        Games.getLeaderboardsClient(activity, getAccount(activity)).submitScore(leaderboardId, score);
    }

    @Override
    public void doLoadAchievements(Activity activity, final LorreRelChannelListener listener) {
        // Without a games-scoped account, failure 2000 is reported at once, before any client is
        // created.
        if (getAccount(activity) == null) {
            listener.onFailure(new LorreRelError(2000, "not logined. Did you call login api?"));
            return;
        }
        // load(false) lets Play Games answer from cached data instead of forcing a reload.
        Games.getAchievementsClient(activity, getAccount(activity)).load(false).addOnCompleteListener(new OnCompleteListener<AnnotatedData<AchievementBuffer>>() {
            @Override
            public void onComplete(Task<AnnotatedData<AchievementBuffer>> task) {
                if (!task.isSuccessful()) {
                    listener.onFailure(new LorreRelError(2003, String.valueOf(task.getException())));
                    return;
                }
                // get() on the annotated result yields the buffer. Each achievement is copied into
                // info before release, because buffer entries must not be used after it.
                AchievementBuffer buffer = task.getResult().get();
                LorreRelAchievementInfo info = new LorreRelAchievementInfo();
                for (Achievement achievement : buffer) {
                    info.add(achievement.getAchievementId(), achievement.getName(), achievement.getState() == Achievement.STATE_UNLOCKED, achievement.getCurrentSteps());
                }
                buffer.release();
                // The listener receives the LorreRelAchievementInfo object, whose toJSONString
                // gives the array.
                listener.onSuccess(info);
            }
        });
    }
}
