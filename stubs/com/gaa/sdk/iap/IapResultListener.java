// Stand-in for ONE store's IapResultListener: the answer to an update or install flow.
package com.gaa.sdk.iap;

public interface IapResultListener {
    void onResponse(IapResult iapResult);
}
