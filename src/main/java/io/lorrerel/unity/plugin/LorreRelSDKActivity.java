/*
 * Unity player activity that connects the LorreRel SDK to the Android lifecycle and reports
 * purchases back to Unity. onCreate stores this activity and a permission helper in
 * LorreRelUnityBridge's static fields and sets up LorreRel. It then registers only the login
 * channels whose classes can be loaded, so a build without a channel module skips that channel.
 * Lifecycle, activity-result and permission callbacks call the superclass first, then forward to
 * LorreRelChannel, LorreRel, LorreRelChat or the permission helper. Purchase results reach Unity
 * as messages to the LorreRelAndroidManager object, and success data may first be tagged from the
 * bridge's adjust map.
 */
package io.lorrerel.unity.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import io.lorrerel.channel.LorreRelChannel;
import io.lorrerel.channel.LorreRelChannelType;
import io.lorrerel.channel.apple.signin.LorreRelAppleSignin;
import io.lorrerel.channel.email.LorreRelEmail;
import io.lorrerel.channel.facebook.LorreRelFacebook;
import io.lorrerel.channel.google.playgame.LorreRelGooglePlaygame;
import io.lorrerel.channel.google.signin.LorreRelGoogleSignin;
import io.lorrerel.channel.line.LorreRelLine;
import io.lorrerel.channel.naver.LorreRelNaver;
import io.lorrerel.channel.twitter.LorreRelTwitter;
import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelChat;
import io.lorrerel.common.LorreRelError;
import io.lorrerel.common.LorreRelPermission;
import io.lorrerel.common.LorreRelPurchaseInfo;
import io.lorrerel.common.CancellableCallback;
import io.lorrerel.logger.LorreRelLogger;

import java.util.Map;

public class LorreRelSDKActivity extends UnityPlayerActivity {

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After the Unity player, results go first to the channel singleton, then to LorreRel.
        LorreRelChannel.getInstance().onActivityResult(this, requestCode, resultCode, intent);
        LorreRel.getInstance().onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before anything else, because LorreRelUnityBridge runs login work through this
        // activity and fails while it is null.
        LorreRelUnityBridge.m_activity = LorreRelSDKActivity.this;
        // onRequestPermissionsResult forwards to this helper, so it has to be set here before any
        // permission request returns.
        LorreRelUnityBridge.mPermission = new LorreRelPermission(this);
        // Logs the SDK version string read from the resource id kept in LorreRelResourceIds.
        Log.i("version", "LorreRelUnityBridge : "+ LorreRelSDKActivity.this.getResources().getString( LorreRelResourceIds.versionStringResId));
        // Setup receives the application context, not this activity.
        LorreRel.getInstance().setup(getApplicationContext());

        // The logger module is optional: it is initialized only when its class can be loaded by
        // name.
        if(ClassAvailability.getInstance().isClassAvailable("io.lorrerel.logger.LorreRelLogger")) {
            LorreRelLogger.init(this.getApplication());
        }

        // Google Play Games is the one channel with an extra step: enableGPG(true) is called only
        // after that channel has been added.
        if(ClassAvailability.getInstance().isClassAvailable("io.lorrerel.channel.google.playgame.LorreRelGooglePlaygame")) {
            LorreRelChannel.getInstance().addChannel(this, LorreRelChannelType.GOOGLEPLAY, new LorreRelGooglePlaygame());
            LorreRelChannel.getInstance().enableGPG(true);
        }
        // Each remaining channel is added with its type only when its class loads, in the order
        // written, Apple through Twitter.
        if(ClassAvailability.getInstance().isClassAvailable("io.lorrerel.channel.apple.signin.LorreRelAppleSignin"))LorreRelChannel.getInstance().addChannel(this, LorreRelChannelType.APPLE, new LorreRelAppleSignin());
        if(ClassAvailability.getInstance().isClassAvailable("io.lorrerel.channel.google.signin.LorreRelGoogleSignin"))LorreRelChannel.getInstance().addChannel(this, LorreRelChannelType.GOOGLE, new LorreRelGoogleSignin());
        if(ClassAvailability.getInstance().isClassAvailable("io.lorrerel.channel.facebook.LorreRelFacebook"))LorreRelChannel.getInstance().addChannel(this, LorreRelChannelType.FACEBOOK, new LorreRelFacebook());
        if(ClassAvailability.getInstance().isClassAvailable("io.lorrerel.channel.naver.LorreRelNaver"))LorreRelChannel.getInstance().addChannel(this, LorreRelChannelType.NAVER, new LorreRelNaver());
        if(ClassAvailability.getInstance().isClassAvailable("io.lorrerel.channel.line.LorreRelLine"))LorreRelChannel.getInstance().addChannel(this, LorreRelChannelType.LINE, new LorreRelLine());
        if(ClassAvailability.getInstance().isClassAvailable("io.lorrerel.channel.email.LorreRelEmail"))LorreRelChannel.getInstance().addChannel(this, LorreRelChannelType.EMAIL, new LorreRelEmail());
        if(ClassAvailability.getInstance().isClassAvailable("io.lorrerel.channel.twitter.LorreRelTwitter"))LorreRelChannel.getInstance().addChannel(this, LorreRelChannelType.TWITTER, new LorreRelTwitter());

        LorreRel.getInstance().setPurchaseListener(new CancellableCallback<LorreRelPurchaseInfo>() {
            @Override
            public void onSuccess(LorreRelPurchaseInfo purchaseInfo) {
                // The adjust key is set only when both ad classes load and the bridge's map,
                // filled by LorreRelUnityBridge.setAdjustData, is non-empty. Each map key equal to
                // the product id sets the key from that value's toString. Example: map {"gem_100":
                // "abc"} with product id gem_100 gives adjust key "abc", while a JSON number 5
                // parsed by Gson into Object becomes a Double and gives "5.0".
                if(ClassAvailability.getInstance().isClassAvailable("io.lorrerel.ad.LorreRelAd")) {
                    if (ClassAvailability.getInstance().isClassAvailable("io.lorrerel.ad.igaworks.LorreRelAdIgaworks")) {
                        if (LorreRelUnityBridge.adjustDatas != null && LorreRelUnityBridge.adjustDatas.size() > 0) {
                            for (String key : LorreRelUnityBridge.adjustDatas.keySet()) {
                                if (purchaseInfo.getProductId().equals(key)) {
                                    purchaseInfo.setAdjustKey(LorreRelUnityBridge.adjustDatas.get(key).toString());
                                }
                            }
                        }
                    }
                }
                // Sent after the optional tagging, so the JSON Unity receives includes any adjust
                // key.
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPurchaseSuccess", purchaseInfo.toJSONString());
            }

            @Override
            public void onFailure(LorreRelError lorreRelError) {
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPurchaseFailure", lorreRelError.toJSONString());
            }

            @Override
            public void onCancel() {
                // Cancel carries no data, so the message argument is an empty string.
                UnityPlayer.UnitySendMessage("LorreRelAndroidManager", "onPurchaseCancel", "");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the Unity player is torn down, the channel singleton is released before LorreRel.
        LorreRelChannel.getInstance().onDestroy();
        LorreRel.getInstance().onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LorreRelUnityBridge.mPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LorreRel receives this activity on resume and on start; onPause only reaches the
        // superclass.
        LorreRel.getInstance().onResume(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        LorreRelChat.getInstance().start();
        LorreRel.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Chat starts in onStart and stops here, so it runs only while the activity is visible.
        LorreRelChat.getInstance().stop();
    }


}
