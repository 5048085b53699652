/*
 * Declares a two-outcome callback: onSuccess with no value, and onError with an untyped error.
 */
package io.lorrerel.common;

public interface Callback {
    void onSuccess();
    void onError(Object error);
}
