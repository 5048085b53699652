package io.lorrerel.common;

public interface CancellableCallback<T> extends LorreRelCallback<T> {
    /**
     * Adds a cancel outcome alongside the ones inherited from LorreRelCallback.
     */
    void onCancel();
}
