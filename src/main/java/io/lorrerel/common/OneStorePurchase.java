/*
 * Runs a ONE store purchase from start to finish. startPurchase packs the caller's ids and any
 * voided id into the developer payload and opens the store flow. Results reach onPurchasesUpdated,
 * handlePurchases checks signatures, doPurchase2 sends each purchase to the server,
 * consumePurchase consumes the accepted ones and sendChargeInfo answers the caller. Store calls go
 * through runWhenReady, which reads the connected flag kept by startConnection and connects first
 * when that flag is false. The voidedId field, or the voided id read back from a payload, chooses
 * between purchaseCallback and voidedListener.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.gaa.sdk.auth.OnAuthListener;
import com.gaa.sdk.iap.ConsumeListener;
import com.gaa.sdk.iap.ConsumeParams;
import com.gaa.sdk.iap.IapResult;
import com.gaa.sdk.iap.IapResultListener;
import com.gaa.sdk.iap.ProductDetail;
import com.gaa.sdk.iap.ProductDetailsListener;
import com.gaa.sdk.iap.ProductDetailsParams;
import com.gaa.sdk.iap.PurchaseClient;
import com.gaa.sdk.iap.PurchaseClientStateListener;
import com.gaa.sdk.iap.PurchaseData;
import com.gaa.sdk.iap.PurchaseFlowParams;
import com.gaa.sdk.iap.PurchasesUpdatedListener;
import com.gaa.sdk.iap.QueryPurchasesListener;

import io.lorrerel.billing.onestore.AuthManager;
import io.lorrerel.billing.onestore.Security;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import io.lorrerel.common.LoginCallback;

/**
 * Billing backend for the ONE store. It connects a PurchaseClient and loads product details for
 * the items in the initialize data. It verifies purchases, reports them to the LorreRel server and
 * consumes them once the server accepts them. Store results arrive through onPurchasesUpdated.
 */
public class OneStorePurchase implements LorreRelBridge, PurchasesUpdatedListener {

    /**
     * Package-private so AutoQueryRunnable can start the AUTO query. It is null when the
     * constructor returns early and after onStart ends the connection.
     */
    PurchaseClient purchaseClient;
    private Activity activity;
    /**
     * AutoQueryListener also logs under this tag.
     */
    final String TAG = OneStorePurchase.class.getSimpleName();
    /**
     * The callback given to the constructor. It answers purchases made while voidedId is empty and
     * an empty product list at setup.
     */
    private CancellableCallback purchaseCallback;
    /**
     * Answers purchases started through setUser, whose payload carries a voided id.
     */
    private CancellableCallback voidedListener;
    /**
     * A non-empty value routes store results to voidedListener: the methods that answer a purchase
     * pick purchaseCallback or voidedListener into a local of that name. purchase2 clears it and
     * setUser sets it; a purchase's own voided id travels in its developer payload.
     */
    private String voidedId;
    private LorreRelPurchaseDetailList purchaseDetailList;
    /**
     * Becomes true only in a successful setup and false again on disconnection. startPurchase
     * refuses to run while it is false, and runWhenReady connects first.
     */
    private boolean connected;

    /**
     * Set by doPurchase2 when the server answers 405, then reported and cleared by sendChargeInfo
     * once the consume finishes. A second 405 before that consume overwrites it.
     */
    private LorreRelError pendingError;
    /**
     * Created on the first consume. It holds the tokens whose consume has not yet answered.
     */
    private Set<String> pendingTokens;
    /**
     * Null until a product query succeeds with at least one entry. Each later successful query
     * replaces it as a whole.
     */
    private List<ProductDetail> productDetails;
    private AuthManager authManager;

