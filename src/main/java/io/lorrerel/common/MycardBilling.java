/*
 * Bridges purchases to the MyCard payment library. The constructor creates the manager only when
 * both library classes can be loaded. purchase2 records the order, marks a purchase as in progress
 * and starts the manager's payment flow with the stored auth code. onActivityResult then hands the
 * returned intent back to the manager, whose listener reports success, failure or cancel to the
 * shared callback and clears the processing flag. setServerUrl must run before purchase2, because
 * the value it stores is the auth code that purchase2 requires. Detail queries, logout, setUser
 * and setListener2 do no purchase work in this bridge.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import io.lorrerel.billing.mycard.LorreRelMycardManager;

public class MycardBilling implements LorreRelBridge {
  private LorreRelMycardManager mycardManager;
  private CancellableCallback listener;
  private PurchaseExtraData request;
  private boolean processing = false;
  private GraphqlClient config;
  private String packageName;
  private Activity activity;
  private String orderId;
  private String authCode;

  public MycardBilling(
      GraphqlClient config,
      Activity activity,
      String packageName, CancellableCallback listener) {
    // Both the vendor SDK and the wrapper must be loadable; otherwise every field stays null, and
    // later calls end in the null checks in purchase2 and onActivityResult.
    if(LorreRelUtils.hasClass("tw.com.mycard.paymentsdk.MyCardSDK")
        && LorreRelUtils.hasClass("io.lorrerel.billing.mycard.LorreRelMycardManager")) {
      Log.i("version", "LorreRelMycard : " + LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_mycard_version));

      this.config = config;
      this.packageName = packageName;
      this.activity = activity;
      this.listener = listener;

      mycardManager = new LorreRelMycardManager();

    }
    else {
      LorreRelLog.w("Not found Mycard library. Did you import AAR?");
      LorreRel.getInstance().safetyToast("Not found Mycard library. Did you import a billing-mycard.arr file?");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The manager is null when the library was missing at construction, so a result arriving then
    // is only logged.
    if(mycardManager == null) {
      LorreRelLog.e("onActivityResult - managet is null.");
      return;
    }

    // Every outcome except onSuccess clears processing; onComplete follows each of them.
    mycardManager.isPurchaseSuccessfully(requestCode, resultCode, data, new LorreRelMycardManager.PurchaseResultListener() {
      @Override
      public void onSuccess(String purchaseID) {
        LorreRelLog.d("purchaseID - " + purchaseID);
        // The stored request supplies server, player and extra data. The caller's orderId becomes
        // the product id and the MyCard purchase id becomes the order id.
        LorreRelPurchaseInfo info = new LorreRelPurchaseInfo(request.getUniqueId(), "", "");
        info.setOrderId(purchaseID);
        info.setProductId(orderId);
        info.setServerId(request.getServerId());
        info.setPlayerId(request.getPlayerId());
        info.setEtc(request.getEtc());
        listener.onSuccess(info);
      }
      @Override
      public void onPending(String message) {
        LorreRelLog.d("message - " + message);
        processing = false;
      }

      @Override
      public void onFail(String message) {
        LorreRelError error = new LorreRelError(
            LorreRelError.ERROR_PURCHASE_FAILED_SON,
            message);
        listener.onFailure(error);
        processing = false;
      }

      @Override
      public void onCancel(String message) {
        LorreRelLog.d("onCancel");
        listener.onCancel();
        processing = false;
      }

      @Override
      public void onError(String message, String purchaseID) {
        LorreRelError error =
            new LorreRelError(LorreRelError.ERROR_BILLING_UNKNOWN, message + "(productTuple:" + purchaseID + ")");

        processing = false;
        listener.onFailure(error);
      }

      @Override
      public void onComplete() {
        LorreRelLog.d("onComplete");
        processing = false;
      }
    });
  }

  @Override
  public void onStart() {
    processing = false;
  }

  @Override
  public void purchase2(
      String orderId,
      String serverId,
      String playerId,
      String etc,
      String extra) {
    // config is assigned only when the library was found, so a missing library is reported here as
    // error 5000 before any state changes.
    if (config == null) {
      if (listener != null)
        listener.onFailure(new LorreRelError(5000, "request is null."));

      return;
    }
    this.orderId = orderId;

    processing = true;
    request = new PurchaseExtraData(serverId, playerId, etc, extra);

    // authCode is whatever setServerUrl last stored; without it the flow never starts and the
    // listener gets error 5008.
    if (TextUtils.isEmpty(authCode)) {
      if (listener != null)
        listener.onFailure(new LorreRelError(5008, "AuthCode is required."));
      return;
    }

    mycardManager.start(this.activity, LorreRel.getInstance().isSandbox(), authCode);
  }

  @Override
  public LorreRelPurchaseDetailList getPurchaseDetails() {
    LorreRelLog.i("Mycard is not support");
    return null;
  }

  @Override
  public void setUser(String token, String playerId) {

  }

  @Override
  public void logout() {
    LorreRelLog.i("Mycard is not support");
  }

  @Override
  public boolean isLoggedIn() {
    // Returns the in-progress flag that purchase2 sets and that onStart and the result callbacks
    // clear.
    return processing;
  }

  @Override
  public void setDebugMode(boolean debugging) {
    processing = debugging;
  }

  @Override
  public void setListener2(
      CancellableCallback monitor) {
  }

  @Override
  public void setCallback(LorreRelCallback callback) {
    LorreRelLog.d("queryDetails");
    if(callback == null) {
      LorreRelLog.e("listener is required.");
      return;
    }
    // Detail queries always fail here with code -90 instead of returning data.
    LorreRelError err = new LorreRelError(-90, "Mycard is not support");
    callback.onFailure(err);
  }

  @Override
  public void setServerUrl(String url) {
    authCode = url;
  }

}
