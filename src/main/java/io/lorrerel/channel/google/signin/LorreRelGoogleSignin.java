/*
 * Adapts Google Sign-In to the LorreRel channel interface. doInit builds a GoogleSignInClient that
 * asks for an ID token and email. The login, logout, unregister and local-user calls stop early
 * until that client exists. doLogin checks Google Play services and then either shows a
 * resolvable-error dialog or launches the sign-in intent; the result comes back through
 * doActivityResult, which reports success, cancel or failure to the listener that doLogin stored.
 * That stored listener and request code are shared state across calls, so each doLogin replaces
 * the ones saved by the previous call.
 */
package io.lorrerel.channel.google.signin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.lorrerel.channel.LorreRelChannel;
import io.lorrerel.channel.LorreRelChannelInterface;
import io.lorrerel.channel.LorreRelChannelListener;
import io.lorrerel.channel.LorreRelChannelType;
import io.lorrerel.channel.LorreRelUserInfo;
import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelCallback;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelLog;
import io.lorrerel.common.LogSender;

public class LorreRelGoogleSignin implements LorreRelChannelInterface {
    /**
     * Request code handed to the Play services error dialog; doActivityResult treats any result
     * with this code as a signal to start login again.
     */
    private static final int REQCODE_ERRDIALOG = 49750;
    /**
     * Stays null until doInit gets through both of its checks; isInit treats null as a failed or
     * missing initialization.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Listener from the most recent doLogin. doActivityResult and the error dialog's cancel
     * handler both report to it, so it has to survive the round trip through the sign-in activity.
     */
    private LorreRelChannelListener mLoginListener;
    /**
     * Request code from the most recent doLogin, reused when the error-dialog path restarts login.
     */
    private int mRequestCode;

    public LorreRelGoogleSignin() {
        // Reads the version through the LorreRel singleton, so LorreRel must hold an application
        // context before this adapter is constructed.
        Log.i("version", "LorreRelGoogleSignin : " + LorreRel.getInstance().getApplicationContext ().getResources().getString(R.string.lorrerel_googlesignin_version));
    }

    /**
     * Returns false and shows a toast when doInit produced no client, so each caller can simply
     * return.
     */
    private boolean isInit() {
        if (mGoogleSignInClient == null) {
            LorreRel.getInstance().safetyToast("LorreRelGoogleSignin failed to initialize. Please check the log.");
            return false;
        }
        return true;
    }

