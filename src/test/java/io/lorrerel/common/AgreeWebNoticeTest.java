/*
 * Runs the agreement, GDPR, web page and notice features against the member that CoreTestBase has
 * signed in, checking the dialogs' views by their numeric ids and the backend's records. Unity's
 * answers are read with Sdk.last, the latest message under a name, after Sdk.settle has run the
 * looper, so messages left earlier in the queue do not block a check. Web views are found in the
 * latest dialog at id 100, and the page bridge is checked by calling it directly.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import host.Sdk;
import io.lorrerel.unity.plugin.LorreRelUnityPlugin$SDK;

public class AgreeWebNoticeTest extends CoreTestBase {

    /**
     * Casts whatever the latest dialog holds at id 100; a dialog without a WebView there fails the
     * test.
     */
    private static ShadowWebView shownWebView() {
        return shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(100));
    }

    /**
     * Settles first so the page the SDK asked for has been loaded before the URL is read.
     */
    private static String shownUrl() throws Exception {
        Sdk.settle();
        return shownWebView().getLastLoadedUrl();
    }

    private void pageBridgeOpensOnlyWebPagesInTheBrowser() throws Exception {
        // The bridge's class is not visible here, so its OpenBrowser method is found and called
        // through reflection.
        Object bridge = shownWebView().getJavascriptInterface("LorreRelInterface");
        java.lang.reflect.Method openBrowser = bridge.getClass().getMethod("OpenBrowser", String.class);
        openBrowser.setAccessible(true);
        openBrowser.invoke(bridge, "https://example.com/event");
        assertEquals(Uri.parse("https://example.com/event"), shadowOf(activity).getNextStartedActivity().getData());
        openBrowser.invoke(bridge, "content://files/1");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreeDialogShakesUncheckedRequiredBoxesThenSendsTheAgreement() throws Exception {
        LorreRelUnityPlugin$SDK.showAgreeDialog("");
        Sdk.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(512).performClick(); // agree, nothing checked
        assertNotNull(dialog.findViewById(65).getAnimation()); // terms row shakes
        assertNotNull(dialog.findViewById(66).getAnimation()); // privacy row shakes
        // No success answer yet: the agreement is not sent while required boxes are unchecked.
        assertNull(Sdk.last("onAgreeDialogSuccess"));

        dialog.findViewById(64).performClick(); // "agree to all"
        dialog.findViewById(512).performClick();
        Sdk.settle();
        // With all boxes checked, the answer says agree, the dialog closes and the backend member
        // records the terms agreement.
        assertTrue(new JSONObject(Sdk.last("onAgreeDialogSuccess")).getBoolean("agree"));
        assertFalse(dialog.isShowing());
        assertEquals(true, member.info.get("agree_termsofuse"));
    }

    @Test
    public void autoAgreeShowsTheAgreementBeforeTheFirstLoginOnly() throws Exception {
        LorreRelUnityPlugin$SDK.setAutoAgree(true);
        LorreRelUnityPlugin$SDK.setAutoAgreeBuilder("{\"theme\":\"MATERIAL_BLUE\"}");
        LorreRelUnityPlugin$SDK.login("GUEST");
        Sdk.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LorreRelAgreeDialog);
        // The login waits behind the agreement dialog, so no success answer exists until it is
        // accepted.
        assertNull(Sdk.last("onLoginSuccess"));
        dialog.findViewById(64).performClick();
        dialog.findViewById(512).performClick();
        Sdk.settle();
        assertNotNull(Sdk.last("onLoginSuccess"));

        // A second login shows no new dialog: the latest dialog is still the first one.
        LorreRelUnityPlugin$SDK.login("GUEST");
        Sdk.settle();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        LorreRelUnityPlugin$SDK.setAutoAgree(false);
    }

    @Test
    public void setAgreeInfoSendsTheAgreementAndKeepsTheCheckedList() throws Exception {
        // agreeGDPR is a comma-separated string, read back below as a JSON array of the same two
        // ids.
        LorreRelUnityPlugin$SDK.setAgreeInfo("{\"agree\":true,\"agreeGDPRStatus\":1,\"agreeGDPR\":\"gdpr_term,gdpr_push_normal\"}");
        Sdk.settle();
        // The success answer has an empty payload.
        assertEquals("", Sdk.last("onSetAgreeInfoSuccess"));
        assertEquals(true, member.info.get("agree_termsofuse"));
        assertEquals("[\"gdpr_term\",\"gdpr_push_normal\"]", LorreRelUnityPlugin$SDK.getGDPRCheckedList());
        assertEquals(2, member.gdprChecked.size());
    }

    @Test
    public void withNothingSavedTheCheckedListIsTheOneTheServerGaveAtLogin() throws Exception {
        LorreRelUnityPlugin$SDK.login("GUEST");
        Sdk.settle();
        // Adds a checked id on the backend's copy of the member, which the next login returns.
        backend.member(new JSONObject(Sdk.last("onLoginSuccess")).getString("memberid")).gdprChecked.add("gdpr_term");
        LorreRelUnityPlugin$SDK.login("GUEST");
        Sdk.settle();
        assertEquals("[\"gdpr_term\"]", LorreRelUnityPlugin$SDK.getGDPRCheckedList());
    }

    @Test
    public void agreeEmailRefusesMalformedAddressesAndWrongKeys() throws Exception {
        // A malformed address fails at once, without the looper being run.
        LorreRelUnityPlugin$SDK.sendAgreeEmail("not-an-address");
        assertNotNull(Sdk.last("onSendAgreeEmailFailure"));

        LorreRelUnityPlugin$SDK.sendAgreeEmail("parent@example.com");
        Sdk.settle();
        String key = Sdk.last("onSendAgreeEmailSuccess");
        // The success answer carries the key the backend stored for that address.
        assertEquals(backend.gdprMailKeys.get("parent@example.com"), key);

        LorreRelUnityPlugin$SDK.checkAgreeEmail("parent@example.com", "wrong");
        Sdk.settle();
        // A wrong key answers with a failure whose code is 0.
        assertEquals(0, new JSONObject(Sdk.last("onCheckAgreeEmailFailure")).getInt("code"));
        LorreRelUnityPlugin$SDK.checkAgreeEmail("parent@example.com", key);
        Sdk.settle();
        assertEquals("1", Sdk.last("onCheckAgreeEmailSuccess"));
    }

    @Test
    public void gdprDialogOnSignIn420TakesThePushChoicesAndSignsInAgain() throws Exception {
        // With this flag set, the backend makes sign-in open GdprDialog instead of completing.
        member.needGdpr = true;
        Res<String> login = new Res<>();
        core.signIn(activity, "7", "", "google", "", "", login);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GdprDialog);
        // The consent page comes from the backend with the project id p1 given to Sdk.start.
        assertTrue(shownUrl().startsWith(backend.baseUrl() + "/gdpr?projectid=p1"));
        pageBridgeOpensOnlyWebPagesInTheBrowser();

        member.needGdpr = false; // the page stored the consent, then answers through its JS bridge
        ((GdprDialog) ShadowDialog.getLatestDialog()).handleResult("{\"checkedCategoryIds\":[\"gdpr_push_normal\"]}");
        assertNull(await(login).error);
        // Checking gdpr_push_normal turns on push and ad but leaves night off.
        assertTrue(member.push && member.ad);
        assertFalse(member.night);
    }

    @Test
    public void termsPoliciesAndSupportPagesOpenInTheWebView() throws Exception {
        LorreRelUnityPlugin$SDK.showTerms();
        // Terms, privacy and refund open the URLs the backend supplies; the support, FAQ and
        // notice pages are fixed paths under its base URL.
        assertEquals(backend.csTerm, shownUrl());
        LorreRelUnityPlugin$SDK.showPrivacy();
        assertEquals(backend.csPrivacy, shownUrl());
        LorreRelUnityPlugin$SDK.showRefund();
        assertEquals(backend.csRefund, shownUrl());
        LorreRelUnityPlugin$SDK.showCSWebView();
        assertEquals(backend.baseUrl() + "/cs", shownUrl());
        LorreRelUnityPlugin$SDK.showFaq();
        assertEquals(backend.baseUrl() + "/faq", shownUrl());
        LorreRelUnityPlugin$SDK.showNoticeWebView();
        assertEquals(backend.baseUrl() + "/notice", shownUrl());
        LorreRelUnityPlugin$SDK.showWebView("https://example.com/page");
        assertEquals("https://example.com/page", shownUrl());
        // The page request carries the signed-in member's id, "7", as a memberid header.
        assertEquals("7", shownWebView().getLastAdditionalHttpHeaders().get("memberid"));
        pageBridgeOpensOnlyWebPagesInTheBrowser();
    }

    @Test
    public void backKeyGoesBackWithTheBackButtonModeAndClosesOtherwise() throws Exception {
        // true selects the back-button mode.
        LorreRelUnityPlugin$SDK.showWebView("https://example.com/a", true);
        Sdk.settle();
        Dialog withBack = ShadowDialog.getLatestDialog();
        // The shadow reports history, so the back key has a page to go back to.
        shownWebView().setCanGoBack(true);
        // In back-button mode the key is consumed: one goBack call, view 104 stays visible and no
        // close answer is sent.
        assertTrue(withBack.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shownWebView().getGoBackInvocations());
        assertEquals(View.VISIBLE, withBack.findViewById(104).getVisibility());
        assertNull(Sdk.last("onWebviewClose"));

        LorreRelUnityPlugin$SDK.showWebView("https://example.com/b", false);
        Sdk.settle();
        Dialog plain = ShadowDialog.getLatestDialog();
        // Without that mode the back key closes the dialog and sends onWebviewClose with status
        // -999.
        plain.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Sdk.settle();
        assertEquals(-999, new JSONObject(Sdk.last("onWebviewClose")).getInt("status"));
        assertFalse(plain.isShowing());
    }

    @Test
    public void chosenFileReachesThePageThroughTheActivityResult() throws Exception {
        LorreRelUnityPlugin$SDK.showWebView("https://example.com/upload");
        Sdk.settle();
        // A one-slot array lets the lambda store the chosen URIs.
        Uri[][] chosen = new Uri[1][];
        shownWebView().getWebChromeClient().onShowFileChooser(null, uris -> chosen[0] = uris, null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The file chooser's result is handed back to the activity, which must pass the chosen URI
        // on to the page's callback.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
        assertEquals(Uri.parse("content://files/1"), chosen[0][0]);
    }

    @Test
    public void noticePagesAnswerTheirSchemeAndStayClosedForTheDayTheUserHidThem() throws Exception {
        LorreRelUnityPlugin$SDK.showNotice(true);
        Sdk.settle();
        Dialog notice = ShadowDialog.getLatestDialog();
        ViewPager pages = notice.findViewById(101);
        // The notice dialog shows two pages.
        assertEquals(2, pages.getAdapter().getCount());
        // Tapping a page sends its scheme to Unity and closes the dialog.
        pages.getChildAt(0).performClick();
        assertEquals("lorrerel://notice/1", Sdk.last("onReceiveScheme"));
        Sdk.settle();
        assertFalse(notice.isShowing());

        LorreRelUnityPlugin$SDK.showNotice(true);
        Sdk.settle();
        notice = ShadowDialog.getLatestDialog();
        ((CheckBox) notice.findViewById(103)).setChecked(true); // "don't show again today"
        notice.findViewById(104).performClick(); // close
        LorreRelUnityPlugin$SDK.showNotice(true);
        Sdk.settle();
        // After hiding for today, showNotice opens nothing new.
        assertSame(notice, ShadowDialog.getLatestDialog());

        // The day number since the epoch minus one: milliseconds divided down to days, e.g. 19800
        // becomes 19799.
        long yesterday = System.currentTimeMillis() / 1000 / 60 / 60 / 24 - 1;
        // A stored hide day older than today lets the notice show again.
        LorreRelSharedPref.set(context, "name_gamepotdevice", "key_intro_check_oneday", yesterday);
        LorreRelUnityPlugin$SDK.showNotice(true);
        Sdk.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eventShowsTheNoticesOfItsTypeWithoutHideToday() throws Exception {
        LorreRelUnityPlugin$SDK.showEvent("event");
        Sdk.settle();
        Dialog event = ShadowDialog.getLatestDialog();
        // The event type has one page, and its hide-for-today checkbox is gone.
        assertEquals(1, ((ViewPager) event.findViewById(101)).getAdapter().getCount());
        assertEquals(View.GONE, event.findViewById(103).getVisibility());
    }
}
