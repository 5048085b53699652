/*
 * Declares what a platform bridge must offer: start-up, login state and logout, user and purchase
 * reporting, server, debug mode and callback setup, forwarding Android activity results, and
 * reading purchase details.
 */
package io.lorrerel.common;

import android.content.Intent;

public interface LorreRelBridge {

    void onStart();

    boolean isLoggedIn();
    void logout();

    void setUser(String credential, String userId);
    void purchase2(String productId, String unitPrice, String currency, String userData, String transactionId);

    void setServerUrl(String serverUrl);
    void setDebugMode(boolean debugMode);
    void setCallback(LorreRelCallback<LorreRelPurchaseDetailList> lorreRelCallback);
    void setListener2(CancellableCallback purchaseListener);
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    LorreRelPurchaseDetailList getPurchaseDetails();
}
