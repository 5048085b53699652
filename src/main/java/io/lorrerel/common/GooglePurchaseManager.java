/*
 * Drives Google Play in-app purchases for LorreRel. setCallback, or the billing-client setup
 * callback, loads product details into inventory and sets ready. purchase2 or setUser then runs
 * startPurchase, which consumes any owned purchase with the same id, or saves extra data under
 * "iap_" plus the id and launches the billing flow. PurchaseUpdateListener passes each PURCHASED
 * result to consumePurchase, which reports it to the LorreRel server and consumes it once the
 * server accepts. onConsumeFinished builds the result in sendChargeInfo and clears the saved extra
 * data; results go to voidedListener on the voided route, otherwise to listener.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import billing.BillingManager;
import billing.ProductDetailsListener;
import billinglistener.PurchasesQueryListener;

public class GooglePurchaseManager implements LorreRelBridge {
    /**
     * Prefix of the shared-preference key that holds a purchase's extra data: pid "gem100" gives
     * "iap_gem100", written in startPurchase, read in consumePurchase and sendChargeInfo, and
     * removed after a successful consume.
     */
    private final String prefix = "iap_";
    /**
     * Set only after a product-details query returns OK with a non-null list; startPurchase
     * refuses to run until then.
     */
    private boolean ready = false;
    /**
     * Set while a purchase is in progress and cleared on failure or when a consume finishes;
     * isLoggedIn returns it and setDebugMode writes it directly.
     */
    private boolean isBilling = false;

    private Activity activity;
    private CancellableCallback voidedListener;
    private CancellableCallback listener;
    /**
     * Product details from the last successful query, replaced as a whole rather than merged, and
     * searched by id for price, currency, title and the details passed to the billing flow.
     */
    private List<ProductDetails> inventory;

    private final PurchaseUpdateListener purchaseListener;

    /**
     * Non-empty only on the setUser route; it selects voidedListener over listener in
     * startPurchase, onBillingError and onConsumeFinished, and is saved as the extra so later
     * steps can route the same way.
     */
    private String voidedId;
    private BillingManager billingManager;
    /**
     * Carries a server 405 error across the asynchronous consume so sendChargeInfo reports it
     * instead of success, then clears it.
     */
    private LorreRelError pendingError;

    public GooglePurchaseManager(Activity activity, String playKey, CancellableCallback listener) {
        this.activity = activity;
        this.listener = listener;
        this.purchaseListener = new PurchaseUpdateListener();
        // purchaseListener is handed to BillingManager, so setup, errors, purchase updates and
        // consume results all come back through PurchaseUpdateListener.
        billingManager = new BillingManager(activity, playKey, purchaseListener);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
    }

    @Override
    public void onStart() {
        LorreRelLog.d("onDestroy");

        billingManager.destroy();
    }

    /**
     * Reports a purchase to the LorreRel server before consuming it, rebuilding the extra data
     * saved at purchase start; the stored string, or "" when none is stored, is parsed by
     * PurchaseExtraData.
     */
    private void consumePurchase(final Purchase p) {
        LorreRelLog.d("purchase - " + p.b());
        LorreRelLog.d("signature - " + p.f());

        Context mContext = LorreRel.getInstance().getApplicationContext();

        // Only the first entry of p.g() is used, both for the preference key and for the inventory
        // match and server call below.
        String id = p.g().get(0);
        String key = prefix + id;

        String purchaseExtra = LorreRelSharedPref.get(mContext, "name_gamepotcommon", key, "");
        final PurchaseExtraData extraData = new PurchaseExtraData(purchaseExtra);

        LorreRelLog.d("getUniqueId : " + extraData.getUniqueId());
        LorreRelLog.d("getServerId : " +  extraData.getServerId());
        LorreRelLog.d("getPlayerId : " +  extraData.getPlayerId());
        LorreRelLog.d("getEtc: " + extraData.getEtc());
        LorreRelLog.d("getVoidedId : " + extraData.getExtra());

        //신규로 취합한 데이터
        String storeCode = "";
        double priceMicros = 0;

        // When the id is missing from inventory, the server call still goes ahead with an empty
        // currency and 0 micros; the miss is logged and also sent as a custom log.
        boolean found = false;
        try {
            LorreRelPurchaseDetailList list = getPurchaseDetails();
            if (list != null && inventory != null) {
                for (ProductDetails d : inventory) {
                    if (d.c().equals(p.g().get(0))) {
                        found = true;
                        storeCode = d.b().c();
                        priceMicros = d.b().b();
                        break;
                    }
                }
            }

            if(!found) {
                try {
                    LorreRelLog.e( "[doPurchase] Not found in inventory");
                    LogSender.sendCustomLog("billing-google", "[doPurchase] Not found in inventory");
                } catch (Exception ex) {
                    LorreRelLog.e("[doPurchase] Not found in inventory");
                }
            }
        } catch (Exception ex) {
            LorreRelLog.e("doPurchase error", ex);

            try {
                LogSender.sendCustomLog("billing-google", "[doPurchase] error - " + ex.getMessage());
            } catch (Exception ex2) {
                LorreRelLog.e("[doPurchase] error - " + ex2.getMessage());
            }
        }

        // Copied into finals because the anonymous callback can capture only effectively final
        // locals, and storeCode and priceMicros are reassigned above.
        final String code = storeCode;
        final double micros = priceMicros;

        final LorreRelCallback callback = new LorreRelCallback<String>() {
            @Override
            public void onSuccess(String res) {
                // The server accepted the purchase, so it is consumed; the caller hears of it only
                // later, from onConsumeFinished through sendChargeInfo.
                billingManager.consumeAsync(p);
            }

            @Override
            public void onFailure(LorreRelError error) {
                // For 405 the purchase is consumed anyway, but the error is held in pendingError
                // so sendChargeInfo reports failure instead of success once the consume completes.
                if (error.getCode() == 405) {
                    LorreRelLog.w("provide item was failed in server. Consume the purchase in client because of processing it in server.");

                    pendingError = new LorreRelError(error.getCode(), error.getMessage());
                    billingManager.consumeAsync(p);
                } else {
                    // Other errors report at once without consuming, routed by the saved extra
                    // rather than the current voidedId field.
                    if (!TextUtils.isEmpty(extraData.getExtra())) {
                        if (voidedListener != null) {
                            voidedListener.onFailure(error);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailure(error);
                        }
                    }
                    isBilling = false;
                }
            }
        };

        // The saved extra, not voidedId, chooses the server call, so a purchase started through
        // setUser still goes to doPurchaseVoided even if purchase2 has since cleared voidedId.
        if (!TextUtils.isEmpty(extraData.getExtra())) {
            LorreRel.getInstance().doPurchaseVoided(StoreType.GOOGLE,
                    extraData.getExtra(), extraData.getUniqueId(),
                    p.f(), p.g().get(0),
                    p.b(),
                    "",
                    code,
                    micros,
                    7,
                    extraData.toJsonString(),
                    callback);
        } else {
            LorreRel.getInstance().doPurchase(StoreType.GOOGLE,
                    extraData.getUniqueId(), //unique id
                    p.f(),
                    p.g().get(0), // product id
                    p.b(),
                    "",
                    code,
                    micros, // price_micros
                    7,
                    extraData.toJsonString(),
                    callback);
        }
    }

    /**
     * Builds the LorreRelPurchaseInfo returned after a successful consume, taking currency, title
     * and price from inventory and the ids and etc from the saved extra data; it must run before
     * onConsumeFinished removes that entry.
     */
    private void sendChargeInfo(final Purchase p) {
        String storeCode = "";
        String title = "";
        long priceMicros = 0;

        try {
            LorreRelPurchaseDetailList list = getPurchaseDetails();
            if (list != null && inventory != null) {
                for (ProductDetails d : inventory) {
                    if (d.c().equals(p.g().get(0))) {
                        storeCode = d.b().c();
                        title = d.f();
                        priceMicros = d.b().b();
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            LorreRelLog.e("sendChargeInfo error", ex);
        }

        String purchaseExtra = LorreRelSharedPref.get(LorreRel.getInstance().getApplicationContext(),
                "name_gamepotcommon",
                prefix + p.g().get(0), "");

        PurchaseExtraData extraData = new PurchaseExtraData(purchaseExtra);
        LorreRelPurchaseInfo item = new LorreRelPurchaseInfo(extraData.getUniqueId(), p.f(), p.b());
        item.setOrderId(p.a()); // 주문번호 저장

        item.setCurrency(storeCode);
        item.setProductName(title);
        item.setProductId(p.g().get(0));

        // Micros become a decimal string with up to six fraction digits and no trailing zeros:
        // 1990000 gives "1.99" and 1000000 gives "1". A value of 0, including a product missing
        // from inventory, leaves the price unset.
        if (priceMicros != 0) {
            double amount = priceMicros / 1000000.0;
            DecimalFormat df = new DecimalFormat("#.######");
            item.setPrice(df.format(amount));
        }

        item.setServerId(extraData.getServerId());
        item.setPlayerId(extraData.getPlayerId());
        item.setEtc(extraData.getEtc());

        // A held 405 error takes precedence over success and is cleared once delivered, so it
        // affects only this one result.
        if (!TextUtils.isEmpty(extraData.getExtra())) {
            if (voidedListener != null) {
                if (this.pendingError != null) {
                    voidedListener.onFailure(this.pendingError);
                    this.pendingError = null;
                } else {
                    voidedListener.onSuccess(item);
                }
            }
        } else {
            if (listener != null) {
                if (this.pendingError != null) {
                    listener.onFailure(this.pendingError);
                    this.pendingError = null;
                } else {
                    listener.onSuccess(item);
                }
            }
        }
    }

    @Override
    public LorreRelPurchaseDetailList getPurchaseDetails() {
        if (!ready) {
            LorreRelLog.w("google store is not standby yet. return will null");
        }

        LorreRelPurchaseDetailList list = new LorreRelPurchaseDetailList();
        try {
            if (inventory != null) {
                LorreRelLog.i("inventory - " + inventory.toString());
                for (ProductDetails d : inventory) {
                    list.add(new LorreRelPurchaseDetailList.PurchaseDetail(d.c(), d.d(), d.b().a(),
                            d.b().b(), d.b().c(), d.f(), d.a()));
                }
            }
        } catch (Exception ex) {
            LorreRelLog.e("getDetails error occurs", ex);
        }

        return list;
    }

    /**
     * Shared by purchase2 and setUser, which set voidedId first. It fails with 5005 when not
     * ready, when inventory is empty or when pid is absent from inventory, and with 5000 if
     * starting the owned-purchase query throws.
     */
    private void startPurchase(final String pid, final String server,
                               final String player, final String etc, final String extra) {

        LorreRelLog.d("purchaseInternal - " + pid + ", " + server + ", isBilling = " + isBilling +
                ", voidedId = " + voidedId);

        if (!ready) {
            LorreRelLog.w("google store is not standby yet. ignore");

            // Nothing has been saved yet at this point, so failures are routed by voidedId.
            if (!TextUtils.isEmpty(voidedId)) {
                if (voidedListener != null) {
                    voidedListener.onFailure(new LorreRelError(5005,
                        LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.purchaseNotReady)));
                }
            } else {
                if (listener != null) {
                    listener.onFailure(new LorreRelError(5005,
                            LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.purchaseNotReady)));
                }
            }

            return;
        }

        if (inventory == null || inventory.isEmpty()) {
            LorreRelLog.w("inventory is null or empty. ignore");

            // Routed like the !ready branch above: the voided route reports to voidedListener.
            CancellableCallback failed = TextUtils.isEmpty(voidedId) ? listener : voidedListener;
            if (failed != null) {
                failed.onFailure(new LorreRelError(5005,
                        LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.purchaseNotReady)));
            }

            return;
        }

        try {
            // Owned purchases are checked first: a leftover purchase with the same id is consumed
            // instead of starting a new flow, and only the first match is handled before
            // returning.
            billingManager.queryOwnedPurchases(new PurchasesQueryListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                    if (purchases != null) {
                        for (Purchase purchase : purchases) {
                            boolean isContained = false;
                            LorreRelLog.d("remain purchase - " + purchase);
                            if (pid.equals(purchase.g().get(0))) {
                                LorreRelLog.d("found remained purchase! try to consume");
                                consumePurchase(purchase);
                                isContained = true;
                            }

                            if (isContained) {
                                isBilling = true;
                                return;
                            }
                        }
                    }

                    isBilling = true;
                    LorreRelLog.d("don't have remain purchase. try new flow.");

                    // The extra is saved under "iap_" plus pid before the flow starts, because the
                    // result arrives later in onPurchasesUpdated and consumePurchase reads it back
                    // by the purchased id; voidedId is stored as the extra so the routes stay
                    // apart.
                    String purchaseExtra = new PurchaseExtraData(server, player, etc, extra)
                            .setExtra(voidedId)
                            .serialize();

                    LorreRelLog.d("LorreRelPurchaseExtraBuilder built value - " + purchaseExtra);
                    LorreRelSharedPref.set(LorreRel.getInstance().getApplicationContext(),
                            "name_gamepotcommon",
                            prefix + pid,
                            purchaseExtra);

                    // pid can still be missing from a non-empty inventory, so it is looked up
                    // again here; the extra data has already been saved by then.
                    ProductDetails skuDetail = null;
                    for (ProductDetails sd: inventory) {
                        if (sd.c().equals(pid)) {
                            skuDetail = sd;
                            break;
                        }
                    }

                    if (skuDetail == null) {
                        CancellableCallback failed = TextUtils.isEmpty(voidedId) ? listener : voidedListener;
                        if (failed != null) {
                            failed.onFailure(new LorreRelError(5005,
                                    LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.purchaseNotReady)));
                        }

                        LorreRelLog.w("Not found SkuDetails. ignore");
                        return;
                    }

                    // The matched details are wrapped, as the only entry, in an immutable list for
                    // the flow parameters; the outcome arrives through PurchaseUpdateListener.
                    com.google.common.collect.ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = com.google.common.collect.ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams
                                    .a()
                                    .b(skuDetail)
                                    .a()
                    );

                    BillingFlowParams billingFlowParams = BillingFlowParams
                            .a()
                            .b(productDetailsParamsList)
                            .a();

                    billingManager.initiatePurchaseFlow(billingFlowParams);
                }
            });
        } catch (Exception ex) {
            LorreRelLog.e("purchase error", ex);

            // Exceptions while starting the query report 5000 with the purchaseFailed text instead
            // of 5005, routed by voidedId.
            if (!TextUtils.isEmpty(voidedId)) {
                if (voidedListener == null)
                    return;

                voidedListener.onFailure(new LorreRelError(5000,
                        LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.purchaseFailed)));
            } else {
                if (listener == null)
                    return;

                listener.onFailure(new LorreRelError(5000,
                        LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.purchaseFailed)));
            }
        }
    }

    @Override
    public void setUser(String uniqueId, String storeKey) {
        // Storing uniqueId in voidedId before startPurchase sends this purchase's results to
        // voidedListener; storeKey serves as the product id, and server, player and etc are empty.
        this.voidedId = uniqueId;
        startPurchase(storeKey, "", "", "", "");
    }

    @Override
    public boolean isLoggedIn() {
        return isBilling;
    }

    @Override
    public void setListener2(CancellableCallback listener) {
        this.voidedListener = listener;
    }

    @Override
    public void setDebugMode(boolean isDebug) {
        this.isBilling = isDebug;
    }

    @Override
    public void logout() {
        // queryPurchases is requested only while the billing client reports response code OK.
        if (billingManager != null && billingManager.getBillingClientResponseCode() == BillingClient.BillingResponseCode.OK)
            billingManager.queryPurchases();
    }

    @Override
    public void purchase2(String pid, String server, String player, String etc, String extra) {
        // Clearing voidedId routes this purchase's results to listener, even if setUser ran
        // earlier.
        voidedId = "";
        startPurchase(pid, server, player, etc, extra);
    }

    @Override
    public void setCallback(final LorreRelCallback callback) {
        LorreRelLog.d("getDetailsAsync");

        if (callback == null) {
            LorreRelLog.e("listener is required.");
            return;
        }

        if (billingManager == null) {
            callback.onFailure(new LorreRelError(-90, "billingManager is null"));
            return;
        }

        try {
            if (!LorreRel.getInstance().isReady()) {
                callback.onFailure(new LorreRelError(-91, "LorreRel is not ready."));
                return;
            }

            if (LorreRel.getInstance().initializeData == null) {
                callback.onFailure(new LorreRelError(-92, "initializeData is null."));
                return;
            }

            if (LorreRel.getInstance().initializeData.getInitializeV2() == null) {
                callback.onFailure(new LorreRelError(-93, "initializeData.initializeV2() is null."));
                return;
            }

            if (LorreRel.getInstance().initializeData.getInitializeV2().getItemlist() == null) {
                callback.onFailure(new LorreRelError(-94, "initializeData.initializeV2().itemlist() is null."));
                return;
            }

            if (LorreRel.getInstance().initializeData.getInitializeV2().getItemlist().getGoogle() == null) {
                callback.onFailure(new LorreRelError(-95, "initializeData.initializeV2().itemlist().google() is null."));
                return;
            }

            // The query uses the store item ids of the Google items from the initialize data, in
            // order and with duplicates kept.
            List<String> skuList = new ArrayList<>();
            for (InitializeV2Query.Google google : LorreRel.getInstance().initializeData.getInitializeV2().getItemlist().getGoogle()) {
                skuList.add(google.getStoreItemId());
            }

            LorreRelLog.d("skuList - " + skuList.toString());

            if (skuList.isEmpty()) {
                callback.onFailure(new LorreRelError(-96, "skuList is empty."));
                return;
            }

            billingManager.queryProductDetailsAsync(skuList, BillingClient.SkuType.INAPP, new ProductDetailsListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                    int code = billingResult.b();

                    // A null list with an OK code still fails, so ready is set only once inventory
                    // holds a real list.
                    if (code != BillingClient.BillingResponseCode.OK || list == null) {
                        callback.onFailure(new LorreRelError(-97, "query error. code: " + code));
                    } else {
                        inventory = new ArrayList<>(list);
                        LorreRelLog.d(inventory.toString());
                        ready = true;
                        callback.onSuccess(getPurchaseDetails());
                    }
                }
            });
        } catch (Exception ex) {
            LorreRelLog.e("query sku error!", ex);
            callback.onFailure(new LorreRelError(-99, "query error. please check the log. " + ex.getMessage()));
        }
    }

    @Override
    public void setServerUrl(String url) {

    }

    /**
     * Handles BillingManager events, sharing inventory, ready, isBilling, pendingError, voidedId
     * and both listeners with the outer class.
     */
    private class PurchaseUpdateListener implements BillingManager.BillingUpdatesListener {

        @Override
        public void onBillingClientSetupFinished() {
            LorreRelLog.d("onBillingClientSetupFinished");
            try {
                List<String> skuList = new ArrayList<>();
                for (InitializeV2Query.Google google : LorreRel.getInstance().initializeData.getInitializeV2().getItemlist().getGoogle()) {
                    skuList.add(google.getStoreItemId());
                }

                LorreRelLog.d("skuList - " + skuList.toString());

                billingManager.queryProductDetailsAsync(skuList, BillingClient.SkuType.INAPP, new ProductDetailsListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                        int code = billingResult.b();
                        String msg = billingResult.a();

                        LorreRelLog.i("onProductDetailsResponse: " + code + ", " + msg);

                        switch (code) {
                            case BillingClient.BillingResponseCode.OK:
                                if (list != null) {
                                    inventory = new ArrayList<>(list);
                                    LorreRelLog.d("onProductDetailsResponse: " + inventory.toString());
                                    ready = true;
                                    // queryPurchases is called only after inventory is set and
                                    // ready is true.
                                    billingManager.queryPurchases();
                                }
                                break;
                            case BillingClient.BillingResponseCode.USER_CANCELED:
                                LorreRelLog.i("onSkuDetailsResponse: " + code + ", " + msg);
                                break;
                            default:
                                LorreRelLog.e("onSkuDetailsResponse: " + code + ", " + msg);
                        }
                    }
                });
            } catch (Exception ex) {
                LorreRelLog.e("query sku error!", ex);
            }
        }

        @Override
        public void onBillingError(final BillingResult billingResult) {
            LorreRelLog.d("onBillingError - " + billingResult.b());

            if (listener != null) {
                int code = billingResult.b();
                String error = null;
                switch (code) {
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                        error = LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.purchaseCanceled);
                        break;
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                        error = LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.itemUnavailable);
                        break;
                    case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                        error = LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.itemAlreadyOwned);
                        break;
                    case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                        error = LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.itemNotOwned);
                        break;
                    default:
                        error = LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.billingError) +
                                " code(" + billingResult.b() + "), msg(" + billingResult.a() + ")";
                }

                if (!TextUtils.isEmpty(voidedId)) {
                    if (voidedListener != null) {
                        if (billingResult.b() != BillingClient.BillingResponseCode.USER_CANCELED) {
                            voidedListener.onFailure(new LorreRelError(5000, error));
                        } else {
                            voidedListener.onCancel();
                        }
                    }
                } else {
                    if (billingResult.b() != BillingClient.BillingResponseCode.USER_CANCELED) {
                        listener.onFailure(new LorreRelError(5000, error));
                    } else {
                        listener.onCancel();
                    }
                }

                isBilling = false;
            }
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchaseList) {
            LorreRelLog.d("onPurchasesUpdated");

            if (purchaseList == null) {
                LorreRelLog.e("purchaseList is null.");
                return;
            }

            for (Purchase purchase : purchaseList) {
                if (purchase == null) {
                    LorreRelLog.e("purchase in purchaseList was empty. continue...");
                    continue;
                }

                LorreRelLog.d("try consume - " + purchase);

                if (purchase.d() == Purchase.PurchaseState.PENDING) {
                    LorreRelLog.w("Pending...");
                    setDebugMode(false);
                    if (listener != null) {
                        listener.onFailure(new LorreRelError(5009,
                                LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.purchasePending)));
                    }
                    continue;
                }

                if (purchase.d() != Purchase.PurchaseState.PURCHASED) {
                    LorreRelLog.w("purchase in purchaseList was not PURCHASED. continue...");
                    continue;
                }

                isBilling = true;

                consumePurchase(purchase);
            }
        }

        @Override
        public void onConsumeFinished(Purchase purchase, BillingResult billingResult) {
            LorreRelLog.d("Consumption finished. Purchase: " + purchase + ", result: " + billingResult.b());

            if (billingResult.b() == BillingClient.BillingResponseCode.OK) {
                LorreRelLog.d("Consumption successful. Provisioning.");

                //user에게 노티 날림.
                if (listener == null && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                new AlertDialog.Builder(activity)
                                        .setMessage(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.purchaseCompleted))
                                        .setPositiveButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), LorreRelStrings.confirm), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .create()
                                        .show();
                            } catch (Exception ex) {
                                LorreRelLog.e("", ex);
                            }
                        }
                    });
                }

                sendChargeInfo(purchase);

                LorreRelSharedPref.remove(LorreRel.getInstance().getApplicationContext(),
                        "name_gamepotcommon",
                        prefix + purchase.g().get(0));

            } else {
                if (!TextUtils.isEmpty(voidedId)) {
                    if (voidedListener != null) {
                        voidedListener.onFailure(new LorreRelError(5003,
                                "comsume error. code(" + billingResult.b() + ")"));
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure(new LorreRelError(5003,
                                "comsume error. code(" + billingResult.b() + ")"));
                    }
                }
            }

            isBilling = false;
            LorreRelLog.d("End consumption flow.");
        }
    }
}
