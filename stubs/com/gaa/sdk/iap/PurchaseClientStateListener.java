// Stand-in for ONE store's PurchaseClientStateListener: the end of the connection setup.
package com.gaa.sdk.iap;

public interface PurchaseClientStateListener {
    void onSetupFinished(IapResult iapResult);

    void onServiceDisconnected();
}
