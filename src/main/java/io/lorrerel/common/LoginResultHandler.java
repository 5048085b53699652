/*
 * Handles the sign-in reply. On success it stores the session token and clears the pending login
 * and link markers. It then sends a run of follow-up requests: user data, linkings, chat setup,
 * device info, advertising id, push token, GDPR and terms agreement, and the linking update. Only
 * after that does it report success with an empty string. Most of these requests sit in their own
 * try block, so one that throws neither stops the rest nor blocks the success call. On failure it
 * clears the pending login and branches on the error code.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultHandler implements ResultCallback<SignInV2Query.Data>{
    /**
     * userId, provider and email feed the updateLinking call made after sign-in.
     */
    final String email, userId, provider, loginPassword, extra;
    final LorreRelCallback callback;
    final Activity activity;
    final LorreRel lorreRel;

    LoginResultHandler(LorreRel lorreRel, String userId, String provider, String email, LorreRelCallback callback, Activity activity, String loginPassword, String extra){
        this.lorreRel = lorreRel;
        this.userId = userId;
        this.provider = provider;
        this.email = email;
        this.callback = callback;
        this.activity = activity;
        this.loginPassword = loginPassword;
        this.extra = extra;
    }

    @Override
    public void onSuccess(SignInV2Query.Data data) {
        LorreRelLog.w("Login Success!!");
        // The new token is stored and both pending markers are reset before any follow-up request
        // is sent.
        lorreRel.setting.setSessionToken(data.getSignInV2().getToken());
        lorreRel.setting.setPendingLogin("");
        lorreRel.setting.setPendingLink("");

        try {
            // Each follow-up callback is built with this handler, so its result can reach the same
            // LorreRel and caller.
            lorreRel.graphQLRequest.getUserData(new UserDataCallback(this));
        }catch (Exception e){
            LorreRelLog.e("userData error = ", e);
        }

        // linkings, chat setup and the push token call are outside any try block, so an exception
        // there would escape before success is reported.
        lorreRel.linkings(null);

        lorreRel.graphQLRequest.requestChatSetup(lorreRel.projectId, new ChatSetupCallback(this));

        //디바이스정보저장
        try {
            lorreRel.graphQLRequest.setDeviceInfo(lorreRel.projectId, "android"
                    , lorreRel.deviceInfo.getDeviceModel()
                    , lorreRel.deviceInfo.getOsVersion()
                    , lorreRel.deviceInfo.getAppVersion()
                    , new IgnoreResultCallback(this));
        }catch (Exception e){
            LorreRelLog.e("setDeviceInfo error", e);
        }

        try {
            lorreRel.deviceInfo.getAdid(new ProfileUpdateListener(this));
        }catch (Exception e){
            LorreRelLog.e("getAdid error", e);
        }

        lorreRel.sendFCMToken(data.getSignInV2().getMember(), new PushEnableCallback(this));

        try {
            //GDPR
            String agreeInfoJson = LorreRelSharedPref.get(lorreRel.applicationContext, "name_gamepotdevice", "key_gdpr_checked_info", "{}");
            LorreRelAgreeInfo agreeInfo = new LorreRelAgreeInfo(agreeInfoJson);
            LorreRelLog.d("setGDPR agreeInfo - " + agreeInfo.toString());

            int agreeStatus = agreeInfo.getAgreeGDPRStatus();
            List<String> agreeList = agreeInfo.getAgreeGDPR();
            // Agreement is sent only when a status was recorded, meaning not -1, and the list
            // holds at least one item.
            if(agreeStatus != -1 && agreeList != null && agreeList.size() > 0){
                lorreRel.graphQLRequest.setGDPR(lorreRel.projectId, agreeStatus, agreeList, agreeInfo.getEmailVerified(), new SilentResultCallback(this));
            }

            //gdpr 국가코드목록 저장
            if(data.getSignInV2() != null && data.getSignInV2().getMember() != null
                    && data.getSignInV2().getMember().getGdpr() != null){
                List<String> countries = data.getSignInV2().getMember().getGdpr().checked_story_category_ids;
                if(countries != null && countries.size() > 0){
                    lorreRel.setting.setGdprAgreeList(countries);
                }
            }
        }catch (Exception e){
            LorreRelLog.e("setGDPR error", e);
        }

        try {
        //약관저장
        boolean isGameAgree = LorreRelSharedPref.get(lorreRel.applicationContext, "name_gamepotdevice", "key_agree_checked", false);
        // Terms agreement saved on the device is sent with both flags true; when nothing was
        // saved, the default false skips the request.
        if(isGameAgree){
            lorreRel.graphQLRequest.setAgree(lorreRel.projectId, true, true, new DiscardResultCallback(this));
        }
        } catch (Exception e){
            LorreRelLog.e("setAgree error", e);
        }

        try {
            // Links the current device id to the userId, provider and email passed in at
            // construction.
            lorreRel.graphQLRequest.updateLinking(lorreRel.projectId, lorreRel.setting.getDeviceId(), userId, provider, email, new UpdateLinkingCallback(this));
        }catch (Exception e){
            LorreRelLog.e("updateLinking error", e);
        }

        // Success carries an empty string; the guest and linked-account listeners shown here
        // ignore it and return the device id instead.
        callback.onSuccess("");
    }

    @Override
    public void onFailure(LorreRelError error) {
        // Every failure clears the pending login, but the pending link marker is left as it is.
        lorreRel.setting.setPendingLogin("");

        LorreRelLog.w("Login Error = " + error.getCode());

        // On 408 the error message is stored as the session token, then a dialog opens with the
        // custom builder when one is set, else a new ThemeBuilder; SignInRetryCallback gets this
        // handler with all its sign-in arguments.
        if(error.getCode() == 408){
            lorreRel.setting.setSessionToken(error.getMessage());

            lorreRel.showVoidDialog(activity, lorreRel.voidBuilder != null ? lorreRel.voidBuilder : new ThemeBuilder(), new SignInRetryCallback(this));
        } else if(error.getCode() == 409) {
            String s = error.getMessage();
            JSONObject resultObj = null;
            try {
                resultObj = new JSONObject(s);
            } catch (JSONException e) {
                LorreRelLog.e("json parse error");
            }

            // The caller receives the original error whether or not the message parsed as JSON.
            callback.onFailure(error);
        } else if(error.getCode() == 420){ //GDPR 동의팝업
            // On 420 the message is a JSON object; optString and optBoolean turn a missing field
            // into an empty string or false.
            String s = error.getMessage();
            JSONObject resultObj = null;
            try {
                resultObj = new JSONObject(s);
            } catch (JSONException e) {
                LorreRelLog.e("json parse error");
            }

            String url = resultObj.optString("url");
            boolean eu = resultObj.optBoolean("eu");
            String country = resultObj.optString("country");
            String remoteip = resultObj.optString("remoteip");
            String memberid = resultObj.optString("memberid");
            String token = resultObj.optString("token");
            String language = LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext());
            // The base address comes from the bundled resource unless preferences hold a non-empty
            // saved value, which takes precedence.
            String defaultDashApi = lorreRel.applicationContext.getResources().getString(LorreRelStrings.default_dashapi);
            String dahsapi = LorreRelSharedPref.get(lorreRel.applicationContext, "name_gamepotdevice", "key_dashapi", "");

            if(!TextUtils.isEmpty(dahsapi)){
                defaultDashApi = dahsapi;
            }

            // Values are appended raw, without URL encoding; for example base B, url /p, projectId
            // 7, memberid 42, eu true, country DE, remoteip R and language en give
            // B/gdpr/p?projectid=7&memberid=42&eu=true&country=DE&remoteip=R&language=en.
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(defaultDashApi);
            urlBuilder.append("/gdpr");
            urlBuilder.append(url);
            urlBuilder.append("?");
            urlBuilder.append("projectid=");
            urlBuilder.append(lorreRel.projectId);
            urlBuilder.append("&");
            urlBuilder.append("memberid=");
            urlBuilder.append(memberid);
            urlBuilder.append("&");
            urlBuilder.append("eu=");
            urlBuilder.append(eu);
            urlBuilder.append("&");
            urlBuilder.append("country=");
            urlBuilder.append(country);
            urlBuilder.append("&");
            urlBuilder.append("remoteip=");
            urlBuilder.append(remoteip);
            urlBuilder.append("&");
            urlBuilder.append("language=");
            urlBuilder.append(language);

            LorreRelLog.v("GDPR URL = " + urlBuilder.toString());

            url = urlBuilder.toString();

            // The token from the 420 payload is stored as the session token before the dialog
            // opens.
            lorreRel.setting.setSessionToken(token);
            // The dialog gets the project id, the lowercased store name and the built URL;
            // PushCategoriesCallback, holding this handler, receives its result.
            GdprDialog dialog = new GdprDialog(activity, lorreRel.projectId, lorreRel.store.name()
                    .toLowerCase(Locale.ENGLISH), url, new PushCategoriesCallback(this));

            dialog.show();
        } else {
            callback.onFailure(error);
        }
    }
}
