// Stand-in for ONE store's QueryPurchasesListener: the answer to an owned-purchases query.
package com.gaa.sdk.iap;

import java.util.List;

public interface QueryPurchasesListener {
    void onPurchasesResponse(IapResult iapResult, List<PurchaseData> purchases);
}
