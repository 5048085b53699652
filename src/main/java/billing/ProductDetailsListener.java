/*
 * Callback that receives a BillingResult together with a list of ProductDetails.
 */
package billing;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetailsResponse(com.android.billingclient.api.BillingResult result, List<com.android.billingclient.api.ProductDetails> productDetailsList);
}
