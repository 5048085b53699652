/*
 * Collects store products in a plain ArrayList and serializes them as one JSON array, built
 * element by element from PurchaseDetail.toJSON in list order. The public PurchaseDetail
 * constructors all chain into one private constructor. The two shorter ones fill description with
 * an empty string, and the first also fixes priceAmount at 0.0.
 */
package io.lorrerel.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The store's products as the game lists them (getPurchaseItems, onPurchaseDetailListSuccess).
 */
public class LorreRelPurchaseDetailList extends ArrayList<LorreRelPurchaseDetailList.PurchaseDetail> {

    /**
     * An empty list gives "[]". Otherwise the elements keep the list's order.
     */
    public String toJSONString() {
        JSONArray array = new JSONArray();
        for (PurchaseDetail detail : this) {
            array.put(detail.toJSON());
        }
        return array.toString();
    }

    /**
     * One product. price is the store's display text; priceAmount the number, 0 where the store gives
     * none.
     */
    public static class PurchaseDetail {
        private final String productId;
        private final String type;
        private final String price;
        private final double priceAmount;
        private final String currency;
        private final String title;
        private final String description;

        /**
         * The argument order here puts title before currency, the reverse of the other
         * constructors, so callers must match it.
         */
        public PurchaseDetail(String productId, String type, String price, String title, String currency) {
            this(productId, type, price, 0.0, currency, title, "");
        }

        public PurchaseDetail(String productId, String type, String price, double priceAmount, String currency, String title) {
            this(productId, type, price, priceAmount, currency, title, "");
        }

        /**
         * The Google form, with the price in micros.
         */
        public PurchaseDetail(String productId, String type, String price, long priceAmountMicros, String currency, String title, String description) {
            // The private constructor differs only in taking a double here, so a long argument
            // resolves to this one. The double division keeps fractions: 1990000 micros gives
            // 1.99, not 1.
            this(productId, type, price, priceAmountMicros / 1000000.0, currency, title, description);
        }

        private PurchaseDetail(String productId, String type, String price, double priceAmount, String currency, String title, String description) {
            this.productId = productId;
            this.type = type;
            this.price = price;
            this.priceAmount = priceAmount;
            this.currency = currency;
            this.title = title;
            this.description = description;
        }

        public String getProductId() {
            return productId;
        }

        public String getType() {
            return type;
        }

        /**
         * A null String field is omitted rather than written as null. A NaN or infinite
         * priceAmount makes put throw; that is caught and logged, and only the keys put before it
         * remain.
         */
        JSONObject toJSON() {
            JSONObject json = new JSONObject();
            try {
                json.put("productId", productId);
                json.put("type", type);
                json.put("price", price);
                json.put("priceAmount", priceAmount);
                json.put("currency", currency);
                json.put("title", title);
                json.put("description", description);
            } catch (JSONException e) {
                LorreRelLog.e("toJSON error!", e);
            }
            return json;
        }

        @Override
        public String toString() {
            return toJSON().toString();
        }
    }
}
