// Stand-in for Google Play Billing's Purchase, under the R8 names the SDK calls: a() order id, b() original JSON,
// d() purchase state, f() signature, g() product ids; getPurchaseToken() for the consume.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String orderId;
    private final String productId;
    private final String purchaseToken;
    private final String originalJson;

    Purchase(String orderId, String packageName, String productId, String purchaseToken) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId).put("packageName", packageName).put("productId", productId)
                    .put("purchaseToken", purchaseToken).put("purchaseState", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.originalJson = json.toString();
    }

    public String a() {
        return orderId;
    }

    public String b() {
        return originalJson;
    }

    public int d() {
        return PurchaseState.PURCHASED;
    }

    /**
     * The signature is fixed text built from the token, not one signed by Play, so it does not
     * verify against the app's key.
     */
    public String f() {
        return "standin-signature-" + purchaseToken;
    }

    public List<String> g() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
