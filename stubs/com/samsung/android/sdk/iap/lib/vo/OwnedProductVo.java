// Stand-in for Samsung IAP's OwnedProductVo, under the R8 names the SDK calls: g() item id, u() the purchase's JSON.
package com.samsung.android.sdk.iap.lib.vo;

public class OwnedProductVo {
    private final String json;

    public OwnedProductVo(String json) {
        this.json = json;
    }

    public String g() {
        return new PurchaseVo(json).g();
    }

    public String u() {
        return json;
    }
}
