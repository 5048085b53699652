/*
 * Callback that receives a BillingResult together with the updated list of purchases.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List<Purchase> purchases);
}
