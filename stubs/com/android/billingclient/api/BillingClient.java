// Stand-in for Google Play Billing's BillingClient (the Play Store's billing service, not served on Maven Central): a small
// in-memory store selling the backend's items. A purchase flow answers USER_CANCELED unless a test's own call set the next one paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    /** The items the backend names: product id, title, price in won. */
    static final String[][] PRODUCTS = {{"gem_100", "Gem 100", "1200"}, {"gem_550", "Gem 550", "5900"}, {"starter_pack", "Starter pack", "3300"}};
    /** Bought and not yet consumed, for every client of this process (the account's purchases). */
    static final List<Purchase> owned = new ArrayList<>();
    private static int nextPurchaseResult = BillingResponseCode.USER_CANCELED;
    private static int nextConsumeResult = BillingResponseCode.OK;
    private static int orders;

    /** Test-facing: how the next purchase flow ends (OK = paid; afterwards it is USER_CANCELED again). */
    public static void setNextPurchaseResult(int responseCode) {
        nextPurchaseResult = responseCode;
    }

    /** Test-facing: how the next consume ends (afterwards it is OK again). */
    public static void setNextConsumeResult(int responseCode) {
        nextConsumeResult = responseCode;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Neither a listener nor enablePendingPurchases is required here, though Play Billing's
         * build() throws when either is missing.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Setup always answers OK here and onBillingServiceDisconnected is never called, where Play
     * Billing's connection can fail or drop.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        connected = true;
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return connected;
    }

    public void endConnection() {
        connected = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener detailsListener) {
        final List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            for (String[] p : PRODUCTS) {
                if (p[0].equals(product.productId)) {
                    details.add(new ProductDetails(p[0], product.productType, p[1], Long.parseLong(p[2]) * 1000000L));
                }
            }
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    /**
     * The product type is ignored, so every owned purchase comes back; like the other calls here
     * it does not check isReady().
     */
    public void queryPurchasesAsync(String productType, final PurchasesResponseListener purchasesListener) {
        final List<Purchase> purchases = new ArrayList<>(owned);
        handler.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails product = params.products.get(0).productDetails;
        for (Purchase p : owned) {
            if (p.g().contains(product.c())) {
                return new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "item already owned");
            }
        }
        // No purchase screen is shown: each flow takes the one-shot result from
        // setNextPurchaseResult, and only OK adds the product to owned.
        final int code = nextPurchaseResult;
        nextPurchaseResult = BillingResponseCode.USER_CANCELED;
        final List<Purchase> purchases = new ArrayList<>();
        if (code == BillingResponseCode.OK) {
            orders++;
            purchases.add(new Purchase("GPA.0000-" + orders, activity.getPackageName(), product.c(), "token-" + orders));
            owned.addAll(purchases);
        }
        handler.post(() -> listener.onPurchasesUpdated(new BillingResult(code, ""), code == BillingResponseCode.OK ? purchases : null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
        int code = nextConsumeResult;
        nextConsumeResult = BillingResponseCode.OK;
        Purchase found = null;
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(params.purchaseToken)) {
                found = p;
            }
        }
        if (found == null) {
            code = BillingResponseCode.ITEM_NOT_OWNED;
        } else if (code == BillingResponseCode.OK) {
            owned.remove(found);
        }
        final BillingResult result = new BillingResult(code, "");
        handler.post(() -> consumeListener.onConsumeResponse(result, params.purchaseToken));
    }
}
