/*
 * Adds maintenance and needs-update callbacks, each given a LorreRelAppStatus, to the success,
 * failure and cancel outcomes.
 */
package io.lorrerel.channel;

import io.lorrerel.common.LorreRelAppStatus;
import io.lorrerel.common.LorreRelError;

public interface LorreRelAppStatusChannelListener<T> extends LorreRelChannelListener<T> {

    void onMainternance(LorreRelAppStatus status);
    void onNeedUpdate(LorreRelAppStatus status);

    void onSuccess(T result);
    void onFailure(LorreRelError error);


}
