// Stand-in for the Naver login SDK's OAuthErrorCode.
package com.nhn.android.naverlogin.data;

/**
 * Only three of the SDK's codes.
 */
public enum OAuthErrorCode {
    NONE("none"),
    CLIENT_USER_CANCEL("user_cancel"),
    ERROR_NO_CATAGORIZED("error_no_catagorized");

    private final String code;

    OAuthErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
