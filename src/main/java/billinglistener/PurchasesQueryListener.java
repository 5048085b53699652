package billinglistener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives the owned, not yet consumed purchases that BillingManager.queryOwnedPurchases finds.
 */
public interface PurchasesQueryListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
