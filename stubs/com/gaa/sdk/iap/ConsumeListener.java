// Stand-in for ONE store's ConsumeListener: the answer to a consume.
package com.gaa.sdk.iap;

public interface ConsumeListener {
    void onConsumeResponse(IapResult iapResult, PurchaseData purchaseData);
}
