/*
 * Connects to Play billing as soon as it is built and turns the client's callbacks into calls on
 * one BillingUpdatesListener. The constructor starts the connection, and onBillingSetupFinished
 * stores its outcome; only an OK result tells the listener it may query. Purchases from the
 * purchase flow or from queryPurchases reach onPurchasesUpdated, and failures reach
 * onBillingError. destroy ends the connection and drops the client.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import billinglistener.PurchasesQueryListener;

/**
 * Wraps the Play billing client for GooglePurchaseManager: connects on creation, then reports setup,
 * purchase updates, billing errors and consumes to the BillingUpdatesListener. Receipts are verified by
 * the server, so the public key is not used here.
 */
public class BillingManager implements PurchasesListener, BillingResultListener {

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onBillingError(BillingResult billingResult);

        void onPurchasesUpdated(List<Purchase> purchases);

        void onConsumeFinished(Purchase purchase, BillingResult billingResult);
    }

    private final Activity activity;
    private final BillingUpdatesListener updatesListener;
    private BillingClient billingClient;
    /**
     * Holds -1 until the asynchronous setup reports back and again after a disconnect, so
     * getBillingClientResponseCode can tell not yet connected from a real result.
     */
    private int billingClientResponseCode = -1;

    public BillingManager(Activity activity, String base64PublicKey, BillingUpdatesListener updatesListener) {
        this.activity = activity;
        this.updatesListener = updatesListener;
        // Store-side purchase updates come back through this class's own onPurchasesUpdated, which
        // splits them into success and error for updatesListener.
        billingClient = BillingClient.newBuilder(activity).setListener(this::onPurchasesUpdated).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                BillingManager.this.onBillingSetupFinished(billingResult);
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the stored code is reset; nothing here reconnects, so the value stays -1
                // until a new connection is started.
                billingClientResponseCode = -1;
            }
        });
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        billingClientResponseCode = result.b();
        // With any result other than OK the listener hears nothing, and that code is left readable
        // through getBillingClientResponseCode.
        if (billingClientResponseCode == BillingClient.BillingResponseCode.OK) {
            updatesListener.onBillingClientSetupFinished();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.b() == BillingClient.BillingResponseCode.OK) {
            updatesListener.onPurchasesUpdated(purchases);
        } else {
            updatesListener.onBillingError(result);
        }
    }

    public int getBillingClientResponseCode() {
        return billingClientResponseCode;
    }

    public void queryProductDetailsAsync(List<String> productIds, String productType, ProductDetailsListener listener) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            // Every id gets the same productType, so ids of different types need separate calls;
            // all ids go out in one request.
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                listener::onProductDetailsResponse);
    }

    /**
     * Owned in-app purchases go to onPurchasesUpdated, as if they had just been bought.
     */
    public void queryPurchases() {
        queryOwnedPurchases((result, purchases) -> {
            // Results other than OK are dropped here and never reach onBillingError.
            if (result.b() == BillingClient.BillingResponseCode.OK) {
                updatesListener.onPurchasesUpdated(purchases);
            }
        });
    }

    public void queryOwnedPurchases(PurchasesQueryListener listener) {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, listener::onQueryPurchasesResponse);
    }

    public void initiatePurchaseFlow(BillingFlowParams params) {
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        // Only a failure to launch is reported here; the outcome of the purchase itself arrives
        // later through onPurchasesUpdated.
        if (result.b() != BillingClient.BillingResponseCode.OK) {
            updatesListener.onBillingError(result);
        }
    }

    public void consumeAsync(final Purchase purchase) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                (result, token) -> updatesListener.onConsumeFinished(purchase, result));
    }

    public void destroy() {
        // The null check makes a second destroy do nothing.
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }
}
