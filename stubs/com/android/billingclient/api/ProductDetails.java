// Stand-in for Google Play Billing's ProductDetails, under the R8 names the SDK calls: a() description, b() one-time offer,
// c() product id, d() product type, f() title; the offer's a() formatted price, b() price in micros, c() currency code.
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final OneTimePurchaseOfferDetails offer;

    ProductDetails(String productId, String productType, String title, long priceMicros) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.offer = new OneTimePurchaseOfferDetails(priceMicros);
    }

    public String a() {
        return title;
    }

    public OneTimePurchaseOfferDetails b() {
        return offer;
    }

    public String c() {
        return productId;
    }

    public String d() {
        return productType;
    }

    public String f() {
        return title;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + productId + ", " + offer.a() + "}";
    }

    public static class OneTimePurchaseOfferDetails {
        private final long priceMicros;

        OneTimePurchaseOfferDetails(long priceMicros) {
            this.priceMicros = priceMicros;
        }

        public String a() {
            return "₩" + String.format(java.util.Locale.US, "%,d", priceMicros / 1000000L);
        }

        public long b() {
            return priceMicros;
        }

        public String c() {
            return "KRW";
        }
    }
}
