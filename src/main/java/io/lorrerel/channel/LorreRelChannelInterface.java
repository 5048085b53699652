package io.lorrerel.channel;

import android.app.Activity;
import android.content.Intent;

import io.lorrerel.common.LorreRelCallback;

/**
 * Per-channel operations, each bound to an Activity. Login reports through LorreRelChannelListener,
 * the others through LorreRelCallback.
 */
public interface LorreRelChannelInterface {

    void doInit(Activity activity);
    boolean doValidLogin(Activity activity);
    void doLogin(Activity activity, int loginType, LorreRelChannelListener listener);
    void doLocalUser(Activity activity, LorreRelCallback listener);
    void doLogout(Activity activity, LorreRelCallback listener);
    void doUnregister(Activity activity, LorreRelCallback listener);
    boolean doActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
