/*
 * Holds the owner, the start time and the shared purchase list from queryPurchases, and on run
 * starts the AUTO purchase query that AutoQueryListener answers.
 */
package io.lorrerel.common;

import java.util.List;

class AutoQueryRunnable implements Runnable {
    final OneStorePurchase owner;
    final long startTime;
    final List purchases;

    AutoQueryRunnable(OneStorePurchase owner, long startTime, List purchases) {
        this.owner = owner;
        this.startTime = startTime;
        this.purchases = purchases;
    }

    @Override
    public void run(){
        // The owner's client is read when run is called, not when this object is built.
        owner.purchaseClient.queryPurchasesAsync("auto", new AutoQueryListener(this));
    }
}
