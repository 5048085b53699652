// Stand-in for Samsung IAP's PurchaseVo, read from the purchase's JSON, under the R8 names the SDK calls: g() item id,
// h() name, i() price, b() currency, e() consumable, w() JSON (receipt), x() pass-through param, y() order id, A() purchase id, a() dump.
package com.samsung.android.sdk.iap.lib.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseVo {
    private final String json;
    private final JSONObject object;

    public PurchaseVo(String json) {
        this.json = json;
        try {
            this.object = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String g() {
        return object.optString("itemId");
    }

    public String h() {
        return object.optString("itemName");
    }

    public Double i() {
        return object.optDouble("itemPrice");
    }

    public String b() {
        return object.optString("currencyCode");
    }

    public boolean e() {
        return object.optBoolean("consumable");
    }

    public String w() {
        return json;
    }

    public String x() {
        return object.optString("passThroughParam");
    }

    public String y() {
        return object.optString("orderId");
    }

    public String A() {
        return object.optString("purchaseId");
    }

    public String a() {
        return json;
    }
}
