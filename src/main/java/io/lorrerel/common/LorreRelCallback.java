package io.lorrerel.common;

/**
 * Result callback: onSuccess receives the response, onFailure receives a LorreRelError.
 */
public interface LorreRelCallback<T> {
    void onSuccess(T response);

    void onFailure(LorreRelError lorreRelError);
}
