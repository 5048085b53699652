package io.lorrerel.common;

/**
 * Callback for an operation that produces no result value. A failure carries a LorreRelError.
 */
public interface CompletionListener {
    public void onSuccess();
    public void onFailure(LorreRelError e);
}
