/*
 * Callback for a channel operation: success with a result, failure with a LorreRelError, or
 * cancellation.
 */
package io.lorrerel.channel;

import io.lorrerel.common.LorreRelCallback;
import io.lorrerel.common.LorreRelError;

public interface LorreRelChannelListener<T> extends LorreRelCallback<T> {

    void onSuccess(T result);

    void onFailure(LorreRelError error);
    void onCancel();

}
