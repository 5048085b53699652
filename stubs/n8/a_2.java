// Stand-in for the ad-id module of easydeviceinfo (easydeviceinfo-ads EasyAdsMod over Play Services' advertising id).
package n8;

import android.content.Context;

public class a_2 {
    /** The id to answer; with none given it answers "" with limit-ad-tracking on. */
    public static String adId;

    public a_2(Context context) {
    }

    public void b(appid.AppIdLoader.Listener callback) {
        callback.onResult(adId == null ? "" : adId, adId == null);
    }
}
