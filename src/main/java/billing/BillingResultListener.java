/*
 * Callback that receives the BillingResult when billing setup finishes.
 */
package billing;

public interface BillingResultListener {
    void onBillingSetupFinished(com.android.billingclient.api.BillingResult result);
}