    @Override
    public void doInit(Activity activity) {
        LorreRelLog.d("doInit");
        // The toast ties an empty web client ID to a missing google-services.json; init stops
        // before building options and the client stays null.
        if (TextUtils.isEmpty(activity.getResources().getString(R.string.default_web_client_id))) {
            LorreRel.getInstance().safetyToast("LorreRelGoogleSignin initialization failed. Please apply the google-services.json file to your project.");
            return;
        }
        GoogleSignInOptions gso = null;
        try {
            // requestIdToken is what makes account.getIdToken() return a token, which doLocalUser
            // passes on in LorreRelUserInfo.
            gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(activity.getResources().getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
        } catch (Exception e) {
            // The client is left null here, so every later call that checks isInit is refused.
            LorreRelLog.e("init google singin fail!", e);
            LorreRel.getInstance().safetyToast("LorreRelGoogleSignin failed to initialize. Please check the log.");
            return;
        }
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    @Override
    public boolean doActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        LorreRelLog.e ("onActivityResult - requestCode : " + requestCode + ", resultCode : " + resultCode);
        // A login that stopped at the error dialog is started again, so mLoginListener gets its
        // outcome from the new attempt.
        if (requestCode == REQCODE_ERRDIALOG) {
            // Retries with the saved request code and listener. If Play services is still
            // unavailable, doLogin shows the dialog again or reports failure.
            doLogin(activity, mRequestCode, mLoginListener);
            return true;
        }

        // Login request codes are REQUESTCODE_BASE plus the channel's ordinal.
        if (requestCode == LorreRelChannel.REQUESTCODE_BASE + LorreRelChannelType.GOOGLE.ordinal()) {
            if (!isInit()) {
                return true;
            }

            // not success, user canceled!
            if (resultCode == Activity.RESULT_CANCELED) {
                if (null != mLoginListener) {
                    mLoginListener.onCancel();
                }
                return true;
            }

            try {
                // getResult throws ApiException when sign-in failed; the catch below turns that
                // into error 2003 carrying the status code.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);

                // This check runs after getResult succeeds, so a sign-in that completes with no
                // listener is only logged and then dropped.
                if (null == mLoginListener) {
                    try {
                        LogSender.sendCustomLog("googlesignin", "onActivityResult failure - mLoginLister is null");
                    } catch (Exception e) {
                        LorreRelLog.e("onActivityResult failure - mLoginLister is null", e);
                    }
                    LorreRelLog.d("login successful but did not set mLoginLister. so event was ignored!");
                    return true;
                }

                // A null account reports error 2003 with a fixed message instead of reaching the
                // success path.
                if (null == account) {
                    LorreRelLog.d("account is null");
                    try {
                        LogSender.sendCustomLog("googlesignin", "onActivityResult failure - account is null");
                    } catch (Exception e) {
                        LorreRelLog.e("onActivityResult failure - account is null", e);
                    }
                    mLoginListener.onFailure(new LorreRelError(2003, "account is null"));
                    return true;
                }

                LorreRelLog.v("account id - " + account.getId());
                LorreRelLog.v("account email - " + account.getEmail());
                LorreRelLog.v("account idToken - " + (TextUtils.isEmpty(account.getIdToken()) ? "" : "***"));
                try {
                    // The custom log is sent only when the account ID is empty.
                    if (TextUtils.isEmpty(account.getId())) {
                        LogSender.sendCustomLog("googlesignin", "onActivityResult success - " + account.getId() + ", " + account.getDisplayName() + ", " + (TextUtils.isEmpty(account.getIdToken()) ? "" : "***") + ", " + account.getEmail());
                    }
                } catch (Exception e) {
                    LorreRelLog.e("onActivityResult success", e);
                }
                // Success carries only an empty string; the caller gets the account details later
                // through doLocalUser.
                mLoginListener.onSuccess("");
            } catch (ApiException ae) {
                // The ApiException status code indicates the detailed failure reason.
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                try {
                    LogSender.sendCustomLog("googlesignin", "onActivityResult failure - Please refer to the GoogleSignInStatusCodes class reference for more information. "+ae.getStatusCode());
                } catch (Exception e) {
                    LorreRelLog.e("onActivityResult failure - Please refer to the GoogleSignInStatusCodes class reference for more information.", e);
                }

                if (null != mLoginListener) {
                    // The message is just the status code as text, so a status of 10 arrives as
                    // "10".
                    mLoginListener.onFailure (new LorreRelError(2003, "" + ae.getStatusCode()));
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public void doLogin(final Activity activity, final int requestCode, final LorreRelChannelListener loginListener) {
        LorreRelLog.d("doLogin - " + requestCode);
        if (!isInit()) {
            return;
        }

        // Saved before the Play services check so that the dialog retry and doActivityResult can
        // both reach them.
        this.mRequestCode = requestCode;
        this.mLoginListener = loginListener;

        try {
            final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            final int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
            LorreRelLog.d("isGooglePlayServicesAvailable - " + status);

            // Any status other than SUCCESS skips the sign-in launch. Resolvable statuses get a
            // dialog whose result returns under REQCODE_ERRDIALOG; the rest fail with error code 0
            // and the status in the message.
            if (status != ConnectionResult.SUCCESS) {
                try {
                    LogSender.sendCustomLog("googlesignin", "doLogin isGooglePlayServicesAvailable - " + status);
                } catch (Exception e) {
                    LorreRelLog.e("doLogin isGooglePlayServicesAvailable", e);
                }

                if (googleApiAvailability.isUserResolvableError(status)) {
                    LorreRelLog.d("getErrorDialog");
                    // Cancelling the dialog reports onCancel. Finishing it comes back through
                    // doActivityResult, which calls doLogin again.
                    Dialog dialog = googleApiAvailability.getErrorDialog(activity, status, REQCODE_ERRDIALOG, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (null != mLoginListener) {
                                mLoginListener.onCancel();
                            }
                        }
                    });
                    dialog.show();
                } else {
                    if (null != mLoginListener) {
                        mLoginListener.onFailure(new LorreRelError(0, "This is a device that can not log in to Google. " + status));
                    }
                }
            } else {
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                // This uses the caller's requestCode, but doActivityResult only matches REQUESTCODE_BASE plus
                // the GOOGLE ordinal, so the two must agree.
                activity.startActivityForResult(signInIntent, mRequestCode);
            }
        } catch (Exception err) {
            // If the availability check throws, the sign-in intent is still launched with the
            // saved request code, so the user gets a login attempt anyway.
            LorreRelLog.e ("Google Signin something wrong.", err);
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            activity.startActivityForResult(signInIntent, mRequestCode);
        }
    }

    @Override
    public void doUnregister(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doUnregister");
        if (!isInit()) {
            return;
        }

        // Unlike doLogout's signOut, this revokes the app's access to the account. The listener
        // gets onSuccess, or error 2003 carrying the task's exception as text.
        mGoogleSignInClient.revokeAccess().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (null == listener) {
                    return;
                }
                if (task.isSuccessful()) {
                    listener.onSuccess("");
                } else {
                    listener.onFailure(new LorreRelError(2003, String.valueOf(task.getException())));
                }
            }
        });
    }

