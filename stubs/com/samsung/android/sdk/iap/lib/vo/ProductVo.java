// Stand-in for Samsung IAP's ProductVo, under the R8 names the SDK calls: g() item id, h() name, k() type ("item" =
// consumable), j() price string, i() price, b() currency code, a() dump.
package com.samsung.android.sdk.iap.lib.vo;

public class ProductVo {
    private final String itemId;
    private final String itemName;
    private final Double itemPrice;

    public ProductVo(String itemId, String itemName, Double itemPrice) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
    }

    public String g() {
        return itemId;
    }

    public String h() {
        return itemName;
    }

    public String k() {
        return "item";
    }

    public String j() {
        return "₩" + String.format(java.util.Locale.US, "%,d", itemPrice.longValue());
    }

    public Double i() {
        return itemPrice;
    }

    public String b() {
        return "KRW";
    }

    public String a() {
        return "ItemId: " + itemId + ", ItemName: " + itemName + ", ItemPrice: " + itemPrice;
    }
}