    /**
     * If either library class is missing, every field stays null. Later calls that check
     * purchaseClient then report it as not initialized.
     */
    public OneStorePurchase(Activity activity, String publicKey, CancellableCallback callback) {
        if (!(LorreRelUtils.hasClass("io.lorrerel.billing.onestore.Security") &&
            LorreRelUtils.hasClass("com.gaa.sdk.iap.PurchaseClient"))) {
            LorreRelLog.w("Not found Onestore library. Did you import AAR? or using external payment?");
            LorreRel.getInstance().safetyToast("Not found Onestore library. Did you import a billing-onestore.arr file?");
            return;
        }

        com.gaa.sdk.base.Logger.setLogLevel(2);

        this.activity = activity;
        purchaseCallback = callback;
        authManager = new AuthManager(activity);
        // Registers this object as the purchases listener, so the result of every purchase flow
        // arrives in onPurchasesUpdated.
        purchaseClient = PurchaseClient.newBuilder(this.activity).setListener(this).setBase64PublicKey(publicKey).build();
        purchaseDetailList = new LorreRelPurchaseDetailList();

        // The same key goes to Security so that handlePurchases can check purchase signatures.
        Security.setPublicKey(publicKey);

        LorreRelLog.d("startConnection");
        // The runnable runs only after a successful setup. A failed setup goes to handleErrorCode2
        // instead, and neither purchases nor products are queried.
        startConnection(new Runnable() {
            @Override
            public void run() {
                onSetupFinished2();
                LorreRelLog.d("Setup successful. Querying inventory.");
                // Owned purchases found here go through onPurchasesUpdated exactly like fresh
                // ones, so they are verified, sent to the server and consumed.
                queryPurchases();

                ArrayList<String> productsList = new ArrayList<String>();
                // Each product id is the store item id of an entry in the initialize data's item
                // list.
                List<InitializeV2Query.One> itemList = LorreRel.getInstance().initializeData.getInitializeV2().getItemlist().getOne();
                for (InitializeV2Query.One item : itemList) {
                    productsList.add(item.getStoreItemId());
                }
                LorreRelLog.d("productsList - " + productsList.toString());
                queryProductDetails(productsList, "inapp", new ProductDetailsListener() {
                @Override
                public void onProductDetailsResponse(IapResult iapResult, List<ProductDetail> productDetails) {
                    // A failed query is not reported here. Only a successful but empty result
                    // reaches purchaseCallback.
                    if (iapResult.isSuccess()) {
                        if (productDetails.isEmpty()) {
                            if (purchaseCallback != null) {
                                purchaseCallback.onFailure(new LorreRelError(5000, "PurchaseClient is not initialized"));
                            }
                        } else {
                            OneStorePurchase.this.productDetails = new ArrayList<ProductDetail>(productDetails);
                            LorreRelLog.d(OneStorePurchase.this.productDetails.toString());
                        }
                    }
                }});
            }
        });
    }

    /**
     * The cast requires the callback object to also be an OnAuthListener at runtime, otherwise a
     * ClassCastException is thrown.
     */
    public void launchLoginFlow2(LoginCallback callback) {
        authManager.launchSignInFlow((OnAuthListener) callback);
    }

