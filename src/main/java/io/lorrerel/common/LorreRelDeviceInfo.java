package io.lorrerel.common;

import android.content.Context;

/**
 * Every getter catches any Exception and returns a fallback instead of throwing.
 */
public class LorreRelDeviceInfo  {
    private o8.b_2 appInfo;
    private o8.d_2 deviceInfo;
    private o8.e_2 platformInfo;
    private o8.c_2 packageInfo;
    private n8.a_2 adIdProvider;
    private o8.f_2 networkStatus;


    /**
     * If one helper's constructor throws, that field and every later one stay null. Their getters
     * then fail inside their try blocks and return the fallback.
     */
    public LorreRelDeviceInfo(Context context) {
        try {
            appInfo = new o8.b_2(context);
            deviceInfo = new o8.d_2(context);
            platformInfo = new o8.e_2(context);
            packageInfo = new o8.c_2(context);
            adIdProvider = new n8.a_2(context);
            networkStatus = new o8.f_2(context);
        } catch (Exception e) {
            LorreRelLog.e(LorreRelDeviceInfo.class.getSimpleName(), e);
        }
    }

    /**
     * On any failure the callback is still invoked, with an empty string and true.
     */
    public void requestAdid(n8.a_2.b_2 callback){
        try{
            adIdProvider.b(callback);
        }catch (Exception e){
            LorreRelLog.e("getAdid", e);
            if (callback != null){
                callback.a("", true);
            }
        }
    }

    public String getAppVersion() {
        String appVersion = null;
        try {
            appVersion = appInfo.a();
        } catch (Exception e) {
            LorreRelLog.e("getAppVersion", e);
            appVersion = "unknown";
        }
        return appVersion;
    }

    public String getAppVersionCode() {
        String appVersionCode = null;
        try {
            appVersionCode = appInfo.b();
        } catch (Exception e) {
            LorreRelLog.e("getAppVersionCode", e);
            appVersionCode = "unknown";
        }
        return appVersionCode;
    }


    public String getDeviceModel() {
        String deviceModel = null;
        try {
            deviceModel = deviceInfo.a();
        } catch (Exception e) {
            LorreRelLog.e("getDeviceModel", e);
            deviceModel = "unknown";
        }
        return deviceModel;
    }

    public String getDeviceOSVersion() {
        String deviceOSVersion = null;
        try {
            deviceOSVersion = deviceInfo.b();
        } catch (Exception e) {
            LorreRelLog.e("getDeviceOSVersion", e);
            deviceOSVersion = "unknown";
        }
        return deviceOSVersion;
    }

    /**
     * Code 2 yields "Unknown", and codes outside 1 to 6 yield "Unknown (default)". An exception
     * also yields "Unknown" and is not logged, unlike the other getters, which log and return
     * lowercase "unknown".
     */
    public String getNetworkType() {
        String type = "Unknown";
        try {
            int status = networkStatus.a();
            switch (status) {
                case 1:
                    type = "WIFI";
                    break;
                case 2:
                    // keeps "Unknown"
                    break;
                case 3:
                    type = "Cellular 2G";
                    break;
                case 4:
                    type = "Cellular 3G";
                    break;
                case 5:
                    type = "Cellular 4G";
                    break;
                case 6:
                    type = "Cellular Unidentified Generation";
                    break;
                default:
                    type = "Unknown (default)";
            }
        } catch (Exception e) {}

        return type;
    }

    public String getPackageName() {
        String packageName = null;
        try {
            packageName = appInfo.c();
        } catch (Exception e) {
            LorreRelLog.e("getPackageName", e);
            packageName = "unknown";
        }
        return packageName;
    }



}
