/*
 * Holds one signed-in user's profile fields as non-null strings plus an optional raw JSON object,
 * and turns them into JSON or a readable string. The five-argument constructor fills most fields,
 * and memberid and token can be set later. getKakaoRawData returns an empty object when none was
 * stored, so toJSONString and toString can both call it without a null check.
 */
package io.lorrerel.channel;

import android.text.TextUtils;

import io.lorrerel.common.LorreRelLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelUserInfo
{
    /**
     * Every string field starts as "" so the getters return non-null values unless a setter is
     * later given null.
     */
    private String memberid = "";
    private String userid = "";
    private String name = "";
    private String profileUrl = "";
    private String token = "";
    private String email = "";

    /**
     * The only field that may stay null; all reads in this class go through getKakaoRawData.
     */
    private JSONObject kakaoRawData;

    public LorreRelUserInfo(){}

    /**
     * A null or empty argument keeps the "" default instead of overwriting it; for example, a null
     * userid leaves getUserId() returning "". memberid is not a parameter and stays "" until
     * setMemberid is called.
     */
    public LorreRelUserInfo(String userid, String name, String profileUrl, String email , String token)
    {
        if(!TextUtils.isEmpty(userid))
            this.userid = userid;

        if(!TextUtils.isEmpty(name))
            this.name = name;

        if(!TextUtils.isEmpty(profileUrl))
            this.profileUrl = profileUrl;

        if(!TextUtils.isEmpty(email))
            this.email =  email;

        if(!TextUtils.isEmpty(token))
            this.token = token;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getUserId() { return userid; }

    public String getName() {
        return name;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    /**
     * When nothing is stored, each call builds a new empty object, so changes made to the returned
     * object are not kept.
     */
    public JSONObject getKakaoRawData(){
        if(kakaoRawData == null)
            return new JSONObject();
        return kakaoRawData;
    }

    /**
     * Stores the value as given, null included, unlike the constructor's empty-string guard.
     */
    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setKakaoRawData(JSONObject kakaoRawData) {
        this.kakaoRawData = kakaoRawData;
    }

    public String toJSONString()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("memberid", memberid);
            jsonObject.put("userid", userid);
            jsonObject.put("name", name);
            jsonObject.put("profileUrl", profileUrl);
            jsonObject.put("token", token);
            jsonObject.put("email", email);
            // The raw data goes in as its string form, so it appears as a nested JSON string ("{}"
            // when unset), not as an object.
            jsonObject.put("kakaorawdata", getKakaoRawData().toString());
        }
        catch(JSONException e)
        {
            // On failure, the object with whatever keys were already put is still serialized and
            // returned.
            LorreRelLog.e("userinfo toJSONString fail!", e);
        }
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        return "userinfo{" +"memberid='" + memberid + '\''+
                ", userid='" + userid + '\''+
                ", name='" + name + '\''+
                ", profileUrl='" + profileUrl + '\''+
                ", token='" + token + '\''+
                ", email='" + email + '\''+
                ", kakaorawdata='" + getKakaoRawData().toString() + '\''+
                '}';
    }
}
