// Stand-in for Samsung IAP's IapHelper (the Galaxy Store billing service, not served on Maven Central): a small in-memory
// store selling the backend's items. A payment answers error code 1 (cancelled) unless a test's own call set the next one paid.
package com.samsung.android.sdk.iap.lib.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.iap.lib.listener.OnConsumePurchasedItemsListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetProductsDetailsListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;
import com.samsung.android.sdk.iap.lib.vo.ProductVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

public class IapHelper {

    /** The items the backend names: item id, name, price in won. */
    static final String[][] PRODUCTS = {{"gem_100", "Gem 100", "1200"}, {"gem_550", "Gem 550", "5900"}, {"starter_pack", "Starter pack", "3300"}};
    /** Bought and not yet consumed: the purchases' JSON. */
    static final ArrayList<String> owned = new ArrayList<>();
    private static int nextPaymentResult = 1;
    private static int nextConsumeResult = 0;
    private static int orders;

    /** Test-facing: how the next payment ends (0 = paid; afterwards it is 1, cancelled, again). */
    public static void setNextPurchaseResult(int errorCode) {
        nextPaymentResult = errorCode;
    }

    /** Test-facing: the status of the next consume (afterwards it is 0 again). */
    public static void setNextConsumeResult(int status) {
        nextConsumeResult = status;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static IapHelper getInstance(Context context) {
        return new IapHelper();
    }

    public void setOperationMode(HelperDefine.OperationMode mode) {
    }

    /** An empty id list asks for every item. */
    public void getProductsDetails(String itemIds, final OnGetProductsDetailsListener listener) {
        final ArrayList<ProductVo> products = new ArrayList<>();
        for (String[] p : PRODUCTS) {
            if (itemIds.isEmpty() || Arrays.asList(itemIds.split(",")).contains(p[0])) {
                products.add(new ProductVo(p[0], p[1], Double.parseDouble(p[2])));
            }
        }
        handler.post(() -> listener.onGetProducts(new ErrorVo(0, ""), products));
    }

    public void getOwnedList(String productType, final OnGetOwnedListListener listener) {
        final ArrayList<OwnedProductVo> list = new ArrayList<>();
        for (String json : owned) {
            list.add(new OwnedProductVo(json));
        }
        handler.post(() -> listener.onGetOwnedProducts(new ErrorVo(0, ""), list));
    }

    public void startPayment(String itemId, String passThroughParam, final OnPaymentListener listener) {
        String[] product = null;
        for (String[] p : PRODUCTS) {
            if (p[0].equals(itemId)) {
                product = p;
            }
        }
        int code = product == null ? 9999 : nextPaymentResult;
        nextPaymentResult = 1;
        PurchaseVo purchase = null;
        if (code == 0) {
            orders++;
            try {
                String json = new JSONObject().put("itemId", itemId).put("itemName", product[1]).put("itemPrice", Double.parseDouble(product[2]))
                        .put("currencyCode", "KRW").put("orderId", "S-" + orders).put("purchaseId", "galaxy-purchase-" + orders)
                        .put("passThroughParam", passThroughParam).put("consumable", true).toString();
                owned.add(json);
                purchase = new PurchaseVo(json);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        final ErrorVo error = new ErrorVo(code, code == 0 ? "" : code == 1 ? "payment canceled" : "item not found");
        final PurchaseVo result = purchase;
        handler.post(() -> listener.onPayment(error, result));
    }

    /** purchaseIds are joined by commas. */
    public void consumePurchasedItems(String purchaseIds, final OnConsumePurchasedItemsListener listener) {
        final ArrayList<ConsumeVo> consumed = new ArrayList<>();
        for (String id : purchaseIds.split(",")) {
            String found = null;
            for (String json : owned) {
                if (new PurchaseVo(json).A().equals(id)) {
                    found = json;
                }
            }
            int status = found == null ? 1 : nextConsumeResult;
            nextConsumeResult = 0;
            if (status == 0) {
                owned.remove(found);
            }
            consumed.add(new ConsumeVo(status));
        }
        handler.post(() -> listener.onConsumePurchasedItems(new ErrorVo(0, ""), consumed));
    }
}
