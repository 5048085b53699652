/*
 * Declares two status callbacks, onMainternance and onNeedUpdate, each handed a LorreRelAppStatus.
 */
package io.lorrerel.common;

public interface AppStatusListener {
    void onMainternance(LorreRelAppStatus appStatus);
    void onNeedUpdate(LorreRelAppStatus appStatus);
}
