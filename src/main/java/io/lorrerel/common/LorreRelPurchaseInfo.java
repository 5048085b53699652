/*
 * Carries one completed purchase from the billing code to the game as a JSON string. The
 * signature, raw receipt and uniqueId are fixed in the constructor. The order, product, price and
 * the game's ids are filled in afterwards through setters, so toJSONString reflects only the
 * setters already called. Any field left unset is missing from the output rather than written as
 * null.
 */
package io.lorrerel.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A finished store purchase as the game receives it (onPurchaseSuccess): the store's receipt and
 * signature, the order and product, and the game's own ids given at purchase time.
 */
public class LorreRelPurchaseInfo {
    private final String uniqueId;
    private final String signature;
    private final String originalJson;
    private String orderId;
    private String currency;
    private String productName;
    private String productId;
    private String price;
    private String serverId;
    private String playerId;
    private String etc;
    private String adjustKey;

    public LorreRelPurchaseInfo(String uniqueId, String signature, String originalJson) {
        this.uniqueId = uniqueId;
        this.signature = signature;
        this.originalJson = originalJson;
    }

    public String getProductId() {
        return productId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setEtc(String etc) {
        this.etc = etc;
    }

    public void setAdjustKey(String adjustKey) {
        this.adjustKey = adjustKey;
    }

    /**
     * Every value is a String, so org.json drops any that is null. All twelve keys appear only
     * when every field has been set.
     */
    public String toJSONString() {
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId);
            json.put("orderId", orderId);
            json.put("productName", productName);
            json.put("price", price);
            json.put("currency", currency);
            json.put("uniqueId", uniqueId);
            json.put("serverId", serverId);
            json.put("playerId", playerId);
            json.put("etc", etc);
            json.put("signature", signature);
            // The key differs from the field name: the raw receipt is written as originalJSONData.
            json.put("originalJSONData", originalJson);
            json.put("adjustKey", adjustKey);
        } catch (JSONException e) {
            LorreRelLog.e("toJSONString error!", e);
        }
        return json.toString();
    }

    @Override
    public String toString() {
        // Prefixes the class name to the same JSON, so a log line shows the signature and receipt
        // in full.
        return "LorreRelPurchaseInfo" + toJSONString();
    }
}
