/*
 * Extends AppStatusListener with onSuccess and an onFailure that receives a LorreRelError.
 */
package io.lorrerel.common;

public interface ResultListener extends AppStatusListener {
    void onSuccess();
    void onFailure(LorreRelError error);
}
