// Stand-in for ONE store's ProductDetail: one product, its price as a plain number string in won.
package com.gaa.sdk.iap;

public class ProductDetail {
    private final String productId;
    private final String type;
    private final String price;
    private final String title;

    ProductDetail(String productId, String type, String price, String title) {
        this.productId = productId;
        this.type = type;
        this.price = price;
        this.title = title;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This is always KRW here, while ONE store gives each product's own currency code.
     */
    public String getPriceCurrencyCode() {
        return "KRW";
    }

    @Override
    public String toString() {
        return "ProductDetail{" + productId + ", " + price + "}";
    }
}
