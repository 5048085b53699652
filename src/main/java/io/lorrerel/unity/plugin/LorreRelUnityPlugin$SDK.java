/*
 * Turns calls made from Unity scripts into calls on the LorreRel and LorreRelChannel singletons,
 * converting Unity's plain arguments (enum names, JSON text, numeric strings, booleans) into SDK
 * types on the way in. Methods that open dialogs, screens or toasts, along with the purchase and
 * linking calls, post their work to the UI thread of the inherited m_activity; the others call
 * straight through on the calling thread. Results come back either as return values from the
 * getters or through anonymous listeners that turn each outcome into JSON text for the
 * LorreRelAndroidManager receiver. A few settings are kept in the default SharedPreferences, and
 * logger calls first check at runtime that the logger classes are present.
 */
package io.lorrerel.unity.plugin;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import app.AppContext;
import io.lorrerel.channel.LorreRelAppStatusChannelListener;
import io.lorrerel.channel.LorreRelAppStatusChannelLoginDialogListener;
import io.lorrerel.channel.LorreRelChannel;
import io.lorrerel.channel.LorreRelChannelListener;
import io.lorrerel.channel.LorreRelChannelLoginBuilder;
import io.lorrerel.channel.LorreRelChannelType;
import io.lorrerel.channel.LorreRelUserInfo;
import io.lorrerel.channel.google.playgame.LorreRelAchievementInfo;
import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelAgreeBuilder;
import io.lorrerel.common.LorreRelAgreeInfo;
import io.lorrerel.common.LorreRelAppStatus;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelLocalPushBuilder;
import io.lorrerel.common.LorreRelLog;
import io.lorrerel.common.LorreRelNoticeDialog;
import io.lorrerel.common.LorreRelPurchaseDetailList;
import io.lorrerel.common.WebViewDialog;
import io.lorrerel.common.LorreRelCallback;
import io.lorrerel.common.ResultCallback;
import io.lorrerel.common.Callback;
import io.lorrerel.common.ResultListener;
import io.lorrerel.common.LogSender;
import io.lorrerel.common.JsonRequest;
import io.lorrerel.common.ThemeBuilder;
import io.lorrerel.common.ResultCallback2;
import io.lorrerel.logger.LorreRelLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static entry points for the Unity side. Each method logs, forwards to LorreRel or LorreRelChannel,
 * and reports asynchronous results with UnitySendMessage to the LorreRelAndroidManager object. The
 * method-name strings passed there are matched by name on the Unity side, so renaming one breaks
 * delivery of that result.
 */
public class LorreRelUnityPlugin$SDK extends LorreRelUnityBridge {
    private static String[] PERMISSIONS;
    private static final String TAG = "LorreRelUnityPlugin";
    private static int deniedPermissionCount;
    private static int grantedPermissionCount;

