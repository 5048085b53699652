package io.lorrerel.common;

/**
 * On success a T result is delivered; on failure a LorreRelError is delivered.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(LorreRelError error);
}
