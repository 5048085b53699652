/*
 * Takes the answer to the AUTO purchase query that AutoQueryRunnable starts. It adds those
 * purchases to the list that already holds the INAPP results and hands the combined list to the
 * owner's onPurchasesUpdated.
 */
package io.lorrerel.common;

import android.util.Log;

import com.gaa.sdk.iap.IapResult;
import com.gaa.sdk.iap.PurchaseData;
import com.gaa.sdk.iap.QueryPurchasesListener;

import java.util.List;

class AutoQueryListener implements QueryPurchasesListener {
    final AutoQueryRunnable runnable;

    AutoQueryListener(AutoQueryRunnable runnable){
        this.runnable = runnable;
    }

    @Override
    public void onPurchasesResponse(IapResult iapResult, List<PurchaseData> result) {
        Log.i(runnable.owner.TAG, "AUTO - Querying purchases elapsed time: " + (System.currentTimeMillis() - runnable.startTime) + "ms");
        // The result passed on is the AUTO query's own. If this query fails, the owner goes to its
        // error handling and the INAPP purchases already collected are not handled on this call.
        if (iapResult.isSuccess()) {
            runnable.purchases.addAll(result);
        } else {
            Log.w(runnable.owner.TAG, "AUTO - queryPurchasesAsync() got an error response code: " + iapResult.getResponseCode());
        }

        // Hand the INAPP and AUTO purchases over together
        runnable.owner.onPurchasesUpdated(iapResult, runnable.purchases);
    }
}
