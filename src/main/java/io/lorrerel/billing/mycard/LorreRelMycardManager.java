/*
 * Opens the MyCard payment screen for an auth code and turns that screen's answer into listener
 * calls. start must come first. The host activity then passes its onActivityResult arguments to
 * isPurchaseSuccessfully, which parses the returned JSON.
 */
package io.lorrerel.billing.mycard;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.mycard.paymentsdk.MyCardSDK;

/**
 * Starts MyCard's payment screen with the auth code from the server and reads its answer back from
 * onActivityResult.
 */
public class LorreRelMycardManager {

    public interface PurchaseResultListener {
        void onSuccess(String purchaseId);

        void onPending(String message);

        void onFail(String message);

        void onCancel(String message);

        void onError(String message, String purchaseId);

        void onComplete();
    }

    public void start(Activity activity, boolean sandbox, String authCode) {
        new MyCardSDK(activity).startPayActivityForResult(sandbox, authCode);
    }

    /**
     * Results of other requests are left alone. returnCode 1 is paid, 2 pending, anything else failed;
     * onComplete follows every MyCard answer.
     */
    public boolean isPurchaseSuccessfully(int requestCode, int resultCode, Intent data, PurchaseResultListener listener) {
        if (requestCode != MyCardSDK.REQUEST_CODE) {
            return false;
        }
        boolean paid = false;
        // A result other than RESULT_OK, or no Intent at all, counts as a user cancel and no JSON
        // is read.
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel("canceled");
        } else {
            try {
                JSONObject result = new JSONObject(data.getStringExtra("data"));
                String tradeNo = result.optString("mycardTradeNo");
                // optInt gives 0 when returnCode is missing or not a number, so such a result goes
                // to onFail.
                int code = result.optInt("returnCode");
                paid = code == 1;
                if (paid) {
                    listener.onSuccess(tradeNo);
                } else if (code == 2) {
                    listener.onPending(result.optString("returnMsg"));
                } else {
                    listener.onFail(result.optString("returnMsg"));
                }
            } catch (JSONException e) {
                // A malformed payload reports onError with an empty purchase id, and the method
                // then returns false.
                listener.onError(String.valueOf(e.getMessage()), "");
            }
        }
        listener.onComplete();
        return paid;
    }
}
