// Stand-in for Samsung IAP's ConsumeVo, under the R8 name the SDK calls: a() status code (0 = consumed).
package com.samsung.android.sdk.iap.lib.vo;

public class ConsumeVo {
    private final int statusCode;

    public ConsumeVo(int statusCode) {
        this.statusCode = statusCode;
    }

    public int a() {
        return statusCode;
    }
}