    @Override
    public void doLogout(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doLogout");
        if (!isInit()) {
            return;
        }

        // onSuccess fires once the Task returned by signOut has completed.
        mGoogleSignInClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // The task's outcome is not inspected, so a non-null listener gets onSuccess
                // whether or not sign-out succeeded.
                if (null != listener) {
                    listener.onSuccess("");
                }
            }
        });
    }

    @Override
    public boolean doValidLogin(Activity activity) {
        LorreRelLog.d("doValidLogin");

        // Needs no client: it reads the cached last signed-in account, so it can answer even
        // before doInit.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (null == account) {
            return false;
        }

        if (TextUtils.isEmpty(account.getId())) {
            // getLastSignedInAccount으로 account값을 얻어왔는데, getId를 얻어올수 없다.
            if (null != mGoogleSignInClient) {
                // Signing out drops the cached account that has no ID, so later checks start from
                // no account; this runs only when a client exists.
                mGoogleSignInClient.signOut();
            }
            try {
                LogSender.sendCustomLog("googlesignin", "doValidLogin - account is not null but getId is empty. disgusting!!!");
            } catch (Exception e) {
                LorreRelLog.e("doValidLogin", e);
            }
            return false;
        }

        return true;
    }

    @Override
    public void doLocalUser(Activity activity, LorreRelCallback listener) {
        LorreRelLog.d("doLocalUser");
        if (!isInit()) {
            return;
        }

        if (listener != null) {
            // Reads the cached account instead of making a network call, so the result reflects
            // the last sign-in on this device.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
            if (account != null) {
                try {
                    if (TextUtils.isEmpty(account.getId())) {
                        LogSender.sendCustomLog("googlesignin", "doLocalUser success - " + account.getId() + ", " + account.getDisplayName() + ", " + (TextUtils.isEmpty(account.getIdToken()) ? "" : "***") + ", " + account.getEmail());
                    }
                } catch (Exception e) {
                    LorreRelLog.e("doLocalUser success", e);
                }

                Uri uriProfile = account.getPhotoUrl();
                // The provider is stored as the lowercase enum name, "google", together with the
                // account ID.
                LorreRel.getInstance().setSocialProvider(LorreRelChannelType.GOOGLE.name().toLowerCase());
                LorreRel.getInstance().setSocialId(account.getId());
                // A null photo URL becomes an empty string; the ID token is present because doInit
                // requested it.
                listener.onSuccess(new LorreRelUserInfo(account.getId(), account.getDisplayName(), uriProfile != null ? uriProfile.toString() : "", account.getEmail(), account.getIdToken()));
            } else {
                try {
                    LogSender.sendCustomLog("googlesignin", "doLocalUser failure");
                } catch (Exception e) {
                    LorreRelLog.e("doLocalUser failure", e);
                }
                // Error 2000 means no account is cached, for example when login was never called
                // or after a sign-out.
                listener.onFailure(new LorreRelError(2000, "not logined. Did you call login api?"));
            }
        }
    }
}
