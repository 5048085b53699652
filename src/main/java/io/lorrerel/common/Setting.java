/*
 * Keeps session and user settings in memory, such as ids, the server URL, language, country,
 * nickname, push and purchase switches, consent data and linked items, behind plain getters and
 * setters. getAgreeGdpr alone has logic: it takes the agree info first, then the GDPR value saved
 * in shared preferences, then the list set here.
 */
package io.lorrerel.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Setting {
    /**
     * String fields start as "" and the switches as true, so their getters never return null
     * before a setter runs unless null is set.
     */
    private String appId = "";
    private String deviceId = "";
    private String sessionToken = "";
    private String serverUrl = "";
    /**
     * Starts as an empty list and is the last fallback of getAgreeGdpr.
     */
    private List<String> gdprAgreeList = new ArrayList<>();
    private LorreRelAgreeInfo agreeInfo = null;

    /**
     * Stays null until setItemList is called.
     */
    private List<LinkingsQuery.Edge> itemList = null;

    private String languageCode = "";
    private String nickname = "";
    private String countryCode = "";
    private boolean purchaseEnabled = true;
    private String fcmToken = "";
    private boolean pushEnabled = true;
    private String userEmail = "";
    private boolean marketingAgreed = true;
    private JSONObject extraInfo = null;
    private String pendingLogin = "";
    private String pendingLink = "";

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getServerUrl(){
        return serverUrl;
    }

    public void setServerUrl(String url){
        serverUrl = url;
    }

    public List<String> getAgreeGdpr() {
        // Prefers the agree info, then the saved GDPR info, then the list set here
        if(agreeInfo != null){
            // When agree info is set, it wins even if a value is also saved.
            return agreeInfo.getAgreeGDPR();
        }

        try
        {
            // The saved value is a JSON object whose "agreeGDPR" holds comma-separated entries.
            // When nothing is saved, the default "{}" has no such key, so optString gives an empty
            // string and split gives a one-element list. This branch therefore returns only when
            // the key is present; otherwise gdprAgreeList is used.
            String saved = LorreRelSharedPref.get(LorreRel.getInstance().getApplicationContext(), "name_gamepotdevice", "key_gdpr_checked_info", "{}");
            JSONObject inst_info = new JSONObject(saved);
            // For a saved {"agreeGDPR":"a,b"}, this gives [a, b]. A saved empty string gives a
            // list holding one empty string.
            ArrayList<String> agreeGDPR = new ArrayList<String>(Arrays.asList(inst_info.optString("agreeGDPR").split(",")));
            if(inst_info.has("agreeGDPR")) return agreeGDPR;
        } catch(JSONException e){
            // A saved value that is not valid JSON ends up here and falls back to gdprAgreeList.
            e.printStackTrace();
        }

        return gdprAgreeList;
    }
    /**
     * The list is kept as given; a null passed here is what getAgreeGdpr later returns in the
     * fallback case.
     */
    public void setGdprAgreeList(List<String> agreeGDPR) {
        gdprAgreeList = agreeGDPR;
    }
    public void setAgreeInfo(final LorreRelAgreeInfo lorreRelAgreeInfo){
        agreeInfo = lorreRelAgreeInfo;
    }

    public LorreRelAgreeInfo getAgreeInfo() {
        return agreeInfo;
    }

    public List<LinkingsQuery.Edge> getItemList() {
        return itemList;
    }

    public void setItemList(List<LinkingsQuery.Edge> itemlist) {
        this.itemList = itemlist;
    }

    public void setLanguageCode(String language) {
        this.languageCode = language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setPendingLogin(String provider) {
        pendingLogin = provider;
    }

    public void setPendingLink(String provider) {
        pendingLink = provider;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }


    public boolean isPurchaseEnabled() {
        return purchaseEnabled;
    }

    public void setPurchaseEnabled(boolean purchaseable) {
        this.purchaseEnabled = purchaseable;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushable) {
        this.pushEnabled = pushable;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setMarketingAgreed(boolean agreed) {
        this.marketingAgreed = agreed;
    }

    public boolean isMarketingAgreed() {
        return marketingAgreed;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setExtraInfo(JSONObject info) {
        this.extraInfo = info;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }
}
