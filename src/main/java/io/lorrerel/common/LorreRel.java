/*
 * Central singleton of the SDK. setup reads the project id, store and server address, then starts
 * an asynchronous chain (initializeV2, then initializeUrls, then initializeGDPR) whose answers
 * later feed config, sandbox, web page and billing lookups. While that chain runs, executeRequest
 * queues work, and finishInitialize posts the queued runnables to the main thread whether or not
 * it succeeded. Most other methods wrap one GraphqlClient call and either answer the caller's
 * callback or pass the answer to a handler class that continues the flow. Session state lives in
 * the Setting object and the channel fields, which clear resets; billing clients are created
 * lazily by setupBilling.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK core: one instance, set up by LorreRelSDKActivity, holding the session and starting the
 * handler chains that talk to the backend.
 */
public class LorreRel {
    /**
     * Created lazily by getInstance; every caller shares this one object.
     */
    private static LorreRel instance;

    /**
     * Null until setup runs; most methods that read prefs or resources need it.
     */
    Context applicationContext;
    /**
     * setup replaces it with a fresh Setting, so values set before setup are dropped.
     */
    Setting setting = new Setting();
    GraphqlClient graphQLRequest;
    /**
     * Empty until setup; changeProjectId can replace it and reruns initialization.
     */
    String projectId = "";
    /**
     * NONE until setup parses the lorrerel_store resource; its lower-case name is the store id
     * sent with most requests.
     */
    LoginProvider store = LoginProvider.NONE;
    LorreRelDeviceInfo deviceInfo;
    ThemeBuilder voidBuilder;
    /**
     * Created only once a SENS push service id is known after initialization.
     */
    NcpSignedRequest sensRestfulRequest;
    /**
     * The initializeV2 answer; null until it succeeds, and the getters below treat null as empty
     * or false.
     */
    InitializeV2Query.Data initializeData;

    /**
     * Queued requests, toasts and finished-init runnables all run through this main-thread
     * handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guarded by its own lock together with initializing; it holds requests that arrived while
     * initialization was in flight.
     */
    private final List<Runnable> pendingRequests = new ArrayList<>();
    /**
     * True from initialize until finishInitialize; ready tells whether the last run succeeded.
     */
    private boolean initializing;
    private boolean ready;
    private String serverUrl = "";
    /**
     * Set by changeProjectId or, while still empty, from the project's NCP settings during
     * initialization.
     */
    private String sensPushServiceId = "";
    /**
     * channel, channelId and channelToken are set by signIn from the provider, user id and login
     * password, and emptied by clear.
     */
    private String channel = "";
    private String channelId = "";
    private String channelToken = "";
    /**
     * Set by the channel classes when they fetch a user, as the lower-case channel name such as
     * "line" or "twitter"; clear leaves this field and socialId as they are.
     */
    private String socialProvider = "";
    private String socialId = "";
    /**
     * Null when initializeUrls failed; showTerms, showPrivacy and showRefund then open an empty
     * address.
     */
    private InitializeUrlsQuery.InitializeUrlsData csUrls;
    /**
     * Null when initializeGDPR failed; getGDPRInfo returns it as it is.
     */
    private InitializeGdprQuery.InitializeGdprData gdprInfo;

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized LorreRel getInstance() {
        if (instance == null) {
            instance = new LorreRel();
        }
        return instance;
    }

    // --- setup and lifecycle ---

