// Stand-in for Samsung IAP's ErrorVo, under the R8 names the SDK calls: getErrorCode() (0 = ok, 1 = cancelled), d() message,
// c() extra string, a() dump.
package com.samsung.android.sdk.iap.lib.vo;

public class ErrorVo {
    private final int errorCode;
    private final String errorString;

    public ErrorVo(int errorCode, String errorString) {
        this.errorCode = errorCode;
        this.errorString = errorString;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String d() {
        return errorString;
    }

    public String c() {
        return "";
    }

    public String a() {
        return "ErrorCode: " + errorCode + ", ErrorString: " + errorString;
    }
}
