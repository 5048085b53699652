/*
 * Keeps one registry of login channel implementations, keyed by LorreRelChannelType, and builds
 * the login, linking, unlinking, logout and member deletion flows on top of them, passing the
 * server-side steps to LorreRel. The login, linking, logout and deletion entry points wrap their
 * work in a Runnable given to LorreRel.executeRequest, and their connectivity and readiness checks
 * run inside it. The shared state is the provider name stored under "key_lastlogintype", which
 * decides which channel a later logout or deletion goes through. Every server login ends in
 * LoginCompleteListener, which may add a Play Games sign-in and then checks app status.
 * Achievement and leaderboard calls go to the GOOGLEPLAY channel and are gated by
 * checkGPGFeatures.
 */
package io.lorrerel.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelAgreeBuilder;
import io.lorrerel.common.LorreRelAgreeInfo;
import io.lorrerel.common.LorreRelAppStatus;
import io.lorrerel.common.LorreRelCallback;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelLog;
import io.lorrerel.common.LorreRelSharedPref;
import io.lorrerel.common.LorreRelUtils;
import io.lorrerel.common.LinkingsQuery;
import io.lorrerel.common.LogSender;
import io.lorrerel.common.ResultCallback2;
import io.lorrerel.common.ResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelChannel {
    /**
     * Built eagerly, and the constructor reads resources through LorreRel's application context.
     * That context must be available before this class is first used.
     */
    private static final LorreRelChannel ourInstance = new LorreRelChannel();
    /**
     * A channel login uses this value plus the type's ordinal as its request code, so a type with
     * ordinal 3 gets 39723. onActivityResult forwards every result to all registered channels, so
     * these codes are the only thing that tells the channels' results apart.
     */
    public static final int REQUESTCODE_BASE = 39720;
    /**
     * When true, LoginCompleteListener adds a GOOGLEPLAY sign-in after every successful login, and
     * checkGPGFeatures allows Play Games calls whatever the last login type is. onDestroy resets
     * it to false.
     */
    private boolean enableGPG = false;
    /**
     * Filled by addChannel, with at most one implementation per type. Every per-type helper reads
     * it through checkChannel. onDestroy empties it.
     */
    private HashMap<LorreRelChannelType, LorreRelChannelInterface> mChannels;
    /**
     * Set only through setLogin and returned only by getUsername. Nothing else in this class reads
     * it.
     */
    private String mUsername = "";
    private String mPassword = "";


    private LorreRelChannel() {
        Log.i("version", "LorreRelChannel : " + LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_channelbase_version));
        mChannels = new HashMap<>();
    }

    /**
     * Ends in listener.onSuccess("") whenever no dialog is needed. Otherwise it shows the agree
     * dialog and reports only success or failure; the LorreRelAgreeInfo from the dialog is not
     * passed on.
     */
    private void agreeView(final Activity activity, final LorreRelCallback listener) {
        // The agreement dialog is shown only with auto agree on, no previous login and no earlier agreement.
        if (!LorreRel.getInstance().isAutoAgree()) {
            listener.onSuccess("");
            return;
        }

        // Becomes true when a previous login type is stored, and in that case the dialog is
        // skipped.
        boolean bAgreed = false;
        boolean agreeChecked =
                LorreRelSharedPref.get(
                        LorreRel.getInstance().getApplicationContext(),
                        "name_gamepotdevice",
                        "key_agree_checked",
                        false);

        // An earlier login counts as agreement. The flag is written to preferences so that later
        // calls still see it, even when no login type is stored any more.
        if (!agreeChecked) {
            if (!TextUtils.equals(
                    getLastLoginType().name().toLowerCase(Locale.ENGLISH),
                    LorreRelChannelType.NONE.name().toLowerCase(Locale.ENGLISH))) {
                LorreRelLog.d("showAgreeDialog is already checked. lastLoginType is exist.");
                LorreRelSharedPref.set(
                        LorreRel.getInstance().getApplicationContext(),
                        "name_gamepotdevice",
                        "key_agree_checked",
                        true);
                agreeChecked = true;
            }
        }

        // Three outcomes: no stored type and the flag already set gives success; no stored type
        // and no flag shows the dialog; a stored type sets bAgreed and gives success.
        if (TextUtils.equals(
                getLastLoginType().name().toLowerCase(Locale.ENGLISH),
                LorreRelChannelType.NONE.name().toLowerCase(Locale.ENGLISH))) {

            if (agreeChecked) {
                listener.onSuccess("");
                return;
            }
        } else {
            bAgreed = true;
        }

        if (bAgreed) {
            listener.onSuccess("");
        } else {
            // Uses the builder the app registered. If there is none, a default builder with the
            // push status toast turned on is used.
            LorreRelAgreeBuilder builder = LorreRel.getInstance().getAutoAgreeBuilder();
            if (builder == null) {
                builder = new LorreRelAgreeBuilder();
                builder.setShowToastPushStatus(true);
            }
            LorreRel.getInstance().showAgreeDialog(activity, builder, new LorreRelCallback<LorreRelAgreeInfo>() {
                @Override
                public void onFailure(LorreRelError error) {
                    listener.onFailure(error);
                }

                @Override
                public void onSuccess(LorreRelAgreeInfo info) {
                    listener.onSuccess("");
                }
            });
        }
    }

    /**
     * Precondition for every per-type delegation below. It throws when the type was never passed
     * to addChannel, or when onDestroy has since cleared the registry. The exception is not caught
     * in this class, so it reaches the caller, or escapes the Runnable when it is raised inside a
     * queued request.
     */
    private void checkChannel(LorreRelChannelType channelType) {
        if (mChannels.get(channelType) == null) {
            throw new IllegalStateException("Please check if you have set the '" + channelType.name() + "' channel before using it. Did you import or set '" + channelType.name() + "' information in gradle.build file?");
        }
    }

    /**
     * Returns true only when a GOOGLEPLAY channel is registered and either enableGPG is on or the
     * last login type is GOOGLEPLAY. For example, with enableGPG off and a stored type of "kakao",
     * it logs the reason at debug level and returns false, and the Play Games call is then dropped
     * without a callback.
     */
    private boolean checkGPGFeatures() {
        if (mChannels == null) {
            LorreRelLog.v("mChannels is null.");
            return false;
        }

        boolean canDoAchievement = false;

        if (mChannels.containsKey(LorreRelChannelType.GOOGLEPLAY)) {
            if (!enableGPG && getLastLoginType() != LorreRelChannelType.GOOGLEPLAY) {
                String errorMsg = "current login type is not " + LorreRelChannelType.GOOGLEPLAY.name().toUpperCase(Locale.ENGLISH) + "!";
                LorreRelLog.d(errorMsg);
            } else {
                canDoAchievement = true;
            }
        }

        return canDoAchievement;
    }

    /**
     * The caller chooses the request code. Within this class it is always REQUESTCODE_BASE plus
     * the type's ordinal.
     */
    private void doLogin(final Activity activity, final LorreRelChannelType type, final int requestCode, final LorreRelChannelListener listener) {
        checkChannel(type);

        mChannels.get(type).doLogin(activity, requestCode, listener);
    }

    public static LorreRelChannel getInstance() {
        return ourInstance;
    }

    /**
     * Reports whether the channel already holds a session it accepts, which lets socialLogin and
     * the show methods skip the interactive login.
     */
    private boolean isValidLogin(Activity activity, LorreRelChannelType type) {
        checkChannel(type);

        return mChannels.get(type).doValidLogin(activity);
    }

    private void localuser(final Activity activity, final LorreRelChannelType type, final LorreRelCallback listener) {
        checkChannel(type);

        mChannels.get(type).doLocalUser(activity, listener);
    }

    /**
     * Per-channel logout step, used inside the full flows. It is separate from the public
     * logout(Activity, ResultCallback2), which also clears the server session.
     */
    final void logout(Activity activity, LorreRelChannelType type, LorreRelCallback listener) {
        checkChannel(type);

        mChannels.get(type).doLogout(activity, listener);
    }

    /**
     * Produces a LorreRelUserInfo for one channel. When the channel already has a valid session,
     * only the user info is fetched. Otherwise the channel login runs first and the user info is
     * fetched after it succeeds. onCancel can therefore only come from the interactive branch.
     */
    final void socialLogin(final Activity activity, final LorreRelChannelType type, final LorreRelChannelListener listener) {
        LorreRelUtils.checkNotNull(listener);
        LorreRelUtils.runningOnUiThread();

        if (isValidLogin(activity, type)) {
            LorreRelLog.d("valid login");

            localuser(activity, type, new LorreRelCallback<LorreRelUserInfo>() {
                @Override
                public void onSuccess(LorreRelUserInfo userinfo) {
                    listener.onSuccess(userinfo);
                }

                @Override
                public void onFailure(LorreRelError error) {
                    // Error 2007 from the user info fetch starts a full public logout, whose
                    // outcome is ignored. That logout is only queued through executeRequest, so
                    // the listener gets the original error without waiting for it.
                    if (error.getCode() == 2007) {
                        LorreRelChannel.getInstance().logout(activity, new ResultCallback2() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailure(LorreRelError lorreRelError) {

                            }
                        });
                    }

                    listener.onFailure(error);
                }
            });
        } else {
            LorreRelLog.d("do login");

            // Request code for this type, for example REQUESTCODE_BASE plus 2 for a type with
            // ordinal 2.
            doLogin(activity, type, REQUESTCODE_BASE + type.ordinal(), new LorreRelChannelListener<String>() {
                @Override
                public void onCancel() {
                    listener.onCancel();
                }

                @Override
                public void onSuccess(String o) {
                    localuser(activity, type, new LorreRelCallback<LorreRelUserInfo>() {
                        @Override
                        public void onSuccess(LorreRelUserInfo userInfo) {
                            listener.onSuccess(userInfo);
                        }

                        @Override
                        public void onFailure(LorreRelError error) {
                            // Same 2007 handling as in the valid-session branch above.
                            if (error.getCode() == 2007) {
                                LorreRelChannel.getInstance().logout(activity, new ResultCallback2() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onFailure(LorreRelError lorreRelError) {
                                    }
                                });
                            }

                            listener.onFailure(error);

                        }
                    });
                }

                @Override
                public void onFailure(LorreRelError error) {
                    listener.onFailure(error);
                }
            });
        }
    }

    /**
     * Per-channel unregister step. deleteMember uses it for Kakao accounts in place of a plain
     * logout.
     */
    private void unregister(Activity activity, LorreRelChannelType type, LorreRelCallback listener) {
        checkChannel(type);

        mChannels.get(type).doUnregister(activity, listener);
    }

    /**
     * The first implementation registered for a type is kept, and later calls with the same type
     * are ignored, so doInit runs once per type until onDestroy. doInit runs before the put, so if
     * it throws, the channel is not registered.
     */
    public void addChannel(Activity activity, LorreRelChannelType channel, LorreRelChannelInterface gpci) {
        if (!mChannels.containsKey(channel)) {
            LorreRelLog.v("addChannel - " + channel.name());

            gpci.doInit(activity);
            mChannels.put(channel, gpci);
        }

        LorreRelLog.d("channel count - " + mChannels.size());
    }

    /**
     * Links a social account to the current member. It runs a channel login through socialLogin,
     * then calls doCreateLinking with the channel's user id and email and the lowercase provider
     * name. Errors from socialLogin are passed on unchanged.
     */
    public void createLinking(final Activity activity, final LorreRelChannelType type, final LorreRelChannelListener listener) {
        Runnable request = new Runnable() {
            @Override
            public void run() {
                LorreRelLog.v("createLinking - " + type.name());
                LorreRelUtils.checkNotNull(listener);
                // Readiness is checked when the Runnable runs, not when createLinking is called.
                // If LorreRel is not ready, it reports error code 1.
                if (!LorreRel.getInstance().isReady()) {
                    listener.onFailure(new LorreRelError(1, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_fail_setup)));
                    return;
                }
                socialLogin(activity, type, new LorreRelChannelListener<LorreRelUserInfo>() {
                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }

                    @Override
                    public void onSuccess(final LorreRelUserInfo info) {
                        LorreRelLog.v(info.toString());
                        LorreRel.getInstance().doCreateLinking(info.getUserId(), "", type.name().toLowerCase(Locale.ENGLISH), info.getEmail(), new LorreRelCallback<String>() {
                            @Override
                            public void onSuccess(String o) {
                                // After a successful link, the linked provider becomes the stored
                                // last login type, for example "googleplay". The stored guest
                                // member id and guest password are removed.
                                LorreRelSharedPref.set(
                                        LorreRel.getInstance().getApplicationContext(),
                                        "name_gamepotcommon",
                                        "key_lastlogintype",
                                        type.name().toLowerCase(Locale.ENGLISH)
                                );
                                LorreRelSharedPref.remove(
                                        LorreRel.getInstance().getApplicationContext(),
                                        "name_gamepotcommon",
                                        "key_guestmemberid");
                                LorreRelSharedPref.remove(
                                        LorreRel.getInstance().getApplicationContext(),
                                        "name_gamepotcommon",
                                        "key_guestpassword");

                                // The member id and token come from LorreRel's current session,
                                // not from the channel's user info, and are copied into info
                                // before the listener sees it.
                                info.setMemberid(LorreRel.getInstance().getMemberId());
                                info.setToken(LorreRel.getInstance().getToken());
                                listener.onSuccess(info);
                            }

                            @Override
                            public void onFailure(LorreRelError error) {
                                // linking 이 실패했다면 로그아웃 처리 한다.
                                logout(activity, type, null);

                                // This runs after the channel logout above, which is given a null
                                // callback, so the link error is reported whatever that logout
                                // does.
                                listener.onFailure(error);
                            }
                        });
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        listener.onFailure(error);
                    }
                });
            }
        };
        LorreRel.getInstance().executeRequest(request);
    }

    /**
     * Removes one provider link from the current member. A guest login, or a request to unlink
     * GUEST, fails with 2005. A provider with no stored linked id fails with 2006. Otherwise the
     * linked id is turned into a GraphQL id and sent to doDeleteLinking.
     */
    public void deleteLinking(final Activity activity, final LorreRelChannelType type, final ResultCallback2 listener) {
        Runnable request = new Runnable() {
            @Override
            public void run() {
                LorreRelLog.v("deleteLinking - " + type.name());
                LorreRelUtils.checkNotNull(listener);
                if (!LorreRel.getInstance().isReady()) {
                    listener.onFailure(new LorreRelError(1, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_fail_setup)));
                    return;
                }

                if (getLastLoginType() == LorreRelChannelType.GUEST || type == LorreRelChannelType.GUEST) {
                    listener.onFailure(new LorreRelError(2005, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.deletelinking_guest)));
                    return;
                }

                String linkedId = LorreRel.getInstance().doGetLinkedId(type.name().toLowerCase(Locale.ENGLISH));
                if (TextUtils.isEmpty(linkedId)) {
                    listener.onFailure(new LorreRelError(2006, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.deletelinking_not_linked)));
                } else {
                    String graphQLId = LorreRelUtils.getGraphQLId(linkedId);

                    LorreRel.getInstance().doDeleteLinking(graphQLId, new LorreRelCallback<List<LinkingsQuery.Edge>>() {
                        @Override
                        public void onSuccess(List<LinkingsQuery.Edge> edgeList) {
                            // The reply lists the links that remain. A null list returns with 4001
                            // before the channel logout below. An empty list also gets 4001, but
                            // does reach the logout.
                            if (edgeList == null) {
                                listener.onFailure(new LorreRelError(4001, "something wrong. look at the logcat"));
                                return;
                            } else if (!edgeList.isEmpty()) {

                                // Only the first remaining edge is used, because of the break, and
                                // its provider becomes the new stored last login type.
                                for (LinkingsQuery.Edge edge : edgeList) {
                                    LorreRelLog.i("change last login type - " + edge.node().provider());
                                    LorreRelSharedPref.set(
                                            LorreRel.getInstance().getApplicationContext(),
                                            "name_gamepotcommon",
                                            "key_lastlogintype",
                                            edge.node().provider()
                                    );

                                    break;
                                }
                                listener.onSuccess();
                            } else {
                                LorreRelLog.e("something wrong!");
                                listener.onFailure(new LorreRelError(4001, "something wrong. look at the logcat"));
                            }

                            // The per-channel logout for the unlinked type runs after every
                            // non-null success reply, with a null callback. It does not run when
                            // doDeleteLinking reports failure.
                            logout(activity, type, null);
                        }

                        @Override
                        public void onFailure(LorreRelError error) {
                            listener.onFailure(error);
                        }
                    });
                }
            }
        };
        LorreRel.getInstance().executeRequest(request);
    }

    /**
     * Deletes the current member. It fails with 3001 without network and with 1 when not ready,
     * and otherwise picks a path from the stored login type.
     */
    public void deleteMember(final Activity activity, final ResultCallback2 listener) {
        Runnable request = new Runnable() {
            @Override
            public void run() {
                LorreRelLog.v("deletemember");
                if (!LorreRelUtils.isConnectivity(LorreRel.getInstance().getApplicationContext())) {
                    listener.onFailure(new LorreRelError(3001, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_check_network)));
                } else if (!LorreRel.getInstance().isReady()) {
                    listener.onFailure(new LorreRelError(1, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_fail_setup)));
                } else {
                    // An empty default here means "no login", unlike getLastLoginType, which
                    // defaults to NONE.
                    final String lastLoginType = LorreRelSharedPref.get(
                            LorreRel.getInstance().getApplicationContext(),
                            "name_gamepotcommon",
                            "key_lastlogintype",
                            ""
                    );
                    // With no stored type, or a guest or third-party type, there is no channel to
                    // sign out of, so doDeleteMember runs at once with that stored string.
                    if ("".equals(lastLoginType) || LorreRelChannelType.GUEST.name().toLowerCase(Locale.ENGLISH).equals(lastLoginType) || LorreRelChannelType.THIRDPARTYSDK.name().toLowerCase(Locale.ENGLISH).equals(lastLoginType)) {
                        LorreRel.getInstance().doDeleteMember(lastLoginType, listener);

                    } else {
                        // lastlogintype 이 있다면 해당 타입으로 로그아웃한다.
                        if (LorreRelChannelType.KAKAO.name().toLowerCase(Locale.ENGLISH).equals(lastLoginType)) {
                            // A Kakao account is unregistered from its channel first. Other
                            // providers are only logged out. In both cases doDeleteMember runs
                            // only after the channel step succeeds, and a channel error stops the
                            // deletion. valueOf on the upper-cased name maps "kakao" to KAKAO, and
                            // that channel must be registered, or checkChannel throws.
                            unregister(activity, LorreRelChannelType.valueOf(lastLoginType.toUpperCase(Locale.ENGLISH)), new LorreRelCallback<String>() {
                                @Override
                                public void onSuccess(String o) {
                                    LorreRel.getInstance().doDeleteMember(lastLoginType, listener);
                                }

                                @Override
                                public void onFailure(LorreRelError error) {
                                    listener.onFailure(error);
                                }
                            });
                        } else {
                            logout(activity, LorreRelChannelType.valueOf(lastLoginType.toUpperCase(Locale.ENGLISH)), new LorreRelCallback<String>() {
                                @Override
                                public void onSuccess(String o) {
                                    LorreRel.getInstance().doDeleteMember(lastLoginType, listener);
                                }

                                @Override
                                public void onFailure(LorreRelError error) {
                                    listener.onFailure(error);
                                }
                            });
                        }
                    }
                }
            }
        };
        LorreRel.getInstance().executeRequest(request);
    }

    public void enableGPG(boolean isEnabled) {
        enableGPG = isEnabled;
    }

    /**
     * Stored provider names are lowercase, for example "googleplay", and are upper-cased before
     * valueOf. When nothing is stored, the default "NONE" maps to NONE. A stored string that names
     * no constant makes valueOf throw IllegalArgumentException.
     */
    public LorreRelChannelType getLastLoginType() {
        String tmp = LorreRelSharedPref.get(
                LorreRel.getInstance().getApplicationContext(),
                "name_gamepotcommon",
                "key_lastlogintype",
                LorreRelChannelType.NONE.name()
        );

        LorreRelLog.v("getLastLoginType - " + tmp);

        return LorreRelChannelType.valueOf(tmp.toUpperCase(Locale.ENGLISH));
    }

    /**
     * Asks LorreRel about every type except NONE, including GUEST and THIRDPARTYSDK and types with
     * no registered channel. It returns objects such as {"provider":"kakao"} in enum declaration
     * order. With no links, the result is an empty array.
     */
    public JSONArray getLinkedList() {
        LorreRelLog.v("getLinkedList");
        JSONObject tmp;
        JSONArray result = new JSONArray();

        for (LorreRelChannelType type : LorreRelChannelType.values()) {
            if (type == LorreRelChannelType.NONE) {
                continue;
            }
            // isLinked depends only on LorreRel's stored linking data, so this loop needs no
            // registered channels.
            if (isLinked(type)) {
                try {
                    tmp = new JSONObject();
                    tmp.put("provider", type.name().toLowerCase(Locale.ENGLISH));
                    result.put(tmp);
                    LorreRelLog.w("Linked = " + tmp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getUsername() {
        return mUsername;
    }

    /**
     * No callback exists, so every rejection and exception here only shows up in the log.
     */
    public void incrementAchievement(Activity activity, String steps, int howmanyIncrements) {
        LorreRelLog.v("incrementAchievement - " + steps + ", " + howmanyIncrements);
        if (!checkGPGFeatures()) {
            return;
        }
        // Negative counts are dropped without a log line, while zero is passed through to the
        // channel.
        if (howmanyIncrements < 0) {
            return;
        }

        // Any exception from the Play Games channel, including a failed cast when the GOOGLEPLAY
        // channel does not implement LorreRelChannelGPGInterface, is only logged.
        try {
            ((LorreRelChannelGPGInterface) (mChannels.get(LorreRelChannelType.GOOGLEPLAY)))
                    .doAchievementIncrement(activity, steps, howmanyIncrements);
        } catch (Exception e) {
            LorreRelLog.e("incrementAchievement exception", e);
        }
    }

    public boolean isLinked(LorreRelChannelType channel) {
        LorreRelLog.v("isLinked - " + channel.name());

        return LorreRel.getInstance().doLinked(channel.name().toLowerCase(Locale.ENGLISH));
    }

    /**
     * Unlike the other Play Games calls, an exception here is also reported to a non-null listener
     * as 4001. When checkGPGFeatures returns false, the listener is not called at all.
     */
    public void loadAchievements(final Activity activity, final LorreRelChannelListener listener) {
        LorreRelLog.v("loadAchievements");
        if (!checkGPGFeatures()) {
            return;
        }

        try {
            ((LorreRelChannelGPGInterface) (mChannels.get(LorreRelChannelType.GOOGLEPLAY)))
                    .doLoadAchievements(activity, listener);
        } catch (Exception e) {
            LorreRelLog.e("loadAchievements exception", e);
            if (listener != null) {
                listener.onFailure(new LorreRelError(4001, "something wrong. look at the logcat"));
            }
        }
    }

    /**
     * Runs the agreement step first, and only after it succeeds queues the login request. A
     * declined or failed agreement is logged and passed straight to the listener.
     */
    public void login(final Activity activity, final LorreRelChannelType type, final LorreRelChannelListener listener) {
        agreeView(activity, new LorreRelCallback<String>() {
            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.e(error.getMessage());
                listener.onFailure(error);
            }

            @Override
            public void onSuccess(String s) {
                Runnable request = new Runnable() {
                    @Override
                    public void run() {
                        LorreRelLog.v("login - " + type.name());
                        if (!LorreRelUtils.isConnectivity(LorreRel.getInstance().getApplicationContext())) {
                            listener.onFailure(new LorreRelError(3001, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_check_network)));
                        } else if (!LorreRel.getInstance().isReady()) {
                            listener.onFailure(new LorreRelError(1, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_fail_setup)));
                        } else if (type == LorreRelChannelType.THIRDPARTYSDK) {
                            LorreRel.getInstance().safetyToast("If you want to use 'THIRDPARTYSDK' type, you must use loginByThirdPartySDK api.");
                        } else if (type == LorreRelChannelType.GUEST) {
                            // A guest login skips the channel layer. LoginCompleteListener gets a
                            // null user info and replaces it with an empty one.
                            LorreRel.getInstance().doGuest(activity, type.name().toLowerCase(Locale.ENGLISH), new LoginCompleteListener(activity, type, null, listener));
                        } else {
                            socialLogin(activity, type, new LorreRelChannelListener<LorreRelUserInfo>() {
                                @Override
                                public void onCancel() {
                                    listener.onCancel();
                                }

                                @Override
                                public void onSuccess(LorreRelUserInfo userInfo) {
                                    // A null user info from the channel fails with code 5 before
                                    // any server call.
                                    if (userInfo == null) {
                                        listener.onFailure(new LorreRelError(5, "userinfo was null"));
                                        return;
                                    } else {
                                        LorreRelLog.v(userInfo.toString());
                                    }

                                    String email_forPlugin = "";

                                    String userId = userInfo.getUserId();
                                    // When the channel returns no user id, LorreRel.getSocialId is
                                    // used instead. If getSocialProvider names a provider other
                                    // than the requested type, the mismatch is only logged,
                                    // together with the email, whose getter is guarded because any
                                    // exception from it is caught and logged.
                                    if (TextUtils.isEmpty(userId)) {
                                        LogSender.sendCustomLog(
                                                "socialLogin",
                                                "userInfo.getUserId() is empty! try to use getSocialId() api" + " - " + LorreRel.getInstance().getSocialId() + " - " + LorreRel.getInstance().getSocialProvider()
                                        );

                                        userId = LorreRel.getInstance().getSocialId();

                                        final String providerByUser = LorreRel.getInstance().getSocialProvider();
                                        if (!TextUtils.isEmpty(providerByUser) && !type.name().toLowerCase(Locale.ENGLISH).equals(providerByUser)) {
                                            // provider 가 다를때!

                                            try {
                                                email_forPlugin = userInfo.getEmail();
                                            } catch (Exception e) {
                                                LogSender.sendCustomLog(
                                                        "socialLogin",
                                                        "getEmail exception 1" + " - " + e.getMessage()
                                                );
                                            }
                                            LogSender.sendCustomLog(
                                                    "socialLogin",
                                                    "provider is different with getSocialProvider api!" + " - " + email_forPlugin
                                            );
                                        }
                                    }

                                    // An id that is still empty is only logged, and the server
                                    // login below still runs with it.
                                    if (TextUtils.isEmpty(userId)) {
                                        String email = "";
                                        try {
                                            email = userInfo.getEmail();
                                        } catch (Exception e) {
                                            LogSender.sendCustomLog(
                                                    "socialLogin",
                                                    "getEmail exception 2" + " - " + e.getMessage()
                                            );
                                        }
                                        LogSender.sendCustomLog(
                                                "socialLogin",
                                                "username empty finally!" + " - " + email
                                        );
                                    }

                                    // Member migration through the plug-in server is used only
                                    // when a plug-in URL is set and migration is on. Otherwise the
                                    // regular linking login runs. Both paths report to
                                    // LoginCompleteListener with this user info.
                                    if (!TextUtils.isEmpty(LorreRel.getInstance().getPlugInURL()) && LorreRel.getInstance().isPlugInMemberMigration()) {
                                        LorreRel.getInstance().doPlugInByUser(activity, userId, userInfo.getToken(), type.name().toLowerCase(Locale.ENGLISH), userInfo.getEmail(), new LoginCompleteListener(activity, type, userInfo, listener));
                                    } else {
                                        LorreRel.getInstance().doLinkingByUser(activity, userId, userInfo.getToken(), type.name().toLowerCase(Locale.ENGLISH), userInfo.getEmail(), new LoginCompleteListener(activity, type, userInfo, listener));
                                    }
                                }

                                @Override
                                public void onFailure(LorreRelError error) {
                                    listener.onFailure(error);
                                }
                            });
                        }
                    }
                };
                LorreRel.getInstance().executeRequest(request);
            }
        });
    }

    /**
     * Unlike login, this performs no agreement, connectivity or readiness checks before calling
     * doLoginByThirdPartySDK. LoginCompleteListener builds an empty user info for it.
     */
    public void loginByThirdPartySDK(final Activity activity, final String userid, final LorreRelChannelListener listener) {
        Runnable request = new Runnable() {
            @Override
            public void run() {
                LorreRelLog.v("loginByThirdPartySDK");
                LorreRel.getInstance().doLoginByThirdPartySDK(activity, userid, LorreRelChannelType.THIRDPARTYSDK.name().toLowerCase(Locale.ENGLISH), new LoginCompleteListener(activity, LorreRelChannelType.THIRDPARTYSDK, null, listener));
            }
        };
        LorreRel.getInstance().executeRequest(request);
    }

    /**
     * The full logout, which clears both the channel session and the server session. It fails with
     * 3001 without network and with 1 when not ready.
     */
    public void logout(final Activity activity, final ResultCallback2 listener) {
        Runnable request = new Runnable() {
            @Override
            public void run() {
                LorreRelLog.v("logout");
                if (!LorreRelUtils.isConnectivity(LorreRel.getInstance().getApplicationContext())) {
                    listener.onFailure(new LorreRelError(3001, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_check_network)));
                } else if (!LorreRel.getInstance().isReady()) {
                    listener.onFailure(new LorreRelError(1, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_fail_setup)));
                } else {
                    final String lastLoginType = LorreRelSharedPref.get(
                            LorreRel.getInstance().getApplicationContext(),
                            "name_gamepotcommon",
                            "key_lastlogintype",
                            ""
                    );

                    // With no stored type, or a guest or third-party type, only the server session
                    // is cleared. For a social provider, the channel logout must succeed before
                    // doLogout runs, and a channel error is reported without doLogout.
                    if ("".equals(lastLoginType) || LorreRelChannelType.GUEST.name().toLowerCase(Locale.ENGLISH).equals(lastLoginType) || LorreRelChannelType.THIRDPARTYSDK.name().toLowerCase(Locale.ENGLISH).equals(lastLoginType)) {
                        LorreRel.getInstance().doLogout(lastLoginType, listener);
                    } else {
                        // lastlogintype 이 있다면 해당 타입으로 로그아웃한다.
                        logout(activity, LorreRelChannelType.valueOf(lastLoginType.toUpperCase(Locale.ENGLISH)), new LorreRelCallback<String>() {
                            @Override
                            public void onSuccess(String o) {
                                LorreRel.getInstance().doLogout(lastLoginType, listener);
                            }

                            @Override
                            public void onFailure(LorreRelError error) {
                                listener.onFailure(error);
                            }
                        });
                    }
                }
            }
        };
        LorreRel.getInstance().executeRequest(request);
    }

    /**
     * Every registered channel gets every result, and each channel is expected to tell its own
     * results apart by request code, which is REQUESTCODE_BASE plus its ordinal.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LorreRelLog.v("onActivityResult - " + requestCode + ", " + resultCode);

        // An exception from one channel is logged, and the loop goes on to the remaining channels.
        for (LorreRelChannelType type : mChannels.keySet()) {
            try {
                mChannels.get(type).doActivityResult(activity, requestCode, resultCode, data);
            } catch (Exception e) {
                LorreRelLog.e("mChannels.get(" + type.name() + ") was wrong.", e);
            }
        }
    }

    /**
     * After this call, every per-type helper throws in checkChannel until the channels are added
     * again, and addChannel will run doInit again for each one.
     */
    public void onDestroy() {
        LorreRelLog.d("onDestroy");

        enableGPG = false;
        mChannels.clear();
    }

    /**
     * Values are stored as given, including null.
     */
    public void setLogin(String userName, String password) {
        this.mUsername = userName;
        this.mPassword = password;
    }

    /**
     * If the GOOGLEPLAY session is not valid, it logs in first and opens the achievements UI only
     * on success. Cancel and failure are only logged, and there is no caller callback. Any
     * exception in the block is caught and logged, including a channel that is not a
     * LorreRelChannelGPGInterface.
     */
    public void showAchievement(final Activity activity) {
        LorreRelLog.v("showAchievement");
        LorreRelUtils.runningOnUiThread();
        if (!checkGPGFeatures()) {
            return;
        }

        try {
            if (!isValidLogin(activity, LorreRelChannelType.GOOGLEPLAY)) {
                doLogin(activity, LorreRelChannelType.GOOGLEPLAY, REQUESTCODE_BASE + LorreRelChannelType.GOOGLEPLAY.ordinal(), new LorreRelChannelListener<String>() {
                    @Override
                    public void onCancel() {
                        LorreRelLog.w("showAchievement - onCancel");
                    }

                    @Override
                    public void onSuccess(String o) {
                        ((LorreRelChannelGPGInterface) (mChannels.get(LorreRelChannelType.GOOGLEPLAY)))
                                .doAchievement(activity);
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        LorreRelLog.w("showAchievement - onFailure - " + error.getMessage());
                    }
                });
            } else {
                ((LorreRelChannelGPGInterface) (mChannels.get(LorreRelChannelType.GOOGLEPLAY)))
                        .doAchievement(activity);
            }
        } catch (Exception e) {
            LorreRelLog.e("showAchievement exception", e);
        }
    }

    /**
     * Follows the same login-then-show flow as showAchievement, but opens the leaderboard UI.
     */
    public void showLeaderboard(final Activity activity) {
        LorreRelLog.v("showLeaderboard");
        LorreRelUtils.runningOnUiThread();
        if (!checkGPGFeatures()) {
            return;
        }

        try {
            if (!isValidLogin(activity, LorreRelChannelType.GOOGLEPLAY)) {
                doLogin(activity, LorreRelChannelType.GOOGLEPLAY, REQUESTCODE_BASE + LorreRelChannelType.GOOGLEPLAY.ordinal(), new LorreRelChannelListener<String>() {
                    @Override
                    public void onCancel() {
                        LorreRelLog.w("showLeaderboard - onCancel");
                    }

                    @Override
                    public void onSuccess(String o) {
                        ((LorreRelChannelGPGInterface) (mChannels.get(LorreRelChannelType.GOOGLEPLAY)))
                                .doLeaderboard(activity);
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        LorreRelLog.w("showLeaderboard - onFailure - " + error.getMessage());
                    }
                });
            } else {
                ((LorreRelChannelGPGInterface) (mChannels.get(LorreRelChannelType.GOOGLEPLAY)))
                        .doLeaderboard(activity);
            }
        } catch (Exception e) {
            LorreRelLog.e("showLeaderboard exception", e);
        }
    }

    public void showLoginWithUI(Activity activity, LorreRelChannelLoginBuilder builder, LorreRelAppStatusChannelLoginDialogListener listener) {
        LorreRelUtils.runningOnUiThread();

        // A missing builder or listener shows a toast and returns, so no dialog appears and no
        // callback is made.
        if (builder == null || listener == null) {
            LorreRel.getInstance().safetyToast("builder and listener are required.");
            return;
        }

        new LorreRelChannelLoginDialog(activity, builder, listener).show();
    }

    /**
     * Without a callback, rejections and channel exceptions only show up in the log.
     */
    public void submitScoreLeaderboard(Activity activity, String leaderboardId, int score) {
        LorreRelLog.v("submitScoreLeaderboard - " + leaderboardId + ", " + score);
        if (!checkGPGFeatures()) {
            return;
        }
        // Negative scores are dropped without a log line. Zero is submitted.
        if (score < 0) {
            return;
        }

        try {
            ((LorreRelChannelGPGInterface) (mChannels.get(LorreRelChannelType.GOOGLEPLAY)))
                    .doLeaderboardSubmitScore(activity, leaderboardId, score);
        } catch (Exception e) {
            LorreRelLog.e("submitScoreLeaderboard exception", e);
        }
    }

    /**
     * Gated by checkGPGFeatures like the other Play Games calls. An exception from the cast or
     * from the channel is only logged.
     */
    public void unlockAchievement(Activity activity, String achievementId) {
        LorreRelLog.v("unlockAchievement - " + achievementId);
        if (!checkGPGFeatures()) {
            return;
        }

        try {
            ((LorreRelChannelGPGInterface) (mChannels.get(LorreRelChannelType.GOOGLEPLAY)))
                    .doAchievementUnlock(activity, achievementId);
        } catch (Exception e) {
            LorreRelLog.e("unlockAchievement exception", e);
        }
    }

    /**
     * Receives the member id from every server login path here: guest, third-party, linking and
     * plug-in. It passes the result to the channel listener with the member id and token filled
     * in. As an inner class, it reads the outer enableGPG and mChannels at the moment the login
     * completes.
     */
    class LoginCompleteListener implements LorreRelCallback<String> {
        Activity activity;
        LorreRelCallback listener;
        LorreRelUserInfo userinfo;
        LorreRelChannelType type;

        public LoginCompleteListener(Activity activity, LorreRelChannelType type, LorreRelUserInfo userinfo, LorreRelCallback listener) {
            this.activity = activity;
            this.type = type;
            this.userinfo = userinfo;
            this.listener = listener;

            // Guest and third-party logins pass null. Replacing it with an empty LorreRelUserInfo
            // gives handleSuccess an object to fill with the member id and token.
            if (userinfo == null) {
                this.userinfo = new LorreRelUserInfo();
            } else {
                this.userinfo = userinfo;
            }
        }

        /**
         * The member id comes from the core login, and the token is read from LorreRel. The app
         * status check follows, and only a LorreRelAppStatusChannelListener hears about updates or
         * maintenance. Plain listeners, and a failed status check, still get onSuccess with the
         * user info.
         */
        private void handleSuccess(String memberid, String token) {
            userinfo.setMemberid(memberid);
            userinfo.setToken(LorreRel.getInstance().getToken());

            // With no listener, the app status check is skipped and the result is only logged.
            if (listener == null) {
                LorreRelLog.e("listener is null");
            } else {
                LorreRel.getInstance().checkAppStatus(new ResultListener() {
                    @Override
                    public void onSuccess() {
                        listener.onSuccess(userinfo);
                    }

                    @Override
                    public void onNeedUpdate(LorreRelAppStatus payload) {
                        // Only the update case attaches the user info to the payload through
                        // setResultPayload. The maintenance payload below is passed on without it.
                        if (listener instanceof LorreRelAppStatusChannelListener) {
                            payload.setResultPayload(userinfo);
                            ((LorreRelAppStatusChannelListener) listener).onNeedUpdate(payload);
                        } else {
                            listener.onSuccess(userinfo);
                        }
                    }

                    @Override
                    public void onMainternance(LorreRelAppStatus payload) {
                        if (listener instanceof LorreRelAppStatusChannelListener) {
                            ((LorreRelAppStatusChannelListener) listener).onMainternance(payload);
                        } else {
                            listener.onSuccess(userinfo);
                        }
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        listener.onSuccess(userinfo);
                    }
                });
            }
        }

        @Override
        public void onFailure(LorreRelError error) {
            // Only a 411 error sent to a LorreRelAppStatusChannelListener is read as maintenance.
            // The message must be a JSON object, and missing fields become empty strings through
            // optString. A message that does not parse falls back to onFailure.
            if (error != null && error.getCode() == 411 && listener instanceof LorreRelAppStatusChannelListener) {
                try {
                    JSONObject msgObj = new JSONObject(error.getMessage());
                    LorreRelAppStatus maintenanceObj = new LorreRelAppStatus(
                            msgObj.optString("localeMessage")
                            , msgObj.optString("url")
                            , msgObj.optString("startedAt")
                            , msgObj.optString("endedAt")
                    );
                    ((LorreRelAppStatusChannelListener) listener).onMainternance(maintenanceObj);
                } catch (Exception e) {
                    LorreRelLog.e("maintenanceObj = " + error.toString(), e);
                    listener.onFailure(error);
                }
            } else {
                listener.onFailure(error);
            }
        }

        @Override
        public void onSuccess(final String memberid) {
            LorreRelLog.v("enableGPG - " + enableGPG);

            // When enableGPG is on and a GOOGLEPLAY channel is registered, a Play Games sign-in
            // runs before handleSuccess. Cancel, success and failure all go on to handleSuccess
            // with the same member id, so the Play Games result never fails the main login.
            if (enableGPG && mChannels.get(LorreRelChannelType.GOOGLEPLAY) != null) {
                socialLogin(activity, LorreRelChannelType.GOOGLEPLAY, new LorreRelChannelListener<LorreRelUserInfo>() {
                    @Override
                    public void onCancel() {
                        LorreRelLog.d("enableGPG - onCancel");
                        handleSuccess(memberid, LorreRel.getInstance().getToken());
                    }

                    @Override
                    public void onSuccess(final LorreRelUserInfo info) {
                        LorreRelLog.d("enableGPG - onSuccess : " + info.toString());
                        handleSuccess(memberid, LorreRel.getInstance().getToken());
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        LorreRelLog.d("enableGPG - onFailure : " + error.getMessage());
                        handleSuccess(memberid, LorreRel.getInstance().getToken());
                    }
                });
            } else {
                // enableGPG without a registered GOOGLEPLAY channel only produces warnings, and
                // the login still completes through handleSuccess.
                if (enableGPG) {
                    LorreRelLog.w("You was called enableGPG api but don't call addChannel api. You must call addChannel api before call login api.");
                    LorreRelLog.w("GPG login was ignored.");
                }

                handleSuccess(memberid, LorreRel.getInstance().getToken());
            }
        }
    }
}
