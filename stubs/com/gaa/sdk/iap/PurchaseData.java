// Stand-in for ONE store's PurchaseData: one purchase, its original JSON and the store's signature of it.
package com.gaa.sdk.iap;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.PrivateKey;

public class PurchaseData {
    private final String orderId;
    private final String packageName;
    private final String productId;
    private final String purchaseToken;
    private final String developerPayload;
    private final String originalJson;
    private final String signature;

    PurchaseData(String orderId, String packageName, String productId, String purchaseToken, String developerPayload, PrivateKey key) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.developerPayload = developerPayload;
        try {
            this.originalJson = new JSONObject().put("orderId", orderId).put("packageName", packageName).put("productId", productId)
                    .put("purchaseToken", purchaseToken).put("developerPayload", developerPayload).put("purchaseState", 0).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.signature = PurchaseClient.sign(originalJson, key);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * This is fixed at 0 here, while ONE store reads the purchase state from the purchase itself.
     */
    public int getPurchaseState() {
        return 0;
    }

    /**
     * This is fixed at -1 here, while ONE store reads the recurring state from the purchase
     * itself.
     */
    public int getRecurringState() {
        return -1;
    }

    @Override
    public String toString() {
        return "PurchaseData: " + originalJson;
    }
}
