/*
 * Static entry points for Unity that share static state with LorreRelSDKActivity: the activity and
 * permission helper it sets in onCreate, and the adjust map its purchase listener reads. Login
 * calls post their work to the UI thread of the stored activity. The language call picks its
 * locale from fixed values, and the ad calls act only when their classes load.
 */
package io.lorrerel.unity.plugin;

import android.app.Activity;

import com.google.gson.Gson;

import io.lorrerel.channel.LorreRelChannel;
import io.lorrerel.channel.LorreRelChannelListener;
import io.lorrerel.channel.LorreRelChannelType;
import io.lorrerel.common.LorreRel;
import io.lorrerel.common.LorreRelPermission;

import java.util.Locale;
import java.util.Map;

public class LorreRelUnityBridge {
    /**
     * Set by LorreRelSDKActivity.onCreate. Login calls made before that find it null.
     */
    protected static Activity m_activity;
    protected static LorreRelPermission mPermission;

    /**
     * Maps product id to adjust value; replaced whole by setAdjustData and read by the activity's
     * purchase listener; null until set.
     */
    protected static Map<String,Object> adjustDatas;

    /**
     * Example: 1 selects English; 0 and every other value, including negatives, select Korean.
     */
    public static void setLanguage(int language) {
        Locale loc = Locale.KOREAN;
        switch (language){
            case 0:
                loc = Locale.KOREAN;
                break;
            case 1:
                loc = Locale.ENGLISH;
                break;
            default:
                loc = Locale.KOREAN;
        }

        LorreRel.getInstance().setLanguage(loc);
    }

    public static void setSandbox(boolean enable) {

    }

    public static void login(final LorreRelChannelType type,
                             final LorreRelChannelListener<String> listener) {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LorreRelChannel.getInstance().login(m_activity,
                        type, listener);
            }
        });
    }

    public static void setAdjustData(String jsonMapString) {
        if(ClassAvailability.getInstance().isClassAvailable("io.lorrerel.ad.LorreRelAd")) {
            if (ClassAvailability.getInstance().isClassAvailable("io.lorrerel.ad.adjust.LorreRelAdAdjust")) {
                try {
                    Gson gson = new Gson();
                    com.google.gson.reflect.TypeToken<Map<String, Object>> mapToken = new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
                    };
                    // Parsed only when both ad classes load; on a parse exception the old map
                    // stays in place.
                    adjustDatas = gson.fromJson(jsonMapString, mapToken.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void addAd(String type){
        if(ClassAvailability.getInstance().isClassAvailable("io.lorrerel.ad.LorreRelAd")) {
            switch (type){
                case "AD_ADJUST":

                case "AD_FACEBOOK":
                    // recognized ad types need no further setup here
                    break;
            }
        }
    }

    public static void loginWithEmail(final String email, final String password,
                                      final LorreRelChannelListener<String> listener) {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Credentials are stored before login inside the same runnable, so on the UI
                // thread the email channel login always runs after setLogin.
                LorreRelChannel.getInstance().setLogin(email, password);
                LorreRelChannel.getInstance().login(m_activity, LorreRelChannelType.EMAIL,
                        listener);
            }
        });
    }
}
