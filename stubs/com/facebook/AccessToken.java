// Stand-in for the Facebook SDK's AccessToken: the current token is set by a successful login (for the user
// LoginManager.nextUser gave, which may carry an "expires" time in ms) and cleared by logOut.
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {
    private static AccessToken current;
    final JSONObject user;

    AccessToken(JSONObject user) {
        this.user = user;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public static AccessToken forUser(JSONObject user) {
        return new AccessToken(user);
    }

    public boolean isExpired() {
        return user.optLong("expires", Long.MAX_VALUE) < System.currentTimeMillis();
    }

    public String getToken() {
        return user.optString("token", "token-" + user.optString("id"));
    }
}
