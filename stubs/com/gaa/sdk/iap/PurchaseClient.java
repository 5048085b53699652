// Stand-in for ONE store's PurchaseClient (the ONE store IAP service, not served on Maven Central): a small in-memory store
// selling the backend's items and signing each purchase with its own key (PUBLIC_KEY verifies it). A purchase flow answers
// code 1 (cancelled) unless a test's own call set the next one paid.
package com.gaa.sdk.iap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

public class PurchaseClient {

    /** The items the backend names: product id, title, price in won. */
    static final String[][] PRODUCTS = {{"gem_100", "Gem 100", "1200"}, {"gem_550", "Gem 550", "5900"}, {"starter_pack", "Starter pack", "3300"}};
    private static final KeyPair KEYS = keys();
    /** The base64 public key that verifies this store's purchase signatures (the developer console's key). */
    public static final String PUBLIC_KEY = Base64.encodeToString(KEYS.getPublic().getEncoded(), Base64.NO_WRAP);
    /** Bought and not yet consumed, for every client of this process. */
    static final List<PurchaseData> owned = new ArrayList<>();
    private static int nextPurchaseResult = 1;
    private static int nextConsumeResult = 0;
    private static int orders;

    /** Test-facing: how the next purchase flow ends (0 = paid; afterwards it is 1, cancelled, again). */
    public static void setNextPurchaseResult(int responseCode) {
        nextPurchaseResult = responseCode;
    }

    /** Test-facing: how the next consume ends (afterwards it is 0 again). */
    public static void setNextConsumeResult(int responseCode) {
        nextConsumeResult = responseCode;
    }

    private static KeyPair keys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private PurchaseClient(PurchasesUpdatedListener listener) {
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

        public Builder setBase64PublicKey(String publicKey) {
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient(listener);
        }
    }

    public void startConnection(final PurchaseClientStateListener stateListener) {
        handler.post(() -> stateListener.onSetupFinished(new IapResult(0, "")));
    }

    public void endConnection() {
    }

    public void launchUpdateOrInstallFlow(Activity activity, final IapResultListener resultListener) {
        handler.post(() -> resultListener.onResponse(new IapResult(0, "")));
    }

    public void queryProductDetailsAsync(ProductDetailsParams params, final ProductDetailsListener detailsListener) {
        final List<ProductDetail> details = new ArrayList<>();
        for (String id : params.productIds) {
            for (String[] p : PRODUCTS) {
                if (p[0].equals(id)) {
                    details.add(new ProductDetail(p[0], params.productType, p[2], p[1]));
                }
            }
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(new IapResult(0, ""), details));
    }

    public void queryPurchasesAsync(String productType, final QueryPurchasesListener purchasesListener) {
        final List<PurchaseData> purchases = "inapp".equals(productType) ? new ArrayList<>(owned) : new ArrayList<>();
        handler.post(() -> purchasesListener.onPurchasesResponse(new IapResult(0, ""), purchases));
    }

    public void launchPurchaseFlow(Activity activity, PurchaseFlowParams params) {
        int code = nextPurchaseResult;
        nextPurchaseResult = 1;
        boolean known = false;
        for (String[] p : PRODUCTS) {
            known |= p[0].equals(params.productId);
        }
        if (!known) {
            code = 4;
        }
        final IapResult result = new IapResult(code, code == 0 ? "" : code == 1 ? "user canceled" : "item unavailable");
        final List<PurchaseData> purchases = new ArrayList<>();
        if (code == 0) {
            orders++;
            purchases.add(new PurchaseData("ONE-" + orders, activity.getPackageName(), params.productId, "one-token-" + orders,
                    params.developerPayload, KEYS.getPrivate()));
            owned.addAll(purchases);
        }
        handler.post(() -> listener.onPurchasesUpdated(result, purchases));
    }

    public void consumeAsync(ConsumeParams params, final ConsumeListener consumeListener) {
        final PurchaseData purchase = params.purchaseData;
        int code = owned.contains(purchase) ? nextConsumeResult : 8;
        nextConsumeResult = 0;
        if (code == 0) {
            owned.remove(purchase);
        }
        final IapResult result = new IapResult(code, code == 0 ? "" : "consume failed");
        handler.post(() -> consumeListener.onConsumeResponse(result, purchase));
    }

    static String sign(String data, java.security.PrivateKey key) {
        try {
            Signature signature = Signature.getInstance("SHA512withRSA");
            signature.initSign(key);
            signature.update(data.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