    /**
     * Reads the project id, the store and the server address, then initializes against the
     * backend. Requests given to executeRequest meanwhile wait until it ends.
     */
    public void setup(Context context) {
        // Only the application context is kept, so a passed Activity is not retained by the
        // singleton.
        applicationContext = context.getApplicationContext();
        LorreRelLog.initialize();
        setting = new Setting();
        deviceInfo = new LorreRelDeviceInfo(applicationContext);
        // A language chosen before applies again from the start.
        LorreRelLocale.onAttach(applicationContext);

        // The project id comes from where the Unity plugin keeps it, else from the resource.
        projectId = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("sample_project_projectid", "");
        if (TextUtils.isEmpty(projectId)) {
            projectId = LorreRelUtils.getStringByRes(applicationContext, R.string.project_id);
        }
        // The parsed store picks the billing client in setupBilling and, lower-cased, is sent as
        // the store id.
        store = LoginProvider.fromString(LorreRelUtils.getStringByRes(applicationContext, R.string.lorrerel_store));

        // One base address serves GraphQL, REST, the web pages and chat. A saved key_domain wins
        // over the resource, and a saved key_socket over it for chat.
        serverUrl = LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_domain", "");
        if (TextUtils.isEmpty(serverUrl)) {
            serverUrl = LorreRelUtils.getStringByRes(applicationContext, R.string.lorrerel_server_url);
        }
        setting.setServerUrl(serverUrl);
        // The chosen address is saved back under key_domain and key_dashapi, so the next setup and
        // dashUrl read the same value.
        LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_domain", serverUrl);
        LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_dashapi", serverUrl);
        // key_socket is written only when empty, so a chat address saved earlier is kept.
        if (TextUtils.isEmpty(LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_socket", ""))) {
            LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_socket", serverUrl);
        }
        graphQLRequest = new GraphqlClient(serverUrl);
        // The client must exist before initialize, which sends the first request through it.
        initialize();
    }

    /**
     * Each step's callback starts the next one. Only a failed initializeV2 ends the chain with
     * failure; failures of the URL and GDPR steps are logged and the chain goes on.
     */
    private void initialize() {
        // ready is dropped first, so isReady is false during a rerun started by changeProjectId.
        ready = false;
        initializing = true;
        graphQLRequest.initializeV2(projectId, getStoreId(), new ResultCallback<InitializeV2Query.Data>() {
            @Override
            public void onSuccess(InitializeV2Query.Data data) {
                initializeData = data;
                InitializeV2Query.Project project = data.getInitializeV2() == null ? null : data.getInitializeV2().getProject();
                // A service id already given by changeProjectId wins over the project's own.
                if (TextUtils.isEmpty(sensPushServiceId) && project != null && project.getNcp() != null) {
                    sensPushServiceId = project.getNcp().getSensPushServiceId();
                }
                // NcpSignedRequest is made only when some service id is known; otherwise the field
                // keeps its earlier value, null at first.
                if (!TextUtils.isEmpty(sensPushServiceId)) {
                    sensRestfulRequest = new NcpSignedRequest(serverUrl, false);
                }
                graphQLRequest.initializeUrls(projectId, new ResultCallback<InitializeUrlsQuery.InitializeUrlsData>() {
                    @Override
                    public void onSuccess(InitializeUrlsQuery.InitializeUrlsData urls) {
                        csUrls = urls;
                        initializeGdpr();
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        LorreRelLog.w("initializeUrls - " + error.toString());
                        initializeGdpr();
                    }
                });
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.e("initialize failed - " + error.toString());
                // Failure still drains the queue, so waiting requests run, but with ready false.
                finishInitialize(false);
            }
        });
    }

    private void initializeGdpr() {
        graphQLRequest.initializeGDPR(projectId, new ResultCallback<InitializeGdprQuery.InitializeGdprData>() {
            @Override
            public void onSuccess(InitializeGdprQuery.InitializeGdprData data) {
                gdprInfo = data;
                // GDPR data is optional. Both branches finish with success, and gdprInfo keeps its
                // earlier value on failure.
                finishInitialize(true);
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.w("initializeGDPR - " + error.toString());
                finishInitialize(true);
            }
        });
    }

    /**
     * The queue is copied and cleared under the lock and posted outside it, so the lock is held
     * only for the swap. Handler.post keeps order, so requests run in the order they were queued.
     */
    private void finishInitialize(boolean success) {
        List<Runnable> requests;
        synchronized (pendingRequests) {
            ready = success;
            initializing = false;
            requests = new ArrayList<>(pendingRequests);
            pendingRequests.clear();
        }
        LorreRelLog.i("LorreRel ready - " + success);
        for (Runnable request : requests) {
            mainHandler.post(request);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Runs the request on the main thread; while setup is in flight it waits for setup to end.
     */
    public void executeRequest(Runnable request) {
        // The check and the add share the lock with finishInitialize, so a request either joins
        // the queue before it is drained or is posted directly; none is lost between the two.
        synchronized (pendingRequests) {
            if (initializing) {
                pendingRequests.add(request);
                return;
            }
        }
        // Outside initialization the request is posted at once, even when the last initialization
        // failed.
        mainHandler.post(request);
    }

    /**
     * Reruns the whole initialization chain with the new ids; requests made meanwhile queue again.
     */
    public void changeProjectId(String projectId, String sensPushServiceId) {
        this.projectId = projectId;
        this.sensPushServiceId = sensPushServiceId;
        initialize();
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getProjectId() {
        return projectId;
    }

    public LoginProvider getStore() {
        return store;
    }

    /**
     * The lower-case enum name; for example, GOOGLE gives "google".
     */
    private String getStoreId() {
        return store.name().toLowerCase(Locale.ENGLISH);
    }

    public LorreRelDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    private InitializeV2Query.InitializeV2 getInitializeV2() {
        return initializeData == null ? null : initializeData.getInitializeV2();
    }

    private InitializeV2Query.Project getProject() {
        return getInitializeV2() == null ? null : getInitializeV2().getProject();
    }

    public boolean isSandbox() {
        // Boolean.TRUE.equals turns a null flag into false.
        return getInitializeV2() != null && Boolean.TRUE.equals(getInitializeV2().getSendbox());
    }

    public String getCountry() {
        return getInitializeV2() == null || getInitializeV2().getCountry() == null ? "" : getInitializeV2().getCountry();
    }

    public String getRemoteIP() {
        return getInitializeV2() == null || getInitializeV2().getRemoteIp() == null ? "" : getInitializeV2().getRemoteIp();
    }

    public String getLanguage() {
        return LorreRelLocale.getServerLanguage(applicationContext);
    }

    public void setLanguage(Locale locale) {
        LorreRelLocale.setLocale(applicationContext, locale);
        LorreRelLocale.getResource(applicationContext);
        setting.setLanguageCode(locale.getLanguage());
    }

    /**
     * The value of a config key from initialization, or "" when the key is missing.
     */
    public String getConfig(String key) {
        // The first matching key wins, null entries are skipped, and the comparison is
        // case-sensitive.
        if (getInitializeV2() != null && getInitializeV2().getConfig() != null) {
            for (InitializeV2Query.Config config : getInitializeV2().getConfig()) {
                if (config != null && config.getKey().equals(key)) {
                    return config.getValue();
                }
            }
        }
        return "";
    }

    public Object getConfigs() {
        // Builds a fresh JSONObject on each call. A later duplicate key overwrites an earlier one,
        // so it can differ from getConfig, where the first match wins.
        JSONObject configs = new JSONObject();
        if (getInitializeV2() != null && getInitializeV2().getConfig() != null) {
            for (InitializeV2Query.Config config : getInitializeV2().getConfig()) {
                try {
                    configs.put(config.getKey(), config.getValue());
                } catch (JSONException e) {
                    LorreRelLog.e("getConfigs", e);
                }
            }
        }
        return configs;
    }

    public String getPlugInURL() {
        InitializeV2Query.Project project = getProject();
        return project == null || project.getPlugin() == null || project.getPlugin().getUrl() == null ? "" : project.getPlugin().getUrl();
    }

    public boolean isPlugInMemberMigration() {
        InitializeV2Query.Project project = getProject();
        return project != null && project.getPlugin() != null && Boolean.TRUE.equals(project.getPlugin().getMemberMigration());
    }

    /**
     * Shows a toast on the main thread; never throws.
     */
    public void safetyToast(final String message) {
        // Posted to the main handler because Toast needs a looper thread, so callers on any thread
        // may use it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    LorreRelLog.e("safetyToast", e);
                }
            }
        });
    }

