/*
 * Adds onExit, called when the login dialog's exit area or back key closes it.
 */
package io.lorrerel.channel;

import io.lorrerel.common.LorreRelError;

public interface LorreRelAppStatusChannelLoginDialogListener<T> extends LorreRelAppStatusChannelListener<T> {

    void onExit();

    void onSuccess(T result);
    void onFailure(LorreRelError error);
}