    @SuppressWarnings("unused")
    public static void safetyToast(final String message) {
        LorreRelLog.d("[unity-bridge] safetyToast - " + message);

        // Posts to the UI thread of m_activity, the activity field inherited from
        // LorreRelUnityBridge. It has to be set before this or any other posting method is called,
        // because a null activity makes runOnUiThread throw NullPointerException on the calling
        // thread before anything is queued.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LorreRel.getInstance().safetyToast(message);
            }
        });
    }

    @SuppressWarnings("unused")
    public static void purchase(final String productId, final String uniqueId, final String serverId, final String playerId, final String etc) {
        LorreRelLog.d("[unity-bridge] purchase - productId : " + productId + " uniqueId : " + uniqueId + " serverId : " +  serverId + " playerId : " +  playerId + " etc : " + etc);

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No listener is handed over, so this method never sends a message to Unity
                // itself. The five strings go to LorreRel unchanged and in the order received,
                // including null or empty ones.
                LorreRel.getInstance().purchase(productId, uniqueId, serverId, playerId, etc);
            }
        });
    }

    @SuppressWarnings("unused")
    public static void purchaseThirdPayments(final String productId, final String uniqueId, final String serverId, final String playerId, final String etc) {
        LorreRelLog.d("[unity-bridge] purchaseThirdPayments - productId : " + productId + " uniqueId : " + uniqueId + " serverId : " +  serverId + " playerId : " +  playerId + " etc : " + etc);

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike purchase, this variant also passes the activity, followed by the same
                // five strings in the same order. Again nothing is reported to Unity from here.
                LorreRel.getInstance().purchaseThirdPayments(m_activity, productId, uniqueId, serverId, playerId, etc);
            }
        });
    }

    @SuppressWarnings("unused")
    public static void setVoidBuilder(String theme) {
        LorreRelLog.d("[unity-bridge] setVoidBuilder - " + theme);

        // Runs on the calling thread. If ThemeBuilder rejects the theme text, the exception is
        // logged, setVoidBuilder is never called, and Unity gets no message about the failure.
        try {
            ThemeBuilder googleBuilder = new ThemeBuilder(theme);
            LorreRel.getInstance().setVoidBuilder(googleBuilder);
        } catch (Exception e) {
            LorreRelLog.e("[unity-bridge] setVoidBuilder Exception - " + e.toString());
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    public static void changeProjectId(String projectId, String sensPushMarketingId) {
        LorreRelLog.d("[unity-bridge] changeProjectId : " + projectId + " / sens_Push_Service_id : " + sensPushMarketingId);
        // Both ids are passed straight through on the calling thread with no callback, so nothing
        // here tells Unity whether the change took effect.
        LorreRel.getInstance().changeProjectId(projectId, sensPushMarketingId);
    }


    @SuppressWarnings("unused")
    public static void login(String loginType) {
        LorreRelLog.d("[unity-bridge] login - " + loginType);

        // Every outcome of this login is forwarded. A cancel arrives as onLoginCancel with an
        // empty string, success and failure carry the user info or the error as JSON, and
        // maintenance and update notices carry the app status as JSON.
        LorreRelChannelListener listener = new LorreRelAppStatusChannelListener<LorreRelUserInfo>() {
            @Override
            public void onCancel() {
                LorreRelLog.d("[unity-bridge] onLoginCancel");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoginCancel", "");
            }

            @Override
            public void onSuccess(LorreRelUserInfo loginInfo) {
                LorreRelLog.d("[unity-bridge] onLoginSuccess");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoginSuccess", loginInfo.toJSONString());
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onLoginFailure");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoginFailure", error.toJSONString());
            }

            @Override
            public void onMainternance(LorreRelAppStatus status) {
                LorreRelLog.d("[unity-bridge] onMainternance - " + status.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onMainternance", status.toJSONString());
            }

            @Override
            public void onNeedUpdate(LorreRelAppStatus status) {
                // A LorreRelUserInfo payload is replaced by its JSON string before the status is
                // serialized, so Unity receives the user info as JSON text. Any other payload is
                // left as it is.
                if(status.getResultPayload() instanceof LorreRelUserInfo) {
                    LorreRelUserInfo payload = (LorreRelUserInfo)status.getResultPayload();
                    status.setResultPayload(payload.toJSONString());
                }

                LorreRelLog.d("[unity-bridge] onNeedUpdate - " + status.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onNeedUpdate", status.toJSONString());
            }
        };

        // The enum lookup needs the exact constant name, case included. An unknown name throws
        // IllegalArgumentException and a null one NullPointerException; neither is caught here, so
        // the listener built above is never used and the exception reaches the caller.
        login(LorreRelChannelType.valueOf(loginType), listener);
    }

    @SuppressWarnings("unused")
    public static void loginByThirdPartySDK(String loginType) {
        LorreRelLog.d("[unity-bridge] loginByThirdPartySDK - " + loginType);

        // The login type goes through as the raw string, without the enum lookup that login uses,
        // and the call runs on the calling thread with the activity passed in.
        LorreRelChannel.getInstance().loginByThirdPartySDK(m_activity, loginType, new LorreRelAppStatusChannelListener<LorreRelUserInfo>() {
            @Override
            public void onCancel() {
                // A cancel is only logged, so after a cancelled third-party login Unity receives
                // no message at all.
                LorreRelLog.d("[unity-bridge] onCancel - not callback to Unity");
            }

            @Override
            public void onSuccess(LorreRelUserInfo loginInfo) {
                LorreRelLog.d("[unity-bridge] onLoginSuccess - " + loginInfo.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoginSuccess", loginInfo.toJSONString());
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onLoginFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoginFailure", error.toJSONString());
            }

            @Override
            public void onMainternance(LorreRelAppStatus status) {
                LorreRelLog.d("[unity-bridge] onMainternance - " + status.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onMainternance", status.toJSONString());
            }

            @Override
            public void onNeedUpdate(LorreRelAppStatus status) {
                // setResultPayload changes the status object it was handed, so the user info is
                // already replaced by its JSON text before both the log line and the message are
                // built.
                if(status.getResultPayload() instanceof LorreRelUserInfo) {
                    LorreRelUserInfo payload = (LorreRelUserInfo)status.getResultPayload();
                    status.setResultPayload(payload.toJSONString());
                }

                LorreRelLog.d("[unity-bridge] onNeedUpdate - " + status.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onNeedUpdate", status.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static void loginWithEmail(String email, String password) {
        // Only the email is logged; the password goes to the listener-taking overload without
        // appearing in any log line here.
        LorreRelLog.d("[unity-bridge] loginWithEmail - " + email);

        LorreRelAppStatusChannelListener listener = new LorreRelAppStatusChannelListener<LorreRelUserInfo>() {
            @Override
            public void onCancel() {
                LorreRelLog.d("[unity-bridge] onLoginCancel");
                // This listener sends the same five message names as the one in login, so Unity
                // cannot tell from the name alone whether an email login or a channel login
                // produced a result.
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoginCancel", "");
            }

            @Override
            public void onSuccess(LorreRelUserInfo loginInfo) {
                LorreRelLog.d("[unity-bridge] onLoginSuccess");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoginSuccess", loginInfo.toJSONString());
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onLoginFailure");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoginFailure", error.toJSONString());
            }

            @Override
            public void onMainternance(LorreRelAppStatus status) {
                LorreRelLog.d("[unity-bridge] onMainternance - " + status.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onMainternance", status.toJSONString());
            }

            @Override
            public void onNeedUpdate(LorreRelAppStatus status) {
                if(status.getResultPayload() instanceof LorreRelUserInfo) {
                    LorreRelUserInfo payload = (LorreRelUserInfo)status.getResultPayload();
                    status.setResultPayload(payload.toJSONString());
                }

                LorreRelLog.d("[unity-bridge] onNeedUpdate - " + status.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onNeedUpdate", status.toJSONString());
            }
        };

        loginWithEmail(email, password, listener);
    }

    @SuppressWarnings("unused")
    public static boolean isUseLibrary(String className) {
        Log.i("unity-bridge", "isUseLibrary");
        // The answer comes from ClassAvailability for the fully qualified class name given.
        // setLoggerUserid, sendLog and tracking use the same check with fixed names before
        // touching optional libraries.
        return ClassAvailability.getInstance().isClassAvailable(className);
    }

    @SuppressWarnings("unused")
    public static boolean getBeta() {
        // Uses the default SharedPreferences of the application context from AppContext, the same
        // store setBeta writes to.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
        // A key that was never written yields false.
        boolean is_beta = sharedPref.getBoolean("sample_project_flag_beta", false);
        Log.i("unity-bridge", "getBeta : " + is_beta);
        return is_beta;
    }

    @SuppressWarnings("unused")
    public static void setBeta(boolean is_beta) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("sample_project_flag_beta", is_beta);
        // commit writes synchronously and its boolean result is ignored, so a failed write is not
        // reported to the caller.
        editor.commit();
        Log.i("unity-bridge", "setBeta : " + is_beta);
    }

    @SuppressWarnings("unused")
    public static String getProjectID() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
        // A value stored by setProjectID wins. A missing key returns the empty default, which
        // sends the code on to the project_id string resource.
        String projectId = sharedPref.getString("sample_project_projectid", "");
        if (TextUtils.isEmpty(projectId)) {
            try {
                projectId = AppContext.getContext().getResources().getString(R.string.project_id);
            } catch (Exception e) {
                // On a resource lookup failure projectId keeps the empty value it had, so the
                // method returns an empty string instead of throwing.
                LorreRelLog.e("Failed to get projectid", e);

            }
        }
        Log.i("unity-bridge", "getProjectID : " + projectId);

        return projectId;
    }

    @SuppressWarnings("unused")
    public static void setProjectID(String projectId) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        // Writes the key getProjectID reads first. Storing an empty string makes getProjectID fall
        // back to the resource again, because TextUtils.isEmpty treats it like a missing value.
        editor.putString("sample_project_projectid", projectId);
        editor.commit();
    }

    @SuppressWarnings("unused")
    public static void logout() {
        LorreRelLog.d("[unity-bridge] logout");

        // Runs on the calling thread, not posted to the UI thread. Success is sent as
        // onLogoutSuccess with an empty string; failure carries the error as JSON.
        LorreRelChannel.getInstance().logout(m_activity, new ResultCallback2() {
            @Override
            public void onSuccess() {
                LorreRelLog.d("[unity-bridge] onLogoutSuccess");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLogoutSuccess", "");
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onLogoutFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLogoutFailure", error.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static void setAutoAgree(boolean auto) {
        LorreRelLog.d("[unity-bridge] setAutoAgree - " + auto);
        // Only a flag handed to LorreRel, with no callback and no thread switch.
        LorreRel.getInstance().setAutoAgree(auto);
    }

    @SuppressWarnings("unused")
    public static void setAgreeInfo(String lorreRelTermsInfo) {
        LorreRelLog.d("[unity-bridge] setAgreeInfo - " + lorreRelTermsInfo);
        try {
            // If LorreRelAgreeInfo cannot parse the text, the catch below logs it and neither
            // onSetAgreeInfoSuccess nor onSetAgreeInfoFailure is sent, so Unity gets no answer for
            // that call.
            LorreRelAgreeInfo info = new LorreRelAgreeInfo(lorreRelTermsInfo);
            LorreRel.getInstance().setAgreeInfo(info, new ResultCallback2() {
                @Override
                public void onSuccess() {
                    LorreRelLog.d("[unity-bridge] setAgreeInfoSuccess");
                    UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onSetAgreeInfoSuccess", "");
                }

                @Override
                public void onFailure(LorreRelError error) {
                    LorreRelLog.d("[unity-bridge] onSetAgreeInfoFailure - " + error.toJSONString());
                    UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onSetAgreeInfoFailure", error.toJSONString());
                }
            });
        } catch (Exception e) {
            LorreRelLog.e("[unity-bridge] setAgreeInfo Exception - " + e.toString());
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    public static void setAutoAgreeBuilder(String theme) {
        LorreRelLog.d("[unity-bridge] setAutoAgreeBuilder - " + theme);
        try {
            LorreRelAgreeBuilder builder = new LorreRelAgreeBuilder(theme);
            LorreRel.getInstance().setAutoAgreeBuilder(builder);
        } catch (Exception e) {
            // This log line carries the theme text rather than the exception; the cause shows up
            // only in the stack trace printed next. setAutoAgreeBuilder is skipped on failure.
            LorreRelLog.e("[unity-bridge] setAutoAgreeBuilder Exception - " + theme);
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    public static void showAgreeDialog(final String theme) {
        LorreRelLog.d("[unity-bridge] showAgreeDialog - " + theme);

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The one callback is built before a dialog form is chosen, so all three paths
                // below report to Unity through onAgreeDialogSuccess and onAgreeDialogFailure.
                LorreRelCallback lorreRelCallback = new LorreRelCallback<LorreRelAgreeInfo>(){
                    @Override
                    public void onSuccess(LorreRelAgreeInfo info) {
                        LorreRelLog.d("[unity-bridge] onAgreeDialogSuccess - " + info.toJSONString());
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onAgreeDialogSuccess", info.toJSONString());
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        LorreRelLog.d("[unity-bridge] onAgreeDialogFailure - " + error.toJSONString());
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onAgreeDialogFailure", error.toJSONString());
                    }
                };

                // TextUtils.isEmpty covers both null and an empty string, and either one opens the
                // dialog in its default form.
                if(!TextUtils.isEmpty(theme)) {
                    try {
                        LorreRelAgreeBuilder builder = new LorreRelAgreeBuilder(theme);
                        LorreRel.getInstance().showAgreeDialog(m_activity, builder, lorreRelCallback);
                    } catch (Exception e) {
                        LorreRelLog.e("[unity-bridge] info format was wrong! using default theme. - " + e.toString());
                        e.printStackTrace();
                        // A theme that LorreRelAgreeBuilder rejects still opens the dialog, in the
                        // default form, instead of failing the request.
                        LorreRel.getInstance().showAgreeDialog(m_activity, lorreRelCallback);
                    }
                } else {
                    LorreRel.getInstance().showAgreeDialog(m_activity, lorreRelCallback);
                }
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showCSWebView() {
        LorreRelLog.d("[unity-bridge] showCSWebView");

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posts the call and returns; this method sends nothing to Unity.
                LorreRel.getInstance().showCSWebView(m_activity);
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showFaq() {
        LorreRelLog.d("[unity-bridge] showFaq");

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Like the other screen openers here, there is no callback, so Unity hears nothing
                // back when the screen closes.
                LorreRel.getInstance().showFaq(m_activity);
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showNotice() {
        LorreRelLog.d("[unity-bridge] showNotice");

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each scheme the notice reports is forwarded as onReceiveScheme. showEvent and
                // the other showNotice overload send the same message name, so Unity cannot tell
                // which screen a scheme came from.
                LorreRel.getInstance().showNotice(m_activity, new LorreRelNoticeDialog.SchemeListener() {
                    @Override
                    public void onScheme(String scheme) {
                        LorreRelLog.d("[unity-bridge] onReceiveScheme - " + scheme);
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onReceiveScheme", scheme);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showNotice(final boolean localData) {
        LorreRelLog.d("[unity-bridge] showNotice - Today Only Flag : " + localData);

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same scheme forwarding as the overload without a flag; the boolean goes to
                // LorreRel unchanged.
                LorreRel.getInstance().showNotice(m_activity, localData, new LorreRelNoticeDialog.SchemeListener() {
                    @Override
                    public void onScheme(String scheme) {
                        LorreRelLog.d("[unity-bridge] onReceiveScheme - " + scheme);
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onReceiveScheme", scheme);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showWebView(final String url) {
        LorreRelLog.d("[unity-bridge] showNoticeWebView - " + url);

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This overload always asks for a back button; the two-argument form lets the
                // caller choose.
                LorreRel.getInstance().showWebView(m_activity, url, true, new WebViewDialog.CloseCallback(){
                    @Override
                    public void onResult(JSONObject payload) {
                        // A null payload is sent as an empty string, so Unity always receives text
                        // and has to treat an empty body as no payload.
                        String strPayload = "";
                        if(payload != null)
                            strPayload = payload.toString();
                        LorreRelLog.d("[unity-bridge] onWebviewClose - " + strPayload);
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onWebviewClose", strPayload);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showWebView(final String url, final boolean backButton) {
        LorreRelLog.d("[unity-bridge] showNoticeWebView - " + url + " hasBackButton :" + backButton);

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same close handling as the one-argument form, with the caller's backButton
                // choice passed through.
                LorreRel.getInstance().showWebView(m_activity, url, backButton, new WebViewDialog.CloseCallback(){
                    @Override
                    public void onResult(JSONObject payload) {
                        String strPayload = "";
                        if(payload != null)
                            strPayload = payload.toString();

                        LorreRelLog.d("[unity-bridge] onWebviewClose - " + strPayload);
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onWebviewClose", strPayload);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showNoticeWebView() {
        LorreRelLog.d("[unity-bridge] showNoticeWebView");

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No callback is attached, so nothing is sent to Unity from this method.
                LorreRel.getInstance().showNoticeWebView(m_activity);
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showRefund() {
        LorreRelLog.d("[unity-bridge] showRefund");

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LorreRel.getInstance().showRefund(m_activity);
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showTerms() {
        LorreRelLog.d("[unity-bridge] showTerms");

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LorreRel.getInstance().showTerms(m_activity);
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showPrivacy() {
        LorreRelLog.d("[unity-bridge] showPrivacy");

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LorreRel.getInstance().showPrivacy(m_activity);
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showAchievement() {
        LorreRelLog.d("[unity-bridge] showAchievement");

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Goes to LorreRelChannel rather than LorreRel; no result is sent to Unity from
                // here.
                LorreRelChannel.getInstance().showAchievement(m_activity);
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showLeaderboard() {
        LorreRelLog.d("[unity-bridge] showLeaderboard");

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same pattern as showAchievement: posted to the UI thread on LorreRelChannel,
                // with no message back to Unity.
                LorreRelChannel.getInstance().showLeaderboard(m_activity);
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showLoginWithUI(final String json) {
        LorreRelLog.d("[unity-bridge] showLoginWithUI - " + json);

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only exit, success, maintenance and update notices reach Unity from this dialog;
                // cancel and failure are logged and dropped.
                LorreRelAppStatusChannelLoginDialogListener listener = new LorreRelAppStatusChannelLoginDialogListener<LorreRelUserInfo>() {
                    @Override
                    public void onCancel() {
                        LorreRelLog.d("[unity-bridge] onLoginCancel - not callback to Unity");
                    }

                    @Override
                    public void onExit() {
                        LorreRelLog.d("[unity-bridge] onLoginExit");
                        // onExit has no counterpart in the plain login listeners and is sent as
                        // onLoginExit with an empty string.
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoginExit", "");
                    }

                    @Override
                    public void onSuccess(LorreRelUserInfo loginInfo) {
                        LorreRelLog.d("[unity-bridge] onLoginSuccess - " + loginInfo.toJSONString());
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoginSuccess", loginInfo.toJSONString());
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        LorreRelLog.d("[unity-bridge] onLoginFailure - not callback to Unity - " + error.toJSONString());
                    }

                    @Override
                    public void onMainternance(LorreRelAppStatus status) {
                        LorreRelLog.d("[unity-bridge] onMainternance - " + status.toJSONString());
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onMainternance", status.toJSONString());
                    }

                    @Override
                    public void onNeedUpdate(LorreRelAppStatus status) {
                        // As in the other listeners, the status payload is rewritten in place
                        // before it is logged and sent.
                        if(status.getResultPayload() instanceof LorreRelUserInfo) {
                            LorreRelUserInfo payload = (LorreRelUserInfo)status.getResultPayload();
                            status.setResultPayload(payload.toJSONString());
                        }

                        LorreRelLog.d("[unity-bridge] onNeedUpdate - " + status.toJSONString());
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onNeedUpdate", status.toJSONString());
                    }
                };
                try {
                    // Malformed JSON throws here and is caught at the end of the task, so the
                    // dialog is not shown and Unity gets no message.
                    JSONObject jsObj = new JSONObject(json);
                    // Entries are split on commas without trimming and uppercased in the English
                    // locale. So "a,b" yields "A" and "B", while "a, b" yields " B", which valueOf
                    // rejects. Each bad entry is logged and skipped on its own. An empty or
                    // missing loginTypes splits into a single "" entry, and the list ends up
                    // empty.
                    String[] typeArray = jsObj.optString("loginTypes").split(",");

                    ArrayList<LorreRelChannelType> typeList = new ArrayList<>();
                    for(String type : typeArray) {
                        try {
                            LorreRelChannelType lorreRelChannelType = LorreRelChannelType.valueOf(type.toUpperCase(Locale.ENGLISH));
                            typeList.add(lorreRelChannelType);
                        } catch (Exception e) {
                            LorreRelLog.e("Exception with Converting LorreRelChannelType String to Enum.", e);
                        }
                    }
                    // The builder can receive an empty list when no entry parses; nothing here
                    // stops the dialog in that case.
                    LorreRelChannelLoginBuilder builder = new LorreRelChannelLoginBuilder(typeList);
                    // optBoolean yields false when showLogo is absent.
                    builder.setShowLogo(jsObj.optBoolean("showLogo"));

                    LorreRelChannel.getInstance().showLoginWithUI(m_activity, builder, listener);

                } catch (Exception e) {
                    LorreRelLog.e("[unity-bridge] showLoginWithUI - " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressWarnings("unused")
    public static void checkAgreeEmail(String email, String sensCode) {
        LorreRelLog.d("[unity-bridge] checkAgreeEmail - email : " + email + " key : " + sensCode);

        // The code is logged under the label key. Both strings go to LorreRel unchanged, and the
        // agree status string from success is forwarded as the message body.
        LorreRel.getInstance().checkAgreeEmail(email, sensCode, new ResultCallback<String>() {
            @Override
            public void onSuccess(String agreeStatus) {
                LorreRelLog.d("[unity-bridge] onCheckAgreeEmailSuccess - " + agreeStatus);
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onCheckAgreeEmailSuccess", agreeStatus);
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onCheckAgreeEmailFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onCheckAgreeEmailFailure", error.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static void coupon(String coupon, String userData) {
        LorreRelLog.d("[unity-bridge] coupon - coupon : " +  coupon + " userData : " + userData);

        // coupon and userData pass through unchanged, and success forwards the status string from
        // LorreRel as the message body.
        LorreRel.getInstance().coupon(coupon, userData, new LorreRelCallback<String>(){
            @Override
            public void onSuccess(String status) {
                LorreRelLog.d("[unity-bridge] onCouponSuccess - " + status);
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onCouponSuccess", status);
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onCouponFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onCouponFailure", error.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showEvent(final String eventId) {
        LorreRelLog.d("[unity-bridge] showEvent - " + eventId);

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // eventId is passed as given. Schemes raised by the event screen use the same
                // onReceiveScheme message as the notice screens.
                LorreRel.getInstance().showEvent(m_activity, eventId, new LorreRelNoticeDialog.SchemeListener() {
                    @Override
                    public void onScheme(String scheme) {
                        LorreRelLog.d("[unity-bridge] onReceiveScheme - " + scheme);
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onReceiveScheme", scheme);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unused")
    public static void checkAppStatus() {
        LorreRelLog.d("[unity-bridge] checkAppStatus");

        // Runs on the calling thread. Success sends onCheckAppStatusSuccess with an empty string,
        // and maintenance and update notices use the same onMainternance and onNeedUpdate names as
        // the login listeners.
        LorreRel.getInstance().checkAppStatus(new ResultListener() {
            @Override
            public void onSuccess() {
                LorreRelLog.d("[unity-bridge] onCheckAppStatusSuccess");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onCheckAppStatusSuccess", "");
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onCheckAppStatusFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onCheckAppStatusFailure", error.toJSONString());
            }

            @Override
            public void onMainternance(LorreRelAppStatus status) {
                LorreRelLog.d("[unity-bridge] onMainternance - " + status.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onMainternance", status.toJSONString());
            }

            @Override
            public void onNeedUpdate(LorreRelAppStatus status) {
                if(status.getResultPayload() instanceof LorreRelUserInfo) {
                    LorreRelUserInfo payload = (LorreRelUserInfo)status.getResultPayload();
                    status.setResultPayload(payload.toJSONString());
                }

                LorreRelLog.d("[unity-bridge] onNeedUpdate - " + status.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onNeedUpdate", status.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static void showVoidDialogDebug() {
        LorreRelLog.d("[unity-bridge] showVoidDialogDebug");

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both trailing arguments are passed as null, and nothing is sent to Unity from
                // this method.
                LorreRel.getInstance().showVoidDialogDebug(m_activity, null, null);
            }
        });
    }

    @SuppressWarnings("unused")
    public static String getCountry() {
        LorreRelLog.d("[unity-bridge] getCountry");

        // Returned to Unity as-is on the calling thread, with no conversion or fallback here.
        return LorreRel.getInstance().getCountry();
    }

    @SuppressWarnings("unused")
    public static String getLastLoginType() {
        LorreRelLog.d("[unity-bridge] getLastLoginType");

        // The enum constant name is uppercased with Locale.ENGLISH, so a device language such as
        // Turkish cannot change how the letter i maps.
        return LorreRelChannel.getInstance().getLastLoginType().name().toUpperCase(Locale.ENGLISH);
    }

    @SuppressWarnings("unused")
    public static String getUserData() {
        LorreRelLog.d("[unity-bridge] getUserData");

        // Serialized with toString, so Unity receives the text form of whatever LorreRel returns.
        return LorreRel.getInstance().getUserData().toString();
    }

    @SuppressWarnings("unused")
    public static void setUserData(String userDataJson) {
        LorreRelLog.d("[unity-bridge] setUserData");
        LorreRelLog.d("[unity-bridge] strUserData = " + userDataJson);

        // userData stays null when parsing fails, and that null is what selects the error branch
        // below.
        JSONObject userData = null;
        try {
            userData = new JSONObject(userDataJson);
        } catch (JSONException e) {
            e.printStackTrace();
            LorreRelLog.e("[unity-bridge] setUserData json parse error - " + e.toString());
        }

        if (userData != null) {
            // Only well-formed JSON reaches LorreRel, and its outcome is reported as
            // onSetUserDataSuccess or onSetUserDataFailure.
            LorreRel.getInstance().setUserData(userData, new ResultCallback2() {
                @Override
                public void onSuccess() {
                    LorreRelLog.d("[unity-bridge] onUserDataSuccess");
                    UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onSetUserDataSuccess", "");
                }

                @Override
                public void onFailure(LorreRelError error) {
                    LorreRelLog.d("[unity-bridge] onUserDataFailure - " + error.toJSONString());
                    UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onSetUserDataFailure", error.toJSONString());
                }
            });
        } else {
            // A parse failure is reported through the same onSetUserDataFailure message as
            // failures from LorreRel, using a locally built error with code -1000, so Unity
            // handles both the same way.
            LorreRelError error = new LorreRelError(-1000, "Json parse error");
            UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onSetUserDataFailure", error.toJSONString());
        }
    }

    @SuppressWarnings("unused")
    public static void setLoggerUserid(String userId) {
        LorreRelLog.d("[unity-bridge] setLoggerUserid - " + userId);

        // The check runs before any reference to LorreRelLogger is reached. Without the logger
        // classes on the class path, that reference would fail with NoClassDefFoundError, so the
        // method warns and returns instead.
        if (!ClassAvailability.getInstance().isClassAvailable("io.lorrerel.logger.LorreRelLogger")) {
            LorreRelLog.w("[unity-bridge] Logger was not set. Did you import a 'lorrerel-logger.aar' file?");
            return;
        }

        LorreRelLogger.setUserId(userId);
    }

    @SuppressWarnings("unused")
    public static void sendLog(String type, String code, String data) {
        LorreRelLog.d("[unity-bridge] sendLog - type : " + type + " errCode : " + code + " errMessage : " + data);

        if (!ClassAvailability.getInstance().isClassAvailable("io.lorrerel.logger.LorreRelLogger")) {
            LorreRelLog.w("[unity-bridge] Logger was not set. Did you import a 'lorrerel-logger.aar' file?");
            return;
        }

        // A null or empty type stops here, before type.equals could throw NullPointerException.
        if (TextUtils.isEmpty(type)) {
            LorreRelLog.w("[unity-bridge] type is empty");
            return;
        }

        // Types are matched exactly and case-sensitively. Only d, i, w and e are routed; anything
        // else, such as D or debug, is logged as wrong and dropped.
        if (type.equals("d")) {
            LorreRelLogger.d(code, data);
        } else if (type.equals("i")) {
            LorreRelLogger.i(code, data);
        } else if (type.equals("w")) {
            LorreRelLogger.w(code, data);
        } else if (type.equals("e")) {
            LorreRelLogger.e(code, data);
        } else {
            LorreRelLog.w("[unity-bridge] type is wrong. ignore");
        }
    }

    @SuppressWarnings("unused")
    public static void tracking(String trackingId, String label) {
        if (!ClassAvailability.getInstance().isClassAvailable("io.lorrerel.ad.LorreRelAd")) {
            Log.e("LorreRelUnityPlugin", "Not set ad library yet. ignored!");
            return;
        }
    }

    @SuppressWarnings("unused")
    public static void enableGPG(boolean enable) {
        LorreRelLog.d("[unity-bridge] setEnableGPG - " + enable);

        // Passed through on the calling thread; no result is sent to Unity.
        LorreRelChannel.getInstance().enableGPG(enable);
    }

    @SuppressWarnings("unused")
    public static boolean characterInfo(String strPayload) {
        boolean success;
        LorreRelLog.d("[unity-bridge] characterInfo - " + strPayload);

        try {
            // Unparsable text throws JSONException, which is caught below and turns into a false
            // return instead of a message to Unity.
            JSONObject payload = new JSONObject(strPayload);
            Iterator<String> payloadIter = payload.keys();
            JsonRequest request = new JsonRequest();

            if (payloadIter != null) {
                while (payloadIter.hasNext()) {
                    // Keys are lowercased with Locale.ENGLISH so the result does not depend on the
                    // device locale; the value is read under the key as given.
                    String key = payloadIter.next();
                    // optString turns each value into text, so a payload of Level 10 and Name A is
                    // stored as level "10" and name "A".
                    request.put(key.toLowerCase(Locale.ENGLISH), payload.optString(key));
                }
            }

            // The boolean from LogSender is what Unity gets back; this call uses no
            // UnitySendMessage.
            success = LogSender.sendCharacterInfo(request);
        } catch (JSONException e) {
            LorreRelLog.e("[unity-bridge] characterInfo JSONException - " + e.toString());
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    @SuppressWarnings("unused")
    public static void unlockAchievement(String achievementId) {
        LorreRelLog.d("[unity-bridge] unlockAchievement - " + achievementId);

        // achievementId goes through unchanged, and no result comes back to Unity.
        LorreRelChannel.getInstance().unlockAchievement(m_activity, achievementId);
    }

    @SuppressWarnings("unused")
    public static void incrementAchievement(String achievementId, String count){
        LorreRelLog.d("[unity-bridge] incrementAchievement - achievementId : " + achievementId + " count : " + count);
        try {
            // count must parse as a decimal int. "5" becomes 5, while "5.0", an empty string, null
            // or a value above 2147483647 throws NumberFormatException. That exception is caught,
            // so the increment is skipped with only a printed stack trace.
            LorreRelChannel.getInstance().incrementAchievement(m_activity, achievementId, Integer.valueOf(count));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    public static void loadAchievement() {
        LorreRelLog.d("[unity-bridge] loadAchievement");

        // Each callback the channel makes is forwarded. A cancel is sent as
        // onLoadAchievementCancel with an empty string, and a success carries one
        // LorreRelAchievementInfo as JSON.
        LorreRelChannel.getInstance().loadAchievements(m_activity, new LorreRelChannelListener<LorreRelAchievementInfo>() {
            @Override
            public void onCancel() {
                LorreRelLog.d("[unity-bridge] onLoadAchievementCancel");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoadAchievementCancel", "");
            }
            @Override
            public void onSuccess(LorreRelAchievementInfo achievement) {
                LorreRelLog.d("[unity-bridge] onLoadAchievementSuccess - " + achievement.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoadAchievementSuccess", achievement.toJSONString());
            }
            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onLoadAchievementFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoadAchievementFailure", error.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static void submitScoreLeaderboard(String leadBoardId, String leaderBoardScore){
        LorreRelLog.d("[unity-bridge] submitScoreLeaderboard - leaderBoardId : " + leadBoardId + " leaderBoardScore : " + leaderBoardScore);

        try {
            // The score string is parsed the same way as the achievement count. "1200" is
            // submitted as 1200, and anything that is not a decimal int is dropped with only a
            // printed stack trace.
            LorreRelChannel.getInstance().submitScoreLeaderboard(m_activity, leadBoardId, Integer.valueOf(leaderBoardScore));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    @SuppressWarnings("unused")
    public static void getPurchaseDetailListAsync() {
        LorreRelLog.d("[unity-bridge] getPurchaseDetailListAsync");

        LorreRel.getInstance().getPurchaseDetailListAsync(new LorreRelCallback<LorreRelPurchaseDetailList>(){
            @Override
            public void onSuccess(LorreRelPurchaseDetailList lorreRelPurchaseDetailList) {
                String strPayload = "";
                // A null list is sent as the text of an empty JSONArray, "[]", so on success Unity
                // always receives a JSON array.
                if (lorreRelPurchaseDetailList != null) {
                    strPayload = lorreRelPurchaseDetailList.toJSONString();
                } else {
                    strPayload = new JSONArray().toString();
                }
                LorreRelLog.d("[unity-bridge] onPurchaseDetailListSuccess - " + strPayload);
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPurchaseDetailListSuccess", strPayload);
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onPurchaseDetailListFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPurchaseDetailListFailure", error.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static String getPurchaseItems() {
        LorreRelLog.d("[unity-bridge] getPurchaseItems");
        String strPayload = "";
        LorreRelPurchaseDetailList xsollaPurchaseItems = LorreRel.getInstance().getPurchaseDetailList();
        // Same null fallback as the async variant, but the list is read synchronously and returned
        // instead of being sent as a message.
        if(xsollaPurchaseItems == null) {
            return new JSONArray().toString();
        }
        strPayload = xsollaPurchaseItems.toJSONString();
        return strPayload;
    }

    @SuppressWarnings("unused")
    public static String getConfig(String key) {
        LorreRelLog.d("[unity-bridge] getConfig - " + key);
        // key is passed unchanged, and the config value is returned as LorreRel gives it.
        return LorreRel.getInstance().getConfig(key);
    }

    @SuppressWarnings("unused")
    public static String getConfigs() {
        LorreRelLog.d("[unity-bridge] getConfigs");
        // toString renders whatever getConfigs returns into one string for Unity.
        return LorreRel.getInstance().getConfigs().toString();
    }

    @SuppressWarnings("unused")
    public static void sendAgreeEmail(String email) {
        LorreRelLog.d("[unity-bridge] sendAgreeEmail - " + email);

        LorreRel.getInstance().sendAgreeEmail(email, new ResultCallback<String>() {
            @Override
            public void onSuccess(String message) {
                LorreRelLog.d("[unity-bridge] onSendAgreeEmailSuccess - " + message);
                // The message string from LorreRel is forwarded unchanged as the body of
                // onSendAgreeEmailSuccess.
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onSendAgreeEmailSuccess", message);
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onSendAgreeEmailFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onSendAgreeEmailFailure", error.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static String getPushStatus() {
        LorreRelLog.d("[unity-bridge] getPushStatus");
        // Serialized with toString; Unity receives the text form of the status object.
        return LorreRel.getInstance().getPushStatus().toString();
    }

    @SuppressWarnings("unused")
    public static void setPush(boolean enable) {
        LorreRelLog.d("[unity-bridge] setPush - " + enable);
        // Each push setter reports under its own message names (onPush, onPushNight, onPushAd,
        // onPushStatus), so overlapping calls can be told apart by name.
        LorreRel.getInstance().setPushEnable(enable, new ResultCallback2() {
            @Override
            public void onSuccess() {
                LorreRelLog.d("[unity-bridge] onPushSuccess");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPushSuccess", "");
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onPushFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPushFailure", error.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static void setPushNightStatus(boolean enable) {
        LorreRelLog.d("[unity-bridge] setPushNightStatus - " + enable);
        // Changes only the night setting through setNightPushEnable, on the calling thread.
        LorreRel.getInstance().setNightPushEnable(enable, new ResultCallback2() {
            @Override
            public void onSuccess() {
                LorreRelLog.d("[unity-bridge] onPushNightSuccess");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPushNightSuccess", "");
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onPushNightFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPushNightFailure", error.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static void setPushAdStatus(boolean enable) {
        LorreRelLog.d("[unity-bridge] setPushAdStatus - " + enable);
        // Changes only the ad setting through setAdPushEnable; results arrive as onPushAdSuccess
        // or onPushAdFailure.
        LorreRel.getInstance().setAdPushEnable(enable, new ResultCallback2() {
            @Override
            public void onSuccess() {
                LorreRelLog.d("[unity-bridge] onPushAdSuccess");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPushAdSuccess", "");
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onPushAdFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPushAdFailure", error.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static void setPushStatus(boolean mainPush, boolean nightPush, boolean marketingPush) {
        LorreRelLog.d("[unity-bridge] setPushStatus - pushEnable : " + mainPush + " nightPushEnable : " + nightPush + " adPushEnable : " + marketingPush);
        // Sets all three flags in one call through the four-argument setPushEnable overload, in
        // the order main, night, then marketing.
        LorreRel.getInstance().setPushEnable(mainPush, nightPush, marketingPush, new ResultCallback2() {
            @Override
            public void onSuccess() {
                LorreRelLog.d("[unity-bridge] onPushStatusSuccess");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPushStatusSuccess", "");
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onPushStatusFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPushStatusFailure", error.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static String getFCMToken() {
        LorreRelLog.d("[unity-bridge] getFCMToken");
        // Returned as LorreRel gives it, on the calling thread.
        return LorreRel.getInstance().getFCMToken();
    }

    @SuppressWarnings("unused")
    public static String getGDPRCheckedList() {
        LorreRelLog.d("[unity-bridge] getGDPRCheckedList");
        // Each entry the iterator yields is appended in order, so an empty collection is returned
        // as "[]".
        Iterator<String> iter = LorreRel.getInstance().getGDPRCheckedList().iterator();
        JSONArray jsonArray = new JSONArray();

        while(iter.hasNext()) {
            jsonArray.put(iter.next());
        }
        return jsonArray.toString();
    }

    @SuppressWarnings("unused")
    public static String getRemoteIP() {
        LorreRelLog.d("[unity-bridge] getRemoteIP");
        // Returned as LorreRel gives it, with no caching here.
        return LorreRel.getInstance().getRemoteIP();
    }

    @SuppressWarnings("unused")
    public static String getLanguage() {
        LorreRelLog.d("[unity-bridge] getLanguage");
        return LorreRel.getInstance().getLanguage();
    }

    @SuppressWarnings("unused")
    public static int sendLocalPush(String strDate, String strTitle, String strMessage) {
        LorreRelLog.d("[unity-bridge] sendLocalPush - date : " + strDate + " title : " + strTitle + " message : " + strMessage);
        // The builder is filled with title, message and date string, and the int that LorreRel
        // returns for the built notification is passed back to Unity unchanged.
        return LorreRel.getInstance().sendLocalPush(
                new LorreRelLocalPushBuilder(m_activity).setTitle(strTitle).setMessage(strMessage).setDateString(strDate).build()
        );
    }

    @SuppressWarnings("unused")
    public static boolean cancelLocalPush(int id) {
        LorreRelLog.d("[unity-bridge] cancelLocalPush - " + id);
        // Always returns true, whatever cancelLocalPush does with the id.
        LorreRel.getInstance().cancelLocalPush(m_activity, id);
        return true;
    }

    @SuppressWarnings("unused")
    public static void sendPurchaseByThirdPartySDK(String productId, String transactionId, String currency, double price, String buyPlatform,String uniqueId, String userData) {
        LorreRelLog.d("[unity-bridge] sendPurchaseByThirdPartySDK - productId : " + productId + " transactionId : " + transactionId + " currency : " + currency + " price : "+ price + " store : " + buyPlatform+ " paymentId : " + uniqueId + " uniqueId : " + userData);
        // All seven values, with price as a double, go to LorreRel in the order received, and
        // outcomes are sent as onPurchaseSuccess and onPurchaseFailure.
        LorreRel.getInstance().sendPurchaseByThirdPartySDK(productId, transactionId, currency, price, buyPlatform, uniqueId, userData, new LorreRelCallback<String>(){
            @Override
            public void onSuccess(String strPayload) {
                LorreRelLog.d("[unity-bridge] onPurchaseSuccess - " + strPayload);
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPurchaseSuccess", strPayload);
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onPurchaseFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPurchaseFailure", error.toJSONString());
            }
        });
    }

    @SuppressWarnings("unused")
    public static String getPurchaseThirdPaymentsItems() {
        LorreRelLog.d("[unity-bridge] getPurchaseThirdPaymentsItems");
        String strPayload = "";
        // Read synchronously and returned as the list's JSON text.
        LorreRelPurchaseDetailList payplePurchaseItems = LorreRel.getInstance().getPurchaseThirdPaymentsDetailList();
        strPayload = payplePurchaseItems.toJSONString();
        return strPayload;
    }

    @SuppressWarnings("unused")
    public static void showAppStatusPopup(final String json){
        LorreRelLog.d("[unity-bridge] showAppStatusPopup - " + json);

        // All parsing runs inside the posted task, so a bad JSON string fails on the UI thread and
        // is only logged. Unity gets a message only once a popup is actually shown and closed.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    LorreRelAppStatus appStatus = null;
                    // Only the exact type strings maintenance and needupdate build a status. Any
                    // other value, or a missing type, leaves appStatus null, and the popup call
                    // below is skipped.
                    if(jsObj.optString("type").equals("maintenance")) {
                        try {
                            // getDouble accepts any JSON number and the cast truncates toward
                            // zero, so 12.9 becomes 12. A missing or non-numeric field throws, and
                            // the catch below then builds the status from message and url alone.
                            long startedAt = (long) jsObj.getDouble("startedAt");
                            long endedAt = (long) jsObj.getDouble("endedAt");
                            appStatus = new LorreRelAppStatus(
                                    jsObj.optString("message"),
                                    jsObj.optString("url"),
                                    String.valueOf(startedAt),
                                    String.valueOf(endedAt));
                        } catch (Exception e) {
                            LorreRelLog.e("[unity-bridge] showAppStatusPopup exception. startedAt/endedAt constructor not exist! use old constructor... - " + e.toString());
                            appStatus = new LorreRelAppStatus(
                                    jsObj.optString("message"),
                                    jsObj.optString("url"));
                        }
                    } else if(jsObj.optString("type").equals("needupdate")) {
                        try {
                            // optInt and optBoolean default to 0 and false when a field is absent,
                            // so a partial needupdate object still builds a status.
                            appStatus = new LorreRelAppStatus(
                                    jsObj.optString("message"),
                                    jsObj.optString("currentAppVersion"),
                                    jsObj.optString("updateAppVersion"),
                                    jsObj.optInt("currentAppVersionCode"),
                                    jsObj.optInt("updateAppVersionCode"),
                                    jsObj.optBoolean("isForce"));

                            // The update constructor takes no url, so it is set afterwards.
                            appStatus.setUrl(jsObj.optString("url"));

                            try {
                                // resultPayload is expected as JSON text inside the outer object.
                                // When it is absent, optString gives an empty string, parsing
                                // fails, and the status keeps no payload while the popup still
                                // shows.
                                String strResultPayload = (String)jsObj.optString("resultPayload");
                                JSONObject jsResultPayload = new JSONObject(strResultPayload);

                                LorreRelUserInfo payload = new LorreRelUserInfo(
                                        jsResultPayload.optString("userid"),
                                        jsResultPayload.optString("name"),
                                        jsResultPayload.optString("profileUrl"),
                                        jsResultPayload.optString("email"),
                                        jsResultPayload.optString("token")
                                );
                                // memberid is set separately because the constructor above takes
                                // only five fields.
                                payload.setMemberid(jsResultPayload.optString("memberid"));

                                appStatus.setResultPayload(payload);
                            } catch (Exception e) {
                                LorreRelLog.e("[unity-bridge] showAppStatusPopup Exception - " + e.toString());
                                e.printStackTrace();
                            }
                        } catch (Error error) {
                            // Catching Error as well keeps a linkage problem, such as a
                            // constructor the loaded class lacks, from ending the UI-thread task.
                            // If the constructor is what failed, appStatus stays null and nothing
                            // is shown.
                            LorreRelLog.e("[unity-bridge] showAppStatusPopup Error - " + error.toString());
                        } catch (Exception e) {
                            LorreRelLog.e("[unity-bridge] showAppStatusPopup Exception - " + e.toString());
                        }
                    }

                    if(appStatus != null) {
                        // Closing the popup is reported as onAppClose with an empty string.
                        LorreRel.getInstance().showAppStatusPopup(m_activity, appStatus, new Callback() {
                            @Override
                            public void onSuccess() {
                                LorreRelLog.d("[unity-bridge] onAppClose");
                                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onAppClose", "");
                            }

                            @Override
                            public void onError(Object payload) {
                                // The payload is cast to LorreRelUserInfo, so only that type or
                                // null may arrive here. A null payload is forwarded as an empty
                                // string. This path reports to Unity through onLoginSuccess.
                                String strPayload = "";

                                if(payload != null) {
                                    LorreRelUserInfo userInfo = (LorreRelUserInfo)payload;
                                    strPayload = userInfo.toJSONString();
                                }

                                LorreRelLog.d("[unity-bridge] onLoginSuccess - " + strPayload);
                                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onLoginSuccess", strPayload);
                            }
                        });
                    }
                } catch (JSONException e) {
                    LorreRelLog.e("[unity-bridge] showAppStatusPopup JSONException - " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    public static void createLinking(final String channelType) {
        LorreRelLog.d("[unity-bridge] createLinking - " + channelType);

        // The enum lookup runs before anything is posted, so an unknown name throws on the calling
        // thread and no linking is attempted.
        final LorreRelChannelType type = LorreRelChannelType.valueOf(channelType);
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A plain channel listener with only cancel, success and failure. Linking results
                // use the onCreateLinkingCancel, onCreateLinkingSuccess and onCreateLinkingFailure
                // names, apart from the login ones.
                LorreRelChannelListener listener = new LorreRelChannelListener<LorreRelUserInfo>() {
                    @Override
                    public void onCancel() {
                        LorreRelLog.d("[unity-bridge] onCreateLinkingCancel");
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onCreateLinkingCancel", "");
                    }

                    @Override
                    public void onSuccess(LorreRelUserInfo loginInfo) {
                        LorreRelLog.d("[unity-bridge] onCreateLinkingSuccess - " + loginInfo.toJSONString());
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onCreateLinkingSuccess", loginInfo.toJSONString());
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        LorreRelLog.d("[unity-bridge] onCreateLinkingFailure - " + error.toJSONString());
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onCreateLinkingFailure", error.toJSONString());
                    }
                };

                LorreRelChannel.getInstance().createLinking(m_activity, type, listener);
            }
        });
    }

    public static void deleteMember() {
        LorreRelLog.d("[unity-bridge] deleteMember");

        // Runs on the calling thread, unlike the linking calls, and results are sent as
        // onDeleteMemberSuccess or onDeleteMemberFailure.
        LorreRelChannel.getInstance().deleteMember(m_activity, new ResultCallback2() {
            @Override
            public void onSuccess() {
                LorreRelLog.d("[unity-bridge] onDeleteMemberSuccess");
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onDeleteMemberSuccess", "");
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.d("[unity-bridge] onDeleteMemberFailure - " + error.toJSONString());
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onDeleteMemberFailure", error.toJSONString());
            }
        });
    }

    public static void deleteLinking(final String channelType) {
        LorreRelLog.d("[unity-bridge] deleteLinking - " + channelType);

        // Same up-front enum lookup as createLinking, so a bad name fails before the UI-thread
        // task is queued.
        final LorreRelChannelType type = LorreRelChannelType.valueOf(channelType);
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LorreRelChannel.getInstance().deleteLinking(m_activity, type, new ResultCallback2() {
                    @Override
                    public void onSuccess() {
                        LorreRelLog.d("[unity-bridge] onDeleteLinkingSuccess");
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onDeleteLinkingSuccess", "");
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        LorreRelLog.d("[unity-bridge] onDeleteLinkingFailure - " + error.toJSONString());
                        UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onDeleteLinkingFailure", error.toJSONString());
                    }
                });
            }
        });
    }

    public static boolean isLinked(String channelType) {
        LorreRelLog.d("[unity-bridge] isLinked - " + channelType);

        // valueOf throws for a name that is not an exact constant, so this getter raises an
        // exception instead of returning false.
        return LorreRelChannel.getInstance().isLinked(LorreRelChannelType.valueOf(channelType));
    }

    public static String getLinkedList() {
        LorreRelLog.d("[unity-bridge] getLinkedList");

        // toString of the channel's linked list is returned as one string.
        return LorreRelChannel.getInstance().getLinkedList().toString();
    }
}