    /**
     * Going through runWhenReady reconnects first if the connection has dropped, then opens the
     * store screen.
     */
    public void launchPurchaseFlow(final PurchaseFlowParams params) {
        LorreRelLog.e("launchPurchaseFlow");
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                purchaseClient.launchPurchaseFlow(activity, params);
            }
        });
    }

    /**
     * handleErrorCode2 uses this for the need-update case; the listener gets the result of the
     * update flow.
     */
    public void launchUpdateOrInstall2(IapResultListener listener) {
        purchaseClient.launchUpdateOrInstallFlow(activity, listener);
    }

    @Override
    public void setListener2(CancellableCallback listener) {
        this.voidedListener = listener;
    }

    /**
     * Starts a purchase of productId on the voided route, with empty unique, server, player and
     * etc values.
     */
    @Override
    public void setUser(String voidedId, String productId) {
        // Must be set before startPurchase, which both picks the callback from this field and
        // writes the field into the payload. It stays set until purchase2 clears it, so other
        // store results meanwhile also go to voidedListener.
        this.voidedId = voidedId;
        startPurchase(productId, "", "", "", "");
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public void setDebugMode(boolean isDebugging) {

    }

    /**
     * Handler to billing updates
     */
    @Override
    public void onPurchasesUpdated(IapResult iapResult, List<PurchaseData> purchases) {
        // A successful result with an empty list does nothing in handlePurchases. Any failure is
        // routed by its response code.
        if (iapResult.isSuccess()) {
            handlePurchases(purchases);
        } else {
            handleErrorCode2(iapResult);
        }
    }

    public void onConsumeResult(final PurchaseData purchase, final IapResult iapResult) {
        // Success goes on to sendChargeInfo, which answers the caller. On failure the listener is
        // chosen from the voidedId field, not from the purchase's payload.
        if (iapResult.isSuccess()) {
            sendChargeInfo(purchase);
        } else {
            (TextUtils.isEmpty(voidedId) ? purchaseCallback : voidedListener).onFailure(new LorreRelError(-90, "consume is failed"));
        }
    }

    private void sendChargeInfo(final PurchaseData purchase) {
        if (purchase == null) {
            return;
        }
        // Parses the payload written in startPurchase to get back the unique, server, player and
        // etc values and the voided id.
        PurchaseExtraData extraBuilder = new PurchaseExtraData(purchase.getDeveloperPayload());
        // The voided id carried with the purchase picks the listener, as in doPurchase2.
        final CancellableCallback purchaseCallback = TextUtils.isEmpty(extraBuilder.getExtra()) ? this.purchaseCallback : voidedListener;
        // With no listener on the chosen route, nobody is answered for this purchase.
        if (purchaseCallback == null) {
            return;
        }

        String currency = "";
        String productName = "";
        String price = "";
        try {
            // The product is looked up in the cached details; if it is not found, currency, title
            // and price stay empty strings.
            if (getPurchaseDetails() != null && productDetails != null) {
                for (ProductDetail skuDetails : productDetails) {
                    if (skuDetails.getProductId().equals(purchase.getProductId())) {
                        currency = skuDetails.getPriceCurrencyCode();
                        productName = skuDetails.getTitle();
                        price = skuDetails.getPrice();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LorreRelLog.e("sendChargeInfo error", e);
        }

        LorreRelPurchaseInfo info = new LorreRelPurchaseInfo(extraBuilder.getUniqueId(), purchase.getSignature(), purchase.getOriginalJson());
        info.setOrderId(purchase.getOrderId());
        info.setCurrency(currency);
        info.setProductName(productName);
        info.setPrice(price);
        info.setProductId(purchase.getProductId());
        info.setServerId(extraBuilder.getServerId());
        info.setPlayerId(extraBuilder.getPlayerId());
        info.setEtc(extraBuilder.getEtc());

        // An error kept from the server is reported once the purchase has been consumed
        if (pendingError != null) {
            // Cleared after reporting so that the next purchase is answered with onSuccess again.
            purchaseCallback.onFailure(pendingError);
            pendingError = null;
        } else {
            purchaseCallback.onSuccess(info);
        }
    }

    /**
     * Shows a dialog with one OK button; showError uses it for a consumed token that does not
     * match.
     */
    private void showMessage(CharSequence message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }
    public void showError(String reason) {
        showMessage(reason);
    }
    /**
     * The listener comes from the voidedId field. Response codes are routed as follows: 10 (logged
     * as need-login) and 11 (logged as need-update) have their own flows, 1 is a cancel, and every
     * other code is a 5000 failure.
     */
    private void handleErrorCode2(IapResult result) {
        final CancellableCallback purchaseCallback = TextUtils.isEmpty(voidedId) ? this.purchaseCallback : voidedListener;
        if (result.getResponseCode() == 10) {
            Log.w(TAG, "handleErrorCode() RESULT_NEED_LOGIN");
            // Passing null means that after a successful sign-in nothing is retried; the caller
            // has to start the request again.
            loadLoginFlow2(null);
        } else if (result.getResponseCode() == 11) {
            Log.w(TAG, "handleErrorCode() RESULT_NEED_UPDATE");
            launchUpdateOrInstall2(new IapResultListener() {
                @Override
                public void onResponse(IapResult iapResult) {
                    if (iapResult.isSuccess()) {
                        // After an update, the client reconnects and purchases are queried again;
                        // product details are not reloaded here.
                        startConnection(new Runnable() {
                            @Override
                            public void run() {
                                onSetupFinished2();
                                queryPurchases();
                            }
                        });
                    } else {
                        Log.w(TAG, "launchUpdateOrInstall() got an error response code: " + iapResult.getResponseCode());
                    }
                }
            });
        } else if (result.getResponseCode() == 1){
            if (purchaseCallback != null) {
                purchaseCallback.onCancel();
            }
        } else {
            // For example, the message "msg" with code 7 gives "msg(7)", which is passed on with
            // error code 5000.
            String error = result.getMessage() + "(" + result.getResponseCode() + ")";
            LorreRelLog.e("handleErrorCode() error: " + error);

            if (purchaseCallback != null) {
                purchaseCallback.onFailure(new LorreRelError(5000, error));
            }
        }
    }
    /**
     * Always returns the shared list object. When not connected it only logs a warning. Before any
     * product details arrive, the list is returned as it is.
     */
    @Override
    public LorreRelPurchaseDetailList getPurchaseDetails() {
        if (!connected) {
            LorreRelLog.w("one store is not standby yet. return will null");
        }

        if (productDetails != null) {
            LorreRelLog.i("inventory - " + productDetails.toString());

            // The list is rebuilt only when the sizes differ. For example, 3 cached details and an
            // empty list give a list of 3; the next call with 3 and 3 returns that same list. If
            // the same number of different products arrived, the old list would be kept.
            if (productDetails.size() != purchaseDetailList.size()) {
                purchaseDetailList.clear();
                for (ProductDetail skuDetails : productDetails) {
                    String pId = skuDetails.getProductId();
                    String pType = skuDetails.getType();
                    String pPrice = skuDetails.getPrice();
                    String pTitle = skuDetails.getTitle();
                    String pCurrencyCode = skuDetails.getPriceCurrencyCode();
                    purchaseDetailList.add(
                            new LorreRelPurchaseDetailList.PurchaseDetail(pId, pType, pPrice, pTitle, pCurrencyCode));
                }

                LorreRelLog.i("new detailList - " + purchaseDetailList.toString());
            } else {
                LorreRelLog.i("old detailList - " + purchaseDetailList.toString());
            }
        }
        return purchaseDetailList;
    }

    /**
     * Checks the client and each level of the initialize data in turn, failing with codes -90 to
     * -96. It then queries product details and answers the delegate with the refreshed list, or
     * with a failure when the result is empty or the query failed.
     */
    @Override
    public void setCallback(LorreRelCallback delegate) {
        // With no delegate there is nobody to answer, so this only logs.
        if (delegate == null) {
            LorreRelLog.e("listener is required.");
            return;
        }
        if(purchaseClient==null){
            delegate.onFailure(new LorreRelError(-90, "mPurchaseClient is null"));
            return;
        }

        // This catches exceptions from the checks and from starting the query as -99. The listener
        // below runs later and is outside this try.
        try {
            if(!LorreRel.getInstance().isReady()){
                delegate.onFailure(new LorreRelError(-91, "LorreRel is not ready."));
                return;
            }
            if(LorreRel.getInstance().initializeData == null){
                delegate.onFailure(new LorreRelError(-92, "initializeData is null."));
                return;
            }
            if(LorreRel.getInstance().initializeData.getInitializeV2() == null){
                delegate.onFailure(new LorreRelError(-93, "initializeData.initializeV2() is null."));
                return;
            }
            if(LorreRel.getInstance().initializeData.getInitializeV2().getItemlist() == null){
                delegate.onFailure(new LorreRelError(-94, "initializeData.initializeV2().itemlist() is null."));
                return;
            }
            if(LorreRel.getInstance().initializeData.getInitializeV2().getItemlist().getOne() == null){
                delegate.onFailure(new LorreRelError(-95, "initializeData.initializeV2().itemlist().one() is null."));
                return;
            }

            ArrayList<String> productLists = new ArrayList<String>();
            List<InitializeV2Query.One> itemList = LorreRel.getInstance().initializeData.getInitializeV2().getItemlist().getOne();
            for (InitializeV2Query.One item : itemList) {
                productLists.add(item.getStoreItemId());
            }
            LorreRelLog.d("productLists - " + productLists.toString());
            // An item list that exists but has no entries fails with -96 before any store call.
            if(productLists.isEmpty()){
                delegate.onFailure(new LorreRelError(-96, "productLists is empty."));
                return;
            }

            queryProductDetails(productLists, "inapp", new ProductDetailsListener() {
                @Override
                public void onProductDetailsResponse(IapResult iapResult, List<ProductDetail> productDetails) {
                    if (iapResult.isSuccess()) {
                        if (productDetails.isEmpty()) {
                            delegate.onFailure(new LorreRelError(5000, "PurchaseClient is not initialized"));
                        } else {
                            OneStorePurchase.this.productDetails = new ArrayList<ProductDetail>(productDetails);
                            LorreRelLog.d(OneStorePurchase.this.productDetails.toString());
                            // getPurchaseDetails rebuilds the list from the cache that was just
                            // replaced, provided its size changed.
                            delegate.onSuccess(getPurchaseDetails());
                        }
                    } else {
                        // The store's response code is kept in the message, with error code -97.
                        delegate.onFailure(new LorreRelError(-97, "query error. code: " + iapResult.getResponseCode()));
                    }
                }
            });
        } catch (Exception e) {
            LorreRelLog.e("query productLists error!", e);
            delegate.onFailure(new LorreRelError(-99, "query error. please check the log. " + e.getMessage()));
        }
    }

    @Override
    public void purchase2(String productId, String uniqueId, String serverId, String playerId, String etc) {
        // Clearing the field sends this purchase to purchaseCallback and leaves the payload's
        // extra empty.
        voidedId = "";
        startPurchase(productId, uniqueId, serverId, playerId, etc);
    }

    private void startPurchase(String productId, String uniqueId, String serverId, String playerId, String etc) {
        // The callback is chosen before the checks so that the early failures below go to the same
        // route as the later results.
        final CancellableCallback purchaseCallback = TextUtils.isEmpty(voidedId) ? this.purchaseCallback : voidedListener;

        Log.d(TAG, "purchase() - productId:" + productId + " uniqueId: " + uniqueId);
        if(purchaseClient == null){
            LorreRelLog.d("PurchaseClient is not initialized");
            if (purchaseCallback != null) {
                purchaseCallback.onFailure(new LorreRelError(5000, "PurchaseClient is not initialized"));
            }
            return;
        }

        // Unlike launchPurchaseFlow, this does not reconnect. Purchases fail with 5005 until a
        // setup has succeeded, and again after a disconnection.
        if (!connected) {
            if (purchaseCallback != null) {
                purchaseCallback.onFailure(new LorreRelError(5005,
                        LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.STORE_NOT_READY_MESSAGE)));
            }
            LorreRelLog.w("one store is not standby yet. ignore");
            return;
        }

        // The payload makes the round trip through the store and is parsed again by doPurchase2
        // and sendChargeInfo, so the voided id set here decides which server call and listener are
        // used later.
        PurchaseExtraData builder = new PurchaseExtraData(uniqueId, serverId, playerId, etc).setExtra(voidedId);
        String developerPayload = builder.serialize();
        LorreRelLog.d("LorreRelPurchaseExtraBuilder built value - " + developerPayload);

        Security.generatePayload();
        // The product type matches the one used for the product detail queries, and playerId also
        // goes to the store as the game user id.
        launchPurchaseFlow(PurchaseFlowParams.newBuilder()
                .setProductId(productId)
                .setProductType("inapp")
                .setDeveloperPayload(developerPayload)
                .setProductName("")
                .setGameUserId(playerId)
                .setPromotionApplicable(false)
                .build());
    }
    /**
     * Posts to the UI thread, so store callbacks can call it from any thread. The cancel button
     * only dismisses the dialog.
     */
    public void showDialog(String msg, DialogInterface.OnClickListener listener) {
        final String message = msg;
        final DialogInterface.OnClickListener positive = listener;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.CONFIRM_BUTTON), positive)
                        .setNegativeButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.CANCEL_BUTTON), null)
                        .create()
                        .show();
            }
        });
    }
    /**
     * Returns silently when the client is null. Confirming the dialog starts sign-in; afterLogin
     * runs only on a successful sign-in, and a failed one is only logged.
     */
    private void loadLoginFlow2(final Runnable afterLogin) {
        LorreRelLog.d("loadLoginFlow()");
        if(purchaseClient == null){
            LorreRelLog.d("PurchaseClient is not initialized");
            return;
        }
        showDialog(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.LOGIN_REQUIRED_MESSAGE), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                launchLoginFlow2(new LoginCallback() {
                    @Override
                    public void onSignInResult(final com.gaa.sdk.auth.SignInResult authResult) {
                        if (authResult.isSuccessful()) {
                            if (afterLogin != null) {
                                afterLogin.run();
                            }
                        } else {
                            Log.w(TAG, "launchLoginFlow() got an error response code: " + authResult.getCode());
                        }
                    }
                });
            }
        });

    }
    /**
     * A token leaves pendingTokens when its consume finishes, so a failed one is tried again later.
     */
    public void consumePurchase(final PurchaseData purchase) {
        // On the first call the set is empty, so the duplicate check is skipped.
        if(pendingTokens == null){
            pendingTokens = new HashSet<>();
        } else if (pendingTokens.contains(purchase.getPurchaseToken())) {
            Log.i(TAG, "Token was already scheduled to be consumed - skipping...");
            return;
        }

        pendingTokens.add(purchase.getPurchaseToken());
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                LorreRelLog.d("consumeAsync");
                ConsumeParams consumeParams =
                        ConsumeParams.newBuilder()
                                .setPurchaseData(purchase)
                                .build();
                purchaseClient.consumeAsync(consumeParams, new ConsumeListener() {
                    @Override
                    public void onConsumeResponse(IapResult iapResult, PurchaseData consumedPurchase) {
                        if (iapResult.isSuccess()) {
                            // handle consume success
                            if (consumedPurchase.getPurchaseToken().equals(purchase.getPurchaseToken())) {
                                pendingTokens.remove(purchase.getPurchaseToken());
                                onConsumeResult(consumedPurchase, iapResult);
                            } else {
                                // On a token mismatch the token stays in pendingTokens, so later
                                // consume requests for it return at the duplicate check, and the
                                // caller is not answered.
                                showError("purchaseToken not equal");
                            }
                        } else {
                            // The token is removed so a later consume can try again. The error is
                            // routed through handleErrorCode2.
                            pendingTokens.remove(purchase.getPurchaseToken());
                            handleErrorCode2(iapResult);
                        }
                    }
                });
            }
        });
    }
    /**
     * Handle a new purchase
     * @param purchases New purchases
     */
    public void handlePurchases(List<PurchaseData> purchases) {
        // The listener is picked from the voidedId field, while doPurchase2 and sendChargeInfo
        // pick it from each purchase's own payload.
        final CancellableCallback purchaseCallback = TextUtils.isEmpty(voidedId) ? this.purchaseCallback : voidedListener;
        for (PurchaseData purchase : purchases) {
            // A purchase that fails signature checking is reported and skipped; the loop goes on
            // with the rest.
            if (!Security.verifyPurchase(
                    purchase.getOriginalJson(),
                    purchase.getSignature())) {
                if (purchaseCallback != null) {
                    purchaseCallback.onFailure(new LorreRelError(5000,
                            LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), ResourceIds.INVALID_PURCHASE_MESSAGE)));
                }
                continue;
            }

            // The product id is compared with itself, so every verified purchase with a non-null
            // product id goes to doPurchase2.
            if (purchase.getProductId().equals(purchase.getProductId())) {
                Log.d(TAG, "doPurchaseUpdated() - doPurchase: " + purchase.toString());
                doPurchase2(purchase);
            }
        }
    }
    public void onSetupFinished2() {
        LorreRelLog.d("onPurchaseClientSetupFinished");
    }

    /**
     * Waits for a connection; the listener gets the store's result without any changes.
     */
    public void queryProductDetails(final List<String> productsList, final String type, final ProductDetailsListener listener) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                ProductDetailsParams productdetailsParams =
                        ProductDetailsParams.newBuilder()
                                .setProductIdList(productsList)
                                .setProductType(type)
                                .build();
                purchaseClient.queryProductDetailsAsync(productdetailsParams, listener);
            }
        });
    }

    /**
     * Both queries fill one list and measure elapsed time from one start time. The AUTO query runs
     * whether or not the INAPP query succeeded. The combined list reaches onPurchasesUpdated once,
     * through AutoQueryListener.
     */
    public void queryPurchases() {
        final List<PurchaseData> purchases = new ArrayList<>();

        final long startTime = System.currentTimeMillis();
        final Runnable autoQuery = new AutoQueryRunnable(this, startTime, purchases);

        runWhenReady(new Runnable() {
            @Override
            public void run() {
                // First, do an INAPP query, then an AUTO query
                purchaseClient.queryPurchasesAsync("inapp", new QueryPurchasesListener() {
                    @Override
                    public void onPurchasesResponse(IapResult iapResult, List<PurchaseData> result) {
                        // store the result then invoke the AUTO query
                        Log.i(TAG, "INAPP - Querying purchases elapsed time: " + (System.currentTimeMillis() - startTime) + "ms");
                        if (iapResult.isSuccess()) {
                            purchases.addAll(result);
                        } else {
                            Log.w(TAG, "INAPP - queryPurchasesAsync() got an error response code: " + iapResult.getResponseCode());
                        }
                        // The AUTO query starts from inside this callback, so the two queries
                        // never overlap.
                        autoQuery.run();
                    }});
            }
        });
    }

    /**
     * Sends the receipt to the LorreRel server. The purchase is consumed only when the server
     * accepts it or answers 405. Any other error leaves the purchase unconsumed.
     */
    private void doPurchase2(final PurchaseData purchase) {
        LorreRelLog.d("getDeveloperPayload : " + purchase.getDeveloperPayload());

        String currency = "";
        double price = 0.0d;
        try {
            boolean haveProductInInventory = false;
            // The cached details supply currency and price. The getPurchaseDetails call also
            // refreshes the detail list.
            if(getPurchaseDetails() != null && productDetails != null){
                for (ProductDetail skuDetails : productDetails) {
                    String pId = skuDetails.getProductId();
                    if(pId.equals(purchase.getProductId())){
                        haveProductInInventory = true;
                        currency = skuDetails.getPriceCurrencyCode();
                        // The store price string is parsed as a number: "1100" gives 1100.0. A
                        // non-numeric price throws, and the catch below leaves price at 0.0.
                        price = Double.parseDouble(skuDetails.getPrice());
                        break;
                    }
                }
            }

            // A product missing from the cache is only logged. The purchase is still sent, with an
            // empty currency and a price of 0.0.
            if(haveProductInInventory == false){
                try {
                    LorreRelLog.e("[doPurchase] Not found in inventory");
                    LogSender.sendCustomLog("billing-onestore", "[doPurchase] Not found in inventory");
                } catch (Exception ignore){
                    LorreRelLog.e("[doPurchase] Not found in inventory");
                }
            }
        } catch (Exception e) {
            LorreRelLog.e("doPurchase error", e);
            try {
                LogSender.sendCustomLog("billing-onestore", "[doPurchase] error - " + e.getMessage());
            } catch (Exception ignore){
                LorreRelLog.e("[doPurchase] error - " + ignore.getMessage());
            }
        }


        // If put throws, the remaining fields are skipped and the object is sent as far as it was
        // filled.
        JSONObject receiptExtra = new JSONObject();
        try {
            receiptExtra.put("signature", purchase.getSignature());
            receiptExtra.put("purchaseToken", purchase.getPurchaseToken());
            receiptExtra.put("originPurchaseData", purchase.getOriginalJson());
            receiptExtra.put("recurringState", purchase.getRecurringState());
            receiptExtra.put("purchaseState", purchase.getPurchaseState());
        } catch (JSONException e) {
            // no throw
        }

        final PurchaseExtraData extraBuilder = new PurchaseExtraData(purchase.getDeveloperPayload());
        // The server call receives the string form of this object as its extra data.
        JSONObject extra = extraBuilder.fillJson(receiptExtra);

        LorreRelLog.d("getUniqueId : " + extraBuilder.getUniqueId());
        LorreRelLog.d("getServerId : " + extraBuilder.getServerId());
        LorreRelLog.d("getPlayerId : " + extraBuilder.getPlayerId());
        LorreRelLog.d("getEtc: " + extraBuilder.getEtc());
        LorreRel lorrerel = LorreRel.getInstance();
        // The voided id carried with the purchase picks the server call and the listener.
        final CancellableCallback purchaseCallback = TextUtils.isEmpty(extraBuilder.getExtra()) ? this.purchaseCallback : voidedListener;
        final LorreRelCallback<String> callback =
                new LorreRelCallback<String>(){
                    @Override
                    public void onSuccess(String result) {
                        // The caller is not answered here; that happens in sendChargeInfo after
                        // the consume.
                        consumePurchase(purchase);
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        // With 405 the purchase is still consumed, and the kept error makes
                        // sendChargeInfo answer with a failure instead of a success.
                        if (error.getCode() == 405) {
                            LorreRelLog.i("provide item was failed in server. Consume the purchase in client because of processing it in server.");
                            pendingError = new LorreRelError(error.getCode(), error.getMessage());
                            consumePurchase(purchase);
                        } else {
                            // Any other error leaves the purchase unconsumed, so a later
                            // queryPurchases can send it to the server again.
                            if (purchaseCallback != null) {
                                purchaseCallback.onFailure(error);
                            }
                        }
                    }
                };
        // A non-empty voided id in the payload selects doPurchaseVoided. Apart from that id, both
        // calls get the same arguments.
        if (!TextUtils.isEmpty(extraBuilder.getExtra())) {
            lorrerel.doPurchaseVoided(StoreType.ONE, extraBuilder.getExtra(), extraBuilder.getUniqueId(), purchase.getPackageName(),
                    purchase.getProductId(), purchase.getOriginalJson(), "", currency, price, 6, extra.toString(), callback);
            return;
        }
        lorrerel.doPurchase(
                StoreType.ONE,
                extraBuilder.getUniqueId(),
                purchase.getPackageName(),
                purchase.getProductId(),
                purchase.getOriginalJson(),
                "",
                currency,
                price,
                6,
                extra.toString(),
                callback
        );
    }

    @Override
    public void logout() {
        // Logging out here only queries purchases again.
        queryPurchases();
    }

    /**
     * Ends the store connection and drops the client; afterwards startPurchase and setCallback
     * fail as not initialized.
     */
    @Override
    public void onStart() {
        LorreRelLog.d("onDestroy");
        if (purchaseClient != null) {
            purchaseClient.endConnection();
            purchaseClient = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LorreRelLog.d("onActivityResult resultCode " + resultCode);
    }

    /**
     * While disconnected, each call starts its own connection attempt, and the runnable runs only
     * if that setup succeeds.
     */
    private void runWhenReady(Runnable runnable) {
        if (connected) {
            runnable.run();
        } else {
            startConnection(runnable);
        }
    }

    public void startConnection(final Runnable onReady) {
        purchaseClient.startConnection(new PurchaseClientStateListener() {

            @Override
            public void onSetupFinished(final IapResult iapResult) {
                // The flag is set before onReady runs, so the store calls inside onReady go
                // through runWhenReady directly.
                if (iapResult.isSuccess()) {
                    connected = true;
                    if (onReady != null) onReady.run();
                } else {
                    // On failure onReady is dropped, and the error is handled 300 ms later through
                    // handleErrorCode2.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handleErrorCode2(iapResult);
                        }
                    }, 300L);

                }
            }

            // Only the flag changes here; the next runWhenReady reconnects.
            @Override
            public void onServiceDisconnected() {
                // no callback, just disconnected flag is set
                connected = false;
            }
        });
    }

    @Override
    public void setServerUrl(String serverUrl) {

    }
}
