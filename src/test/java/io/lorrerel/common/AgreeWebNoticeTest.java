package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class AgreeWebNoticeTest extends CoreTestBase {

    private static ShadowWebView shownWebView() {
        return shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(100));
    }

    @Test
    public void agreeDialogShakesUncheckedRequiredBoxesThenSendsTheAgreement() throws Exception {
        Res<LorreRelAgreeInfo> result = new Res<>();
        core.showAgreeDialog(activity, result);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LorreRelAgreeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(512).performClick(); // agree, nothing checked
        assertNotNull(dialog.findViewById(65).getAnimation()); // terms row shakes
        assertNotNull(dialog.findViewById(66).getAnimation()); // privacy row shakes
        assertFalse(result.done);

        dialog.findViewById(64).performClick(); // "agree to all"
        dialog.findViewById(512).performClick();
        assertTrue(await(result).value.isAgree());
        assertFalse(dialog.isShowing());
        waitFor(() -> member.info.containsKey("agree_termsofuse"));
        assertEquals(true, member.info.get("agree_privacypolicy"));
    }

    @Test
    public void setAgreeInfoSendsTheAgreementAndKeepsTheCheckedList() throws Exception {
        Res<Object> result = new Res<>();
        core.setAgreeInfo(new LorreRelAgreeInfo("{\"agree\":true,\"agreeGDPRStatus\":1,\"agreeGDPR\":\"gdpr_term,gdpr_push_normal\"}"), result);
        assertTrue(await(result).error == null);
        waitFor(() -> member.info.containsKey("agree_termsofuse") && member.gdprChecked.size() == 2);
        assertEquals(Arrays.asList("gdpr_term", "gdpr_push_normal"), core.getGDPRCheckedList());
    }

    @Test
    public void agreeEmailRefusesMalformedAddressesAndWrongKeys() throws Exception {
        Res<String> malformed = new Res<>();
        core.sendAgreeEmail("not-an-address", malformed);
        assertNotNull(malformed.error);

        Res<String> sent = new Res<>();
        core.sendAgreeEmail("parent@example.com", sent);
        String key = await(sent).value;
        assertEquals(backend.gdprMailKeys.get("parent@example.com"), key);

        Res<String> wrong = new Res<>();
        core.checkAgreeEmail("parent@example.com", "wrong", wrong);
        assertEquals(0, await(wrong).error.getCode());
        Res<String> right = new Res<>();
        core.checkAgreeEmail("parent@example.com", key, right);
        assertEquals("1", await(right).value);
    }

    @Test
    public void termsPoliciesAndSupportPagesOpenInTheWebView() {
        core.showTerms(activity);
        assertEquals(backend.csTerm, shownWebView().getLastLoadedUrl());
        core.showPrivacy(activity);
        assertEquals(backend.csPrivacy, shownWebView().getLastLoadedUrl());
        core.showRefund(activity);
        assertEquals(backend.csRefund, shownWebView().getLastLoadedUrl());
        core.showCSWebView(activity);
        assertEquals(backend.baseUrl() + "/cs", shownWebView().getLastLoadedUrl());
        core.showFaq(activity);
        assertEquals(backend.baseUrl() + "/faq", shownWebView().getLastLoadedUrl());
        core.showNoticeWebView(activity);
        assertEquals(backend.baseUrl() + "/notice", shownWebView().getLastLoadedUrl());
        core.showWebView(activity, "https://example.com/page", false, null);
        assertEquals("https://example.com/page", shownWebView().getLastLoadedUrl());
        assertEquals("7", shownWebView().getLastAdditionalHttpHeaders().get("memberid"));
    }

    @Test
    public void backKeyGoesBackWithTheBackButtonModeAndClosesOtherwise() {
        JSONObject[] closed = new JSONObject[1];
        core.showWebView(activity, "https://example.com/a", true, r -> closed[0] = r);
        Dialog withBack = ShadowDialog.getLatestDialog();
        shownWebView().setCanGoBack(true);
        assertTrue(withBack.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shownWebView().getGoBackInvocations());
        assertNull(closed[0]);
        assertEquals(View.VISIBLE, withBack.findViewById(104).getVisibility());

        core.showWebView(activity, "https://example.com/b", false, r -> closed[0] = r);
        Dialog plain = ShadowDialog.getLatestDialog();
        plain.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(-999, closed[0].optInt("status"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(plain.isShowing());
    }

    @Test
    public void noticePagesStayClosedForTheDayTheUserHidThem() throws Exception {
        core.showNotice(activity, true, scheme -> { });
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LorreRelNoticeDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(2, ((ViewPager) notice.findViewById(101)).getAdapter().getCount());

        ((CheckBox) notice.findViewById(103)).setChecked(true); // "don't show again today"
        notice.findViewById(104).performClick(); // close
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        core.showNotice(activity, true, scheme -> { });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(notice, ShadowDialog.getLatestDialog());

        long yesterday = System.currentTimeMillis() / 1000 / 60 / 60 / 24 - 1;
        LorreRelSharedPref.set(context, "name_gamepotdevice", "key_intro_check_oneday", yesterday);
        core.showNotice(activity, true, scheme -> { });
        waitFor(() -> ShadowDialog.getLatestDialog() != notice);
    }

    @Test
    public void eventShowsTheNoticesOfItsTypeWithoutHideToday() throws Exception {
        core.showEvent(activity, "event", scheme -> { });
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LorreRelNoticeDialog);
        Dialog event = ShadowDialog.getLatestDialog();
        assertEquals(1, ((ViewPager) event.findViewById(101)).getAdapter().getCount());
        assertEquals(View.GONE, event.findViewById(103).getVisibility());
    }
}
