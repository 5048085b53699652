/*
 * Checks that LorreRelDeviceInfo returns the app's version name and code, its package name,
 * Build.MODEL and Build.VERSION.RELEASE as the platform reports them.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LorreRelDeviceInfoTest {

    @Test
    public void gettersReportWhatThePlatformSays() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's mutable PackageInfo for this package is edited before LorreRelDeviceInfo
        // is built, so the getters see 1.2.3 and 42.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.versionName = "1.2.3";
        info.versionCode = 42;

        LorreRelDeviceInfo deviceInfo = new LorreRelDeviceInfo(context);
        assertEquals("1.2.3", deviceInfo.getVersionName());
        // versionCode is an int on the platform, but getVersionCode returns it as the string "42".
        assertEquals("42", deviceInfo.getVersionCode());
        assertEquals(context.getPackageName(), deviceInfo.getPackageId());
        assertEquals(Build.MODEL, deviceInfo.getDeviceModel());
        assertEquals(Build.VERSION.RELEASE, deviceInfo.getOsVersion());
    }
}