    // --- session ---

    public String getToken() {
        return setting.getSessionToken();
    }

    /**
     * getMemberId answers the settings' device id, and getAdid its app id.
     */
    public String getMemberId() {
        return setting.getDeviceId();
    }

    public String getAdid() {
        return setting.getAppId();
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelToken() {
        return channelToken;
    }

    public void setSocialProvider(String socialProvider) {
        this.socialProvider = socialProvider;
    }

    public String getSocialProvider() {
        return socialProvider;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getSocialId() {
        return socialId;
    }

    /**
     * A device id made once and kept in the device prefs.
     */
    public String getAID() {
        // Shares getOrCreate with getPassword: the first call stores a random UUID, and later
        // calls read it back.
        return getOrCreate("name_gamepotdevice", "key_aid");
    }

    /**
     * The guest password, made once and kept until the guest keys are cleared.
     */
    String getPassword() {
        // clear with all set removes it, so the next call makes a new one.
        return getOrCreate("name_gamepotcommon", "key_guestpassword");
    }

    private String getOrCreate(String file, String key) {
        // An empty stored value counts as missing, so an empty string is never returned.
        String value = LorreRelSharedPref.get(applicationContext, file, key, "");
        if (TextUtils.isEmpty(value)) {
            value = UUID.randomUUID().toString();
            LorreRelSharedPref.set(applicationContext, file, key, value);
        }
        return value;
    }

    // --- login, linking, logout and member deletion ---

    public void doGuest(Activity activity, String loginType, LorreRelCallback<String> callback) {
        // The device's AID identifies the guest; GuestLoginHandler gets the activity and login
        // type to continue the sign-in.
        graphQLRequest.guest(projectId, getAID(), new GuestLoginHandler(this, activity, loginType, callback));
    }

    public void doLinkingByUser(Activity activity, String userId, String token, String provider, String email, LorreRelCallback<String> callback) {
        // LorreRelSignInHandler receives the token and email, which the lookup request itself does
        // not send.
        graphQLRequest.linkingByUser(projectId, userId, provider, new LorreRelSignInHandler(this, activity, userId, token, provider, email, callback));
    }

    /**
     * Members of a plug-in project sign in through the same linking lookup.
     */
    public void doPlugInByUser(Activity activity, String userId, String token, String provider, String email, LorreRelCallback<String> callback) {
        doLinkingByUser(activity, userId, token, provider, email, callback);
    }

    public void doLoginByThirdPartySDK(Activity activity, String userId, String loginType, LorreRelCallback<String> callback) {
        // The member is created from the third-party user id and the store id;
        // LinkedAccountHandler continues with the answer.
        graphQLRequest.createMemberByThirdPartySDK(projectId, getStoreId(), userId, new LinkedAccountHandler(this, callback, activity, loginType));
    }

    /**
     * Signs the current member in. An empty extra signs in with the device's own password.
     */
    void signIn(Activity activity, String userId, String loginPassword, String provider, String extra, String email, LorreRelCallback<String> callback) {
        // The provider and channel fields are recorded before the request, so they stay set even
        // if the sign-in fails.
        setting.setPendingLogin(provider);
        channel = provider;
        channelId = userId;
        channelToken = loginPassword;
        // The password sent is extra when given, else the device's guest password; the handler
        // also keeps loginPassword and extra.
        graphQLRequest.signInV2(projectId, setting.getDeviceId(), getStoreId(), userId,
                TextUtils.isEmpty(extra) ? getPassword() : extra,
                new LoginResultHandler(this, userId, provider, email, callback, activity, loginPassword, extra));
    }

    void createMember(String password, final LorreRelCallback<String> callback) {
        graphQLRequest.createMember(projectId, getStoreId(), "", password, new ResultCallback<CreateMemberMutation.Data>() {
            @Override
            public void onSuccess(CreateMemberMutation.Data data) {
                // The new member's id goes through LorreRelUtils.getGraphQLId before it reaches
                // the callback.
                callback.onSuccess(LorreRelUtils.getGraphQLId(data.createMember().member().id()));
            }

            @Override
            public void onFailure(LorreRelError error) {
                callback.onFailure(error);
            }
        });
    }

    public void doCreateLinking(String userId, String password, String provider, String email, LorreRelCallback<String> callback) {
        // Links to the current member, the settings' device id; LinkingCheckCallback handles the
        // answer.
        graphQLRequest.createLinking(projectId, setting.getDeviceId(), userId, password, provider, email, new LinkingCheckCallback(this, callback));
    }

    public void doDeleteLinking(String id, LorreRelCallback<List<LinkingsQuery.Edge>> callback) {
        graphQLRequest.deleteLinking(projectId, id, new LinkingStatusCallback(this, callback));
    }

    /**
     * Refreshes the member's linkings into the settings.
     */
    void linkings(final CompletionCallback callback) {
        graphQLRequest.linkings(new ResultCallback<LinkingsQuery.Data>() {
            @Override
            public void onSuccess(LinkingsQuery.Data data) {
                // A null linkings block sets the stored list to null, which doGetLinkedId treats
                // as nothing linked.
                setting.setItemList(data.linkings() == null ? null : data.linkings().edges());
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    public String doGetLinkedId(String provider) {
        if (setting.getItemList() != null) {
            for (LinkingsQuery.Edge edge : setting.getItemList()) {
                // The first linking whose provider matches exactly gives its node id, and entries
                // without a node are skipped.
                if (edge.node() != null && provider.equals(edge.node().provider())) {
                    return edge.node().id();
                }
            }
        }
        return "";
    }

    public boolean doLinked(String provider) {
        // Linked means a non-empty linking id, so an empty id from the server counts as not
        // linked.
        return !TextUtils.isEmpty(doGetLinkedId(provider));
    }

    public void doLogout(final String lastLoginType, final ResultCallback2 callback) {
        // Store billing is logged out before the request, even if the server sign-out then fails.
        if (billing != null) {
            billing.logout();
        }
        graphQLRequest.signOut(projectId, setting.getDeviceId(), getStoreId(), new ResultCallback<SignOutMutation.Data>() {
            @Override
            public void onSuccess(SignOutMutation.Data data) {
                // The local session is cleared only after the server accepts, and guest keys are
                // kept because all is false.
                clear(false, lastLoginType);
                callback.onSuccess();
            }

            @Override
            public void onFailure(LorreRelError error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * Removes the member's push registration, then the member itself.
     */
    public void doDeleteMember(String lastLoginType, ResultCallback2 callback) {
        // The push user path: for service id S and member M it is "/push/v2/services/S/users/M",
        // and with no service id that segment is empty.
        String memberKey = "/push/v2/services/" + sensPushServiceId + "/users/" + setting.getDeviceId();
        // The path is signed for DELETE first, and UnregisterHandler continues with the signature.
        graphQLRequest.getNcpSignature(projectId, "DELETE", memberKey, new UnregisterHandler(this, memberKey, lastLoginType, callback));
    }

    /**
     * Drops the session; with all, also the guest keys.
     */
    void clear(boolean all, String loginType) {
        LorreRelLog.d("clear - " + all + ", " + loginType);
        // The session token, device id, linkings and user data are emptied; socialProvider and
        // socialId are left as they are.
        setting.setSessionToken("");
        setting.setDeviceId("");
        setting.setItemList(null);
        setting.setExtraInfo(null);
        channel = "";
        channelId = "";
        channelToken = "";
        // key_lastlogintype is always removed; the guest member id and password are removed only
        // with all.
        LorreRelSharedPref.remove(applicationContext, "name_gamepotcommon", "key_lastlogintype");
        if (all) {
            LorreRelSharedPref.remove(applicationContext, "name_gamepotcommon", "key_guestmemberid");
            LorreRelSharedPref.remove(applicationContext, "name_gamepotcommon", "key_guestpassword");
        }
    }

    // --- app status ---

    public void checkAppStatus(ResultListener listener) {
        // Goes through executeRequest, so a check made during initialization waits for it to end.
        executeRequest(new AppStatusCheckTask(this, listener));
    }

    /**
     * Reports an update when the server's version code is above the app's own.
     */
    boolean doCheckUpdateStatus(CheckAppStatusQuery.Data data, String url, ResultListener listener) {
        CheckAppStatusQuery.UpdateApp update = data.getUpdateApp();
        // Version codes are compared as integers. For example, server "12" against app "11"
        // reports an update, while "12" against "12" does not.
        int currentCode = parseCode(deviceInfo.getVersionCode());
        int updateCode = parseCode(update.getVersionCode());
        // Equal or lower codes give false, and the listener is not called.
        if (updateCode <= currentCode) {
            return false;
        }
        listener.onNeedUpdate(new LorreRelAppStatus("", deviceInfo.getAppVersion(), update.getVersion(), currentCode, updateCode,
                Boolean.TRUE.equals(update.getIsForce()), url));
        return true;
    }

    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            // Non-numeric text, and null, give 0.
            return 0;
        }
    }

    /**
     * Maintenance: OK closes the app. Update: the store page opens and the app closes; an
     * optional update can be put off, which goes on with the payload.
     */
    public void showAppStatusPopup(final Activity activity, final LorreRelAppStatus status, final Callback callback) {
        // setCancelable(false) means the dialog closes only through its buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(LorreRelUtils.getStringByRes(applicationContext, LorreRelStrings.lorrerel_app_title))
                .setMessage(status.getMessage())
                .setCancelable(false);
        // Maintenance gets only an OK button, which answers onSuccess.
        if (status.getType() == LorreRelAppStatus.Type.MAINTENANCE) {
            builder.setPositiveButton(LorreRelUtils.getStringByRes(applicationContext, R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.onSuccess();
                }
            });
        } else {
            builder.setPositiveButton(LorreRelUtils.getStringByRes(applicationContext, R.string.lorrerel_update), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // An empty status URL falls back to the store page of this package.
                    if (TextUtils.isEmpty(status.getUrl())) {
                        openAppStore(activity);
                    } else {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(status.getUrl())));
                    }
                    callback.onSuccess();
                }
            });
            // A forced update has no second button, so the dialog can be left only by updating.
            if (!status.isForce()) {
                builder.setNegativeButton(LorreRelUtils.getStringByRes(applicationContext, R.string.lorrerel_later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onError(status.getResultPayload());
                    }
                });
            }
        }
        builder.show();
    }

    public void openAppStore(Activity activity) {
        // Opens the market scheme with this app's package name; startActivity throws if no app
        // handles the intent.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    // --- coupons and user data ---

    public void coupon(String number, String userData, final LorreRelCallback<String> callback) {
        // Answers the couponlog id, or "" when the response lacks it.
        graphQLRequest.useCoupon(number, projectId, getStoreId(), userData, new ResultCallback<UseCouponMutation.Data>() {
            @Override
            public void onSuccess(UseCouponMutation.Data data) {
                callback.onSuccess(data.useCoupon == null || data.useCoupon.couponlog == null ? "" : data.useCoupon.couponlog.id);
            }

            @Override
            public void onFailure(LorreRelError error) {
                callback.onFailure(error);
            }
        });
    }

    public JSONObject getUserData() {
        // A missing user data object gives a new, empty JSONObject.
        return setting.getExtraInfo() == null ? new JSONObject() : setting.getExtraInfo();
    }

    public void setUserData(final JSONObject userData, final ResultCallback2 callback) {
        graphQLRequest.setUserData(projectId, userData.toString(), new ResultCallback<SetUserDataMutation.Data>() {
            @Override
            public void onSuccess(SetUserDataMutation.Data data) {
                // The settings copy is updated only after the server accepts the data.
                setting.setExtraInfo(userData);
                callback.onSuccess();
            }

            @Override
            public void onFailure(LorreRelError error) {
                callback.onFailure(error);
            }
        });
    }

    // --- purchase ---

    private LorreRelBridge billing;
    /**
     * Passed to each billing client when setupBilling creates it, so it must be set before
     * setupBilling first runs.
     */
    private CancellableCallback<LorreRelPurchaseInfo> purchaseListener;
    /** MyCard, for purchaseThirdPayments in any store; made at the first such purchase. */
    private MycardBilling thirdBilling;
    /**
     * Filled by loadThirdPaymentsItems and returned by getPurchaseThirdPaymentsDetailList.
     */
    private final LorreRelPurchaseDetailList thirdPaymentsItems = new LorreRelPurchaseDetailList();

    public void setPurchaseListener(CancellableCallback<LorreRelPurchaseInfo> purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public void setVoidBuilder(ThemeBuilder voidBuilder) {
        this.voidBuilder = voidBuilder;
    }

    /**
     * Creates the billing client of the app's store once, after the first sign-in.
     */
    void setupBilling(Activity activity) {
        // Returns early once a client exists. For a store with no billing the client stays null,
        // so later calls run the item load and the switch again.
        if (billing != null) {
            return;
        }
        loadThirdPaymentsItems();
        InitializeV2Query.Project project = getProject();
        switch (store) {
            case GOOGLE:
                // Each store's value comes from the project data, and a missing project or key
                // becomes "".
                billing = new GooglePurchaseManager(activity, project == null || project.getPublicKey() == null ? "" : project.getPublicKey().google, purchaseListener);
                break;
            case ONE:
                billing = new OneStorePurchase(activity, project == null || project.getPublicKey() == null ? "" : project.getPublicKey().getOne(), purchaseListener);
                break;
            case GALAXY:
                // Galaxy gets the app id instead of a public key, plus the store and the GraphQL
                // client.
                billing = new GalaxyStoreBilling(activity, project == null || project.getAppId() == null ? "" : project.getAppId().getGalaxy(), store, graphQLRequest, purchaseListener);
                break;
            default:
                LorreRelLog.w("no billing for store " + store);
        }
    }

    public void purchase(String productId, String uniqueId, String serverId, String playerId, String etc) {
        // With no client, the purchase listener fails with 5000 and the purchaseNotReady text.
        if (billing == null) {
            purchaseListener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(applicationContext, LorreRelStrings.purchaseNotReady)));
            return;
        }
        billing.purchase2(productId, uniqueId, serverId, playerId, etc);
    }

    public LorreRelPurchaseDetailList getPurchaseDetailList() {
        // Returns null, not an empty list, until billing exists.
        return billing == null ? null : billing.getPurchaseDetails();
    }

    public void getPurchaseDetailListAsync(LorreRelCallback<LorreRelPurchaseDetailList> callback) {
        if (billing == null) {
            // The not-ready code here is -90, where purchase uses 5000.
            callback.onFailure(new LorreRelError(-90, LorreRelUtils.getStringByRes(applicationContext, LorreRelStrings.purchaseNotReady)));
            return;
        }
        // The callback is handed to the billing client, which answers it.
        billing.setCallback(callback);
    }

    /**
     * The backend checks the MyCard item and answers the auth code MyCard's payment screen starts with.
     */
    public void purchaseThirdPayments(final Activity activity, final String productId, final String uniqueId, final String serverId,
                                      final String playerId, final String etc) {
        // The extra ids travel together as one JSON string in checkPurchase.
        String userdata = new PurchaseExtraData(uniqueId, serverId, playerId, etc).toJsonString();
        graphQLRequest.checkPurchase(projectId, productId, MYCARD, uniqueId, userdata, new ResultCallback<CheckPurchaseMutation.CheckPurchaseData>() {
            @Override
            public void onSuccess(CheckPurchaseMutation.CheckPurchaseData data) {
                LorreRelLog.d("checkPurchase - " + data);
                CheckPurchaseMutation.CheckPurchase check = data == null ? null : data.getCheckPurchase();
                // Only status 1 goes on. A missing check fails with "checkPurchase failed", and
                // any other status fails with the check's code as the message.
                if (check == null || check.getStatus() == null || check.getStatus() != 1) {
                    purchaseListener.onFailure(new LorreRelError(5000, check == null ? "checkPurchase failed" : check.getCode()));
                    return;
                }
                // MycardBilling is made once and reused for later purchases.
                if (thirdBilling == null) {
                    thirdBilling = new MycardBilling(graphQLRequest, activity, activity.getPackageName(), purchaseListener);
                }
                thirdBilling.setServerUrl(check.getCode());
                thirdBilling.purchase2(productId, uniqueId, serverId, playerId, etc);
            }

            @Override
            public void onFailure(LorreRelError error) {
                purchaseListener.onFailure(error);
            }
        });
    }

    public LorreRelPurchaseDetailList getPurchaseThirdPaymentsDetailList() {
        return thirdPaymentsItems;
    }

    /**
     * The lower-case StoreType name, used as the store for checkPurchase and items.
     */
    private static final String MYCARD = StoreType.MYCARD.name().toLowerCase(Locale.ENGLISH);

    /**
     * The MyCard items of the backend's item list, kept for getPurchaseThirdPaymentsDetailList.
     */
    private void loadThirdPaymentsItems() {
        graphQLRequest.items(projectId, MYCARD, null, null, new ResultCallback<ItemsQuery.Data>() {
            @Override
            public void onSuccess(ItemsQuery.Data data) {
                // The list is cleared only on success, so a failed load keeps the earlier items.
                thirdPaymentsItems.clear();
                for (ItemsQuery.Edge edge : data.items().edges()) {
                    ItemsQuery.Node item = edge.node();
                    // Only the first price counts. With no price, the text and currency are "" and
                    // the amount is 0.
                    ItemsQuery.Price price = item.prices() == null || item.prices().isEmpty() ? null : item.prices().get(0);
                    thirdPaymentsItems.add(new LorreRelPurchaseDetailList.PurchaseDetail(item.store_item_id(), item.type,
                            price == null ? "" : price.printPrice(), price == null ? 0 : Double.parseDouble(price.price()),
                            price == null ? "" : price.currency(), item.name()));
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.e("items - " + error);
            }
        });
    }

    /**
     * Records a store purchase on the backend; the caller consumes it on success.
     */
    public void doPurchase(StoreType storeType, String uniqueId, String signature, String productId, String receipt, String orderId,
                           String currency, double price, int iapVersion, String userdata, final LorreRelCallback<String> callback) {
        // The store type is sent lower-case, and the country from initialization is "" before it
        // succeeds.
        graphQLRequest.createPurchase(projectId, orderId, receipt, signature, productId, storeType.name().toLowerCase(Locale.ENGLISH),
                getCountry(), uniqueId, currency, price, iapVersion, userdata, new PurchaseResultCallback(callback));
    }

    public void doPurchaseVoided(StoreType storeType, String voidedId, String uniqueId, String signature, String productId, String receipt, String orderId,
                                 String currency, double price, int iapVersion, String userdata, final LorreRelCallback<String> callback) {
        graphQLRequest.createPurchaseVoided(projectId, voidedId, orderId, receipt, signature, productId, storeType.name().toLowerCase(Locale.ENGLISH),
                getCountry(), uniqueId, currency, price, iapVersion, userdata, new PurchaseResultCallback(callback));
    }

    private static class PurchaseResultCallback implements ResultCallback<Object> {
        private final LorreRelCallback<String> callback;

        PurchaseResultCallback(LorreRelCallback<String> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object data) {
            // The answer becomes text with String.valueOf, so null data gives "null".
            callback.onSuccess(String.valueOf(data));
        }

        @Override
        public void onFailure(LorreRelError error) {
            callback.onFailure(error);
        }
    }

    public void purchaseVoided(String voidedId, String storeItemId) {
        billing.setUser(voidedId, storeItemId);
    }

    public void sendPurchaseByThirdPartySDK(String productId, String transactionId, String currency, double price, String buyPlatform,
                                            String uniqueId, String userData, final LorreRelCallback<String> callback) {
        graphQLRequest.createPurchaseByThirdPartySDK(projectId, productId, buyPlatform, currency, price, transactionId, uniqueId, userData,
                new ResultCallback<CreatePurchaseByThirdPartySDKMutation.Data>() {
                    @Override
                    public void onSuccess(CreatePurchaseByThirdPartySDKMutation.Data data) {
                        // Answers the purchase id, or "" when the response lacks it.
                        callback.onSuccess(data.createPurchaseByThirdPartySDK == null || data.createPurchaseByThirdPartySDK.purchase == null
                                ? "" : data.createPurchaseByThirdPartySDK.purchase.id);
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        callback.onFailure(error);
                    }
                });
    }

    /**
     * Lists the member's voided purchases to buy again; sign-in is retried when the dialog ends.
     */
    void showVoidDialog(final Activity activity, final ThemeBuilder builder, final CompletionListener listener) {
        // Billing is set up first so the dialog has a client to buy with.
        setupBilling(activity);
        graphQLRequest.fetchStore(projectId, getMemberId(), new ResultCallback<VoidedsQuery.Data>() {
            @Override
            public void onSuccess(VoidedsQuery.Data data) {
                // With nothing to buy again the dialog answers onSuccess itself and is not shown.
                PurchaseVoidDialog dialog = new PurchaseVoidDialog(activity, graphQLRequest, billing, builder, data, listener);
                if (data.getVoideds() != null && !data.getVoideds().getEdges().isEmpty()) {
                    dialog.show();
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                listener.onFailure(error);
            }
        });
    }

    public void showVoidDialogDebug(Activity activity, ThemeBuilder builder, CompletionListener listener) {
        // The builder falls back to the stored voidBuilder, then to a default ThemeBuilder, and a
        // null listener becomes one that ignores both answers.
        new PurchaseVoidDialog(activity, builder != null ? builder : voidBuilder != null ? voidBuilder : new ThemeBuilder(),
                listener != null ? listener : new ResultCallback2() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                    }
                }).show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result goes to every client and dialog that exists, with no check of the request
        // code here.
        if (billing != null) {
            billing.onActivityResult(requestCode, resultCode, intent);
        }
        if (thirdBilling != null) {
            thirdBilling.onActivityResult(requestCode, resultCode, intent);
        }
        if (webViewDialog != null) {
            webViewDialog.handleFileChooserResult(requestCode, resultCode, intent);
        }
    }

    public void onDestroy() {
        if (billing != null) {
            billing.onStart();
            // Both clients are dropped so the next setupBilling builds new ones.
            billing = null;
        }
        if (thirdBilling != null) {
            thirdBilling.onStart();
            thirdBilling = null;
        }
        LorreRelLog.onDestroy();
    }

    // --- agreement and web views ---

    private boolean autoAgree;
    private LorreRelAgreeBuilder autoAgreeBuilder;
    private WebViewDialog webViewDialog;

    public void setAutoAgree(boolean autoAgree) {
        this.autoAgree = autoAgree;
    }

    public boolean isAutoAgree() {
        return autoAgree;
    }

    public void setAutoAgreeBuilder(LorreRelAgreeBuilder autoAgreeBuilder) {
        this.autoAgreeBuilder = autoAgreeBuilder;
    }

    public LorreRelAgreeBuilder getAutoAgreeBuilder() {
        return autoAgreeBuilder;
    }

    public void showAgreeDialog(Activity activity, LorreRelCallback<LorreRelAgreeInfo> callback) {
        showAgreeDialog(activity, new LorreRelAgreeBuilder(), callback);
    }

    public void showAgreeDialog(Activity activity, LorreRelAgreeBuilder builder, LorreRelCallback<LorreRelAgreeInfo> callback) {
        // The flow starts by calling the handler's onSuccess with an empty string.
        new AgreeFlowHandler(this, activity, builder, callback).onSuccess("");
    }

    public InitializeGdprQuery.InitializeGdprData getGDPRInfo() {
        return gdprInfo;
    }

    public List<String> getGDPRCheckedList() {
        List<String> list = setting.getAgreeGdpr();
        // Never null: a missing list becomes a new, empty one.
        return list == null ? new ArrayList<String>() : list;
    }

    public void showWebView(Activity activity, String url) {
        showWebView(activity, url, false, null);
    }

    public void showWebView(Activity activity, String url, boolean back, WebViewDialog.CloseCallback callback) {
        // The newest dialog replaces the stored one that onActivityResult feeds file chooser
        // results to.
        webViewDialog = new WebViewDialog(activity, projectId, getStoreId(),
                back ? WebViewDialog.DialogMode.NORMALWITHBACK : WebViewDialog.DialogMode.NORMAL, url, callback);
        webViewDialog.show();
    }

    public void showTerms(Activity activity) {
        showWebView(activity, csUrls == null ? "" : csUrls.getInitializeUrls().getCsTerm());
    }

    public void showPrivacy(Activity activity) {
        showWebView(activity, csUrls == null ? "" : csUrls.getInitializeUrls().getCsPrivacy());
    }

    public void showRefund(Activity activity) {
        showWebView(activity, csUrls == null ? "" : csUrls.getInitializeUrls().getCsRefund());
    }

    /**
     * A page of the dash site (key_dashapi, else the default_dashapi resource); the web view sends
     * the project and member ids along as headers.
     */
    private String dashUrl(String page) {
        String dash = LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_dashapi", "");
        // For base B and page "/faq" this gives "B/faq"; setup always writes the server address
        // under key_dashapi.
        return (TextUtils.isEmpty(dash) ? LorreRelUtils.getStringByRes(applicationContext, LorreRelStrings.default_dashapi) : dash) + page;
    }

    public void showCSWebView(Activity activity) {
        showWebView(activity, dashUrl("/cs"));
    }

    public void showFaq(Activity activity) {
        showWebView(activity, dashUrl("/faq"));
    }

    public void showNoticeWebView(Activity activity) {
        showWebView(activity, dashUrl("/notice"));
    }

    /**
     * Saves and reports the agreement as the agree dialog's AgreeResultCallback does, without the
     * dialog.
     */
    public void setAgreeInfo(LorreRelAgreeInfo agreeInfo, final ResultCallback2 callback) {
        // The chain is built inside out. AgreeResultCallback wraps AgreeDialogRunnable, which
        // wraps an AgreeFlowHandler with no activity or builder, whose callback maps the answer
        // onto the two-method ResultCallback2.
        new AgreeResultCallback(new AgreeDialogRunnable(new AgreeFlowHandler(this, null, null, new LorreRelCallback<LorreRelAgreeInfo>() {
            @Override
            public void onSuccess(LorreRelAgreeInfo info) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(LorreRelError error) {
                callback.onFailure(error);
            }
        }))).onSuccess(agreeInfo);
    }

    /**
     * Asks the server to mail a verification key to the guardian's address; answers the key.
     */
    public void sendAgreeEmail(String email, final ResultCallback<String> callback) {
        // A malformed address fails at once with code 3, and no request is sent.
        if (!LorreRelUtils.validateEmailWithString(email)) {
            callback.onFailure(new LorreRelError(3, LorreRelUtils.getStringByRes(applicationContext, LorreRelStrings.emailValidateFormatError)));
            return;
        }
        graphQLRequest.sendLogout(projectId, email, new ResultCallback<RequestGdprMailMutation.Data>() {
            @Override
            public void onSuccess(RequestGdprMailMutation.Data data) {
                // Answers the key from the response, or "" when it is missing.
                callback.onSuccess(data.getRequestGDPRMail() == null ? "" : data.getRequestGDPRMail().key);
            }

            @Override
            public void onFailure(LorreRelError error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * Verifies the mailed key; only status 1 succeeds, any other status fails with it as the code.
     */
    public void checkAgreeEmail(String email, String key, final ResultCallback<String> callback) {
        graphQLRequest.requestPhoneVerify(projectId, email, key, new ResultCallback<VerifyGdprMailMutation.VerifyGdprMailData>() {
            @Override
            public void onSuccess(VerifyGdprMailMutation.VerifyGdprMailData data) {
                // Status 1 succeeds with "1"; status 2, for example, fails with code 2, and a
                // missing status fails with code 0.
                Integer status = data.getVerifyGdprMail() == null ? null : data.getVerifyGdprMail().status;
                if (status != null && status == 1) {
                    callback.onSuccess(String.valueOf(status));
                } else {
                    callback.onFailure(new LorreRelError(status == null ? 0 : status, LorreRelUtils.getStringByRes(applicationContext, LorreRelStrings.emailValidateFail)));
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                callback.onFailure(error);
            }
        });
    }

    public void showNotice(Activity activity, LorreRelNoticeDialog.SchemeListener listener) {
        showNotice(activity, true, listener);
    }

    /**
     * Shows the notices, if there are any; with showToday it offers "hide today" and stays closed
     * on the day (in whole UTC days, as the dialog stores it) the user chose that.
     */
    public void showNotice(final Activity activity, final boolean showToday, final LorreRelNoticeDialog.SchemeListener listener) {
        // Whole days since the epoch in UTC; for example, 86400000 ms gives day 1.
        long today = System.currentTimeMillis() / 1000 / 60 / 60 / 24;
        // A match with the stored day skips the request entirely; without showToday the stored day
        // is not checked.
        if (showToday && LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_intro_check_oneday", 0L) == today) {
            LorreRelLog.d("showNotice - hidden today");
            return;
        }
        graphQLRequest.noticeCount(projectId, getStoreId(), new ResultCallback<NoticeCountQuery.Data>() {
            @Override
            public void onSuccess(NoticeCountQuery.Data data) {
                // No dialog appears for a missing or empty list, and failures are only logged.
                if (data.getNoticeApp() != null && data.getNoticeApp().getEdges() != null && !data.getNoticeApp().getEdges().isEmpty()) {
                    new LorreRelNoticeDialog(activity, data.getNoticeApp(), showToday, listener).show();
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.e("showNotice - " + error.toString());
            }
        });
    }

    /**
     * Shows the notices of one type (an event), without "hide today".
     */
    public void showEvent(final Activity activity, String eventId, final LorreRelNoticeDialog.SchemeListener listener) {
        graphQLRequest.noticeType(projectId, getStoreId(), eventId, new ResultCallback<NoticeTypeQuery.Data>() {
            @Override
            public void onSuccess(NoticeTypeQuery.Data data) {
                if (data.getNoticeApp() != null && data.getNoticeApp().getEdges() != null && !data.getNoticeApp().getEdges().isEmpty()) {
                    new LorreRelNoticeDialog(activity, data.getNoticeApp(), false, listener).show();
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.e("showEvent - " + error.toString());
            }
        });
    }

    // --- push ---

    private final LocalPushScheduler scheduler = new LocalPushScheduler();

    /**
     * Sends this install's push token with the push flags: the member's own flags when given, else
     * the ones in the settings, which keep push, night and ad as their purchase, push and
     * marketing flags (PushCategoriesCallback writes them so).
     */
    void sendFCMToken(SignInV2Query.Member member, CompletionListener callback) {
        // The FCM token is read and stored again on each call, before it is sent.
        setting.setFcmToken(com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken());
        if (member != null) {
            setting.setPurchaseEnabled(Boolean.TRUE.equals(member.getPush()));
            setting.setPushEnabled(Boolean.TRUE.equals(member.getNight()));
            setting.setMarketingAgreed(Boolean.TRUE.equals(member.getAd()));
        }
        setPushEnable(setting.isPurchaseEnabled(), setting.isPushEnabled(), setting.isMarketingAgreed(), callback);
    }

    public void setPushEnable(final boolean push, final boolean night, final boolean ad, final CompletionListener callback) {
        // The settings keep their old flags until the server accepts, so nothing changes locally
        // on failure.
        graphQLRequest.setPushEnable(projectId, setting.getFcmToken(), push, night, ad, new ResultCallback<SetMemberMutation.Data>() {
            @Override
            public void onSuccess(SetMemberMutation.Data data) {
                setting.setPurchaseEnabled(push);
                setting.setPushEnabled(night);
                setting.setMarketingAgreed(ad);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Each single-flag setter resends all three flags, taking the other two from the settings.
     */
    public void setPushEnable(boolean push, ResultCallback2 callback) {
        setPushEnable(push, setting.isPushEnabled(), setting.isMarketingAgreed(), callback);
    }

    public void setNightPushEnable(boolean night, ResultCallback2 callback) {
        setPushEnable(setting.isPurchaseEnabled(), night, setting.isMarketingAgreed(), callback);
    }

    public void setAdPushEnable(boolean ad, ResultCallback2 callback) {
        setPushEnable(setting.isPurchaseEnabled(), setting.isPushEnabled(), ad, callback);
    }

    public Object getPushStatus() {
        // The JSON names follow setPushEnable's arguments, so "night" reports isPushEnabled and
        // "push" reports isPurchaseEnabled.
        JSONObject status = new JSONObject();
        try {
            status.put("push", setting.isPurchaseEnabled());
            status.put("night", setting.isPushEnabled());
            status.put("ad", setting.isMarketingAgreed());
        } catch (JSONException e) {
            LorreRelLog.e("getPushStatus", e);
        }
        return status;
    }

    public String getFCMToken() {
        return setting.getFcmToken();
    }

    public int sendLocalPush(LorreRelLocalPushBuilder builder) {
        // A null builder gives -1 and schedules nothing; otherwise the builder's own id is
        // returned for use with cancelLocalPush.
        if (builder == null) {
            return -1;
        }
        scheduler.registerRelativeTime(builder);
        return builder.getId();
    }

    public void cancelLocalPush(Activity activity, int id) {
        // Cancels the alarm with the id that sendLocalPush returned, matched against
        // AlarmReceiver.
        scheduler.cancelAlarm(activity, id, AlarmReceiver.class);
    }
}
