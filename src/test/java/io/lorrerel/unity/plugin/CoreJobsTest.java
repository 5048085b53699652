/*
 * Calls the core entry points of LorreRelUnityPlugin$SDK as the Unity side would, with Sdk.start
 * and Sdk.stop around each test. Results are read through Sdk.last after Sdk.settle has run
 * pending work. The tests cover startup values from the backend, the language, project and beta
 * settings, the app status check under each server setup, and the buttons of the status popup.
 */
package io.lorrerel.unity.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import host.Sdk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The core's jobs, called as Unity calls them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    @Before
    public void start() throws Exception {
        Sdk.start("core-project");
    }

    @After
    public void stop() {
        Sdk.stop();
    }

    @Test
    public void startInitializesFromTheBackend() throws Exception {
        // Once start returns, the core is ready and holds the backend's country, remote IP and
        // configs.
        assertTrue(Sdk.core().isReady());
        assertEquals("core-project", LorreRelUnityPlugin$SDK.getProjectID());
        assertEquals("KR", LorreRelUnityPlugin$SDK.getCountry());
        assertEquals("127.0.0.1", LorreRelUnityPlugin$SDK.getRemoteIP());
        assertEquals("50", LorreRelUnityPlugin$SDK.getConfig("max_level"));
        // A missing config key gives an empty string, not null.
        assertEquals("", LorreRelUnityPlugin$SDK.getConfig("no_such_key"));
        assertEquals("on", new JSONObject(LorreRelUnityPlugin$SDK.getConfigs()).getString("event_banner"));
    }

    @Test
    public void languageProjectBetaLibraryAndToast() throws Exception {
        // Language index 0 gives ko, and index 1 gives en.
        LorreRelUnityBridge.setLanguage(0);
        assertEquals("ko", LorreRelUnityPlugin$SDK.getLanguage());
        LorreRelUnityBridge.setLanguage(1);
        assertEquals("en", LorreRelUnityPlugin$SDK.getLanguage());

        LorreRelUnityPlugin$SDK.setProjectID("other-project");
        assertEquals("other-project", LorreRelUnityPlugin$SDK.getProjectID());
        // After settle, changeProjectId leaves the core on other-project and still ready.
        LorreRelUnityPlugin$SDK.changeProjectId("other-project", "");
        Sdk.settle();
        assertEquals("other-project", Sdk.core().getProjectId());
        assertTrue(Sdk.core().isReady());

        LorreRelUnityPlugin$SDK.setBeta(true);
        assertTrue(LorreRelUnityPlugin$SDK.getBeta());
        // isUseLibrary returns true for a class name that exists and false for one that does not.
        assertTrue(LorreRelUnityPlugin$SDK.isUseLibrary("io.lorrerel.common.LorreRel"));
        assertFalse(LorreRelUnityPlugin$SDK.isUseLibrary("io.lorrerel.NoSuchModule"));

        LorreRelUnityPlugin$SDK.safetyToast("hello");
        Sdk.settle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkAppStatusReportsEachBranch() throws Exception {
        // With no update or maintenance set on the server, the check answers
        // onCheckAppStatusSuccess with an empty payload.
        LorreRelUnityPlugin$SDK.checkAppStatus();
        Sdk.settle();
        assertEquals("", Sdk.last("onCheckAppStatusSuccess"));

        // With an update set on the server, the check answers onNeedUpdate with type needupdate
        // and the version code as a number.
        Sdk.server.setUpdate("9.0", "900", true, "http://127.0.0.1/update");
        LorreRelUnityPlugin$SDK.checkAppStatus();
        Sdk.settle();
        JSONObject update = new JSONObject(Sdk.last("onNeedUpdate"));
        assertEquals("needupdate", update.getString("type"));
        assertEquals(900, update.getInt("updateAppVersionCode"));

        // After maintenance is set, the check answers onMainternance, carrying the message and
        // endedAt as a long.
        Sdk.server.setMaintenance("closed for work", "http://127.0.0.1/notice", "1700000000", "1700003600");
        LorreRelUnityPlugin$SDK.checkAppStatus();
        Sdk.settle();
        JSONObject maintenance = new JSONObject(Sdk.last("onMainternance"));
        assertEquals("closed for work", maintenance.getString("message"));
        assertEquals(1700003600L, maintenance.getLong("endedAt"));

        // With the server stopped, the check fails with code 4002.
        Sdk.server.stop();
        LorreRelUnityPlugin$SDK.checkAppStatus();
        Sdk.settle();
        assertEquals(4002, new JSONObject(Sdk.last("onCheckAppStatusFailure")).getInt("code"));
    }

    @Test
    public void appStatusPopupClosesTheAppOrGoesOn() throws Exception {
        // The positive button of a maintenance popup closes the app, which is reported as
        // onAppClose.
        LorreRelUnityPlugin$SDK.showAppStatusPopup("{\"type\":\"maintenance\",\"message\":\"closed\",\"url\":\"\",\"startedAt\":1,\"endedAt\":2}");
        Sdk.settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Sdk.settle();
        assertEquals("", Sdk.last("onAppClose"));

        // For an update that is not forced, the negative button goes on, and the login result held
        // in resultPayload is delivered as onLoginSuccess.
        LorreRelUnityPlugin$SDK.showAppStatusPopup("{\"type\":\"needupdate\",\"message\":\"new version\",\"isForce\":false,"
                + "\"resultPayload\":\"{\\\"userid\\\":\\\"u1\\\",\\\"memberid\\\":\\\"m1\\\"}\"}");
        Sdk.settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Sdk.settle();
        assertEquals("m1", new JSONObject(Sdk.last("onLoginSuccess")).getString("memberid"));
    }
}
