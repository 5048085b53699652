/*
 * Collects device and app facts through EasyDeviceInfo modules built once in the constructor. Each
 * getter reads one module and turns any exception into a fallback string. The constructor creates
 * the modules in order inside one try, so a failure leaves that module and every later one null.
 * Later getters then hit a NullPointerException, catch it and return their fallback, mostly
 * "unknown". getAdid instead hands its callback to the ad id object and answers the callback
 * itself only when that call throws.
 */
package io.lorrerel.common;

import android.content.Context;

import github.nisrulz.easydeviceinfo.base.EasyAppMod;
import github.nisrulz.easydeviceinfo.base.EasyConfigMod;
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;
import github.nisrulz.easydeviceinfo.base.EasyIdMod;
import github.nisrulz.easydeviceinfo.base.EasyNetworkMod;

public class LorreRelDeviceInfo  {
    private EasyAppMod appInfo;
    private EasyDeviceMod deviceInfo;
    private EasyIdMod platformInfo;
    private EasyConfigMod packageInfo;
    private n8.a_2 adIdProvider;
    private EasyNetworkMod networkStatus;


    public LorreRelDeviceInfo(Context context) {
        try {
            appInfo = new EasyAppMod(context);
            deviceInfo = new EasyDeviceMod(context);
            platformInfo = new EasyIdMod(context);
            packageInfo = new EasyConfigMod(context);
            adIdProvider = new n8.a_2(context);
            networkStatus = new EasyNetworkMod(context);
        } catch (Exception e) {
            LorreRelLog.e(LorreRelDeviceInfo.class.getSimpleName(), e);
        }
    }

    /**
     * When the call on the ad id object throws, the callback, if not null, gets an empty string
     * with true; otherwise answering it is left to that object.
     */
    public void getAdid(appid.AppIdLoader.Listener callback){
        try{
            adIdProvider.b(callback);
        }catch (Exception e){
            LorreRelLog.e("getAdid", e);
            if (callback != null){
                callback.onResult("", true);
            }
        }
    }

    public String getAppVersion() {
        String appVersion = null;
        try {
            appVersion = appInfo.getAppVersion();
        } catch (Exception e) {
            LorreRelLog.e("getAppVersion", e);
            // Logged and replaced, so callers get "unknown" rather than an exception when the
            // module fails or was never built; a null returned by the module itself is passed
            // through unchanged.
            appVersion = "unknown";
        }
        return appVersion;
    }

    public String getVersionName() {
        // Version name and app version are the same value here.
        return getAppVersion();
    }

    public String getVersionCode() {
        String appVersionCode = null;
        try {
            appVersionCode = appInfo.getAppVersionCode();
        } catch (Exception e) {
            LorreRelLog.e("getAppVersionCode", e);
            appVersionCode = "unknown";
        }
        return appVersionCode;
    }


    public String getDeviceModel() {
        String deviceModel = null;
        try {
            deviceModel = deviceInfo.getModel();
        } catch (Exception e) {
            LorreRelLog.e("getDeviceModel", e);
            deviceModel = "unknown";
        }
        return deviceModel;
    }

    public String getOsVersion() {
        String deviceOSVersion = null;
        try {
            deviceOSVersion = deviceInfo.getOSVersion();
        } catch (Exception e) {
            LorreRelLog.e("getDeviceOSVersion", e);
            deviceOSVersion = "unknown";
        }
        return deviceOSVersion;
    }

    public String getNetworkType() {
        // Fallback when the module call throws; unlike the other getters, this failure is not
        // logged. Example: a status of 4 yields "Cellular 3G", 2 keeps "Unknown", and 9 yields
        // "Unknown (default)".
        String type = "Unknown";
        try {
            int status = networkStatus.getNetworkType();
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

    public String getPackageId() {
        String packageName = null;
        try {
            packageName = appInfo.getPackageName();
        } catch (Exception e) {
            LorreRelLog.e("getPackageName", e);
            packageName = "unknown";
        }
        return packageName;
    }



}
