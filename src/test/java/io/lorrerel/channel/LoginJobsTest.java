/*
 * Drives each login job through the static plugin calls, then reads Unity's answers in order with
 * Sdk.expect, so every answer must be consumed in the order it was sent or the next expect fails
 * on the method name. The outcome of a channel login is chosen beforehand through static fields on
 * the channel SDK classes (nextUser, nextError, nextAccount, nextSession), and the backend's
 * members, guests and linkings collections are inspected directly. Those static fields and
 * sessions outlive a test, so each test resets them after stopping the SDK.
 */
package io.lorrerel.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import host.Sdk;
import io.lorrerel.unity.plugin.LorreRelUnityPlugin$SDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login jobs as Unity calls them, through the channels' stand-in SDKs to the backend stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The backend started by Sdk.start, kept for direct checks of what the SDK stored there.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Must run before any plugin call: it starts the backend, points the SDK at it and starts
        // the activity.
        Sdk.start("test-project");
        server = Sdk.server;
    }

    @After
    public void stop() {
        Sdk.stop();
        GoogleSignIn.nextAccount = null;
        // Signs out through the same Google client the SDK uses, so the next test starts with no
        // signed-in account.
        GoogleSignIn.getClient(Sdk.controller.get(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        LoginManager.nextUser = null;
        LoginManager.nextError = null;
        AccessToken.setCurrentAccessToken(null);
        AchievementsClient.achievements.clear();
        LeaderboardsClient.scores.clear();
        TwitterAuthClient.nextSession = null;
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
    }

    /**
     * getString throws when the key is missing, so an answer without that field fails the test.
     */
    private static String get(String json, String key) throws Exception {
        return new JSONObject(json).getString(key);
    }

    /**
     * Logs in as guest and returns the member id from the success answer; any other answer first
     * fails inside expect.
     */
    private String loginGuest() throws Exception {
        LorreRelUnityPlugin$SDK.login("GUEST");
        return get(Sdk.expect("onLoginSuccess"), "memberid");
    }

    @Test
    public void guestFirstLoginCreatesMemberSecondFindsIt() throws Exception {
        String member = loginGuest();
        // A first guest login creates exactly one member, and the second login finds the same one.
        assertEquals(1, server.members.size());
        assertEquals(member, loginGuest());
        assertEquals(1, server.members.size());
        assertEquals("GUEST", LorreRelUnityPlugin$SDK.getLastLoginType());
        // With the member and guest records gone from the backend, the stored guest login fails,
        // and the one after it creates a new member with a different id.
        server.members.clear();
        server.guests.clear();
        LorreRelUnityPlugin$SDK.login("GUEST");
        Sdk.expect("onLoginFailure");
        assertNotEquals(member, loginGuest());
    }

    @Test
    public void socialLoginLinksNewUserThenFindsLinkedMember() throws Exception {
        // org.json accepts the single quotes; the profile includes the picture URL the channel
        // reads.
        LoginManager.nextUser = new JSONObject("{'id':'fb-42','name':'Kim','email':'kim@x','picture':{'data':{'url':'p'}}}");
        LorreRelUnityPlugin$SDK.login("FACEBOOK");
        String first = Sdk.expect("onLoginSuccess");
        assertEquals("fb-42", get(first, "userid"));
        // The linking is stored under the lower-case provider name.
        assertEquals("facebook", server.linkings.get(0).provider);
        LorreRelUnityPlugin$SDK.logout();
        Sdk.expect("onLogoutSuccess");
        LorreRelUnityPlugin$SDK.login("FACEBOOK");
        // After logout, logging in again with the same Facebook user returns the first member
        // instead of creating another.
        assertEquals(get(first, "memberid"), get(Sdk.expect("onLoginSuccess"), "memberid"));
        assertEquals(1, server.members.size());
    }

    @Test
    public void channelCancelAndFailuresReachUnity() throws Exception {
        // With neither nextUser nor nextError set, the Facebook login ends in a cancel answer.
        LorreRelUnityPlugin$SDK.login("FACEBOOK");
        Sdk.expect("onLoginCancel");
        LoginManager.nextError = "network down";
        LorreRelUnityPlugin$SDK.login("FACEBOOK");
        // The channel error arrives as a failure whose payload carries a code.
        assertEquals("2003", get(Sdk.expect("onLoginFailure"), "code"));
        // a profile without a picture fails in the channel's own parsing, which must still answer
        LoginManager.nextError = null;
        LoginManager.nextUser = new JSONObject("{'id':'fb-1','name':'Lee'}");
        LorreRelUnityPlugin$SDK.login("FACEBOOK");
        // This profile has no picture, and the failure still reaches Unity, with a different code
        // from the network error.
        assertEquals("2007", get(Sdk.expect("onLoginFailure"), "code"));
    }

    @Test
    public void serverMaintenanceOnSignInReachesUnity() throws Exception {
        // Puts the backend in maintenance, so the guest sign-in answers with onMainternance
        // carrying the message text.
        server.setMaintenance("closed for repairs", "http://x", "1", "2");
        LorreRelUnityPlugin$SDK.login("GUEST");
        assertTrue(Sdk.expect("onMainternance").contains("closed for repairs"));
    }

    @Test
    public void emailLoginThroughRest() throws Exception {
        // A wrong password gives a failure answer, and the right one logs in with the address as
        // user id.
        LorreRelUnityPlugin$SDK.loginWithEmail("user@example.com", "wrong");
        Sdk.expect("onLoginFailure");
        LorreRelUnityPlugin$SDK.loginWithEmail("user@example.com", "password");
        assertEquals("user@example.com", get(Sdk.expect("onLoginSuccess"), "userid"));
        assertEquals("EMAIL", LorreRelUnityPlugin$SDK.getLastLoginType());
    }

    @Test
    public void thirdPartyLoginFindsItsMemberAgain() throws Exception {
        // The same partner id logs in twice to the same member.
        LorreRelUnityPlugin$SDK.loginByThirdPartySDK("partner-7");
        String member = get(Sdk.expect("onLoginSuccess"), "memberid");
        LorreRelUnityPlugin$SDK.loginByThirdPartySDK("partner-7");
        assertEquals(member, get(Sdk.expect("onLoginSuccess"), "memberid"));
    }

    @Test
    public void linkingCreateAndDeleteWithTheirRefusals() throws Exception {
        String member = loginGuest();
        // Deleting a link the guest never made is refused with a code.
        LorreRelUnityPlugin$SDK.deleteLinking("TWITTER");
        assertEquals("2005", get(Sdk.expect("onDeleteLinkingFailure"), "code"));

        // Twitter's next session is chosen before createLinking, which links it to the logged-in
        // guest member.
        TwitterAuthClient.nextSession = new TwitterSession(new TwitterAuthToken("tw-token", "secret"), 9L, "park");
        LorreRelUnityPlugin$SDK.createLinking("TWITTER");
        assertEquals(member, get(Sdk.expect("onCreateLinkingSuccess"), "memberid"));
        LoginManager.nextUser = new JSONObject("{'id':'fb-9','picture':{'data':{'url':'p'}}}");
        LorreRelUnityPlugin$SDK.createLinking("FACEBOOK");
        Sdk.expect("onCreateLinkingSuccess");
        // isLinked takes the upper-case type name while getLinkedList holds lower-case provider
        // names.
        assertTrue(LorreRelUnityPlugin$SDK.isLinked("TWITTER"));
        assertTrue(LorreRelUnityPlugin$SDK.getLinkedList().contains("facebook"));

        // A provider that was never linked is refused with a different code from the earlier
        // refusal.
        LorreRelUnityPlugin$SDK.deleteLinking("NAVER");
        assertEquals("2006", get(Sdk.expect("onDeleteLinkingFailure"), "code"));
        LorreRelUnityPlugin$SDK.deleteLinking("FACEBOOK");
        Sdk.expect("onDeleteLinkingSuccess");
        assertFalse(LorreRelUnityPlugin$SDK.isLinked("FACEBOOK"));
        // With Facebook unlinked, the last login type reports TWITTER and one linking remains on
        // the backend.
        assertEquals("TWITTER", LorreRelUnityPlugin$SDK.getLastLoginType());
        assertEquals(1, server.linkings.size());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        loginGuest();
        LorreRelUnityPlugin$SDK.logout();
        Sdk.expect("onLogoutSuccess");
        // After logout the last login type reads NONE.
        assertEquals("NONE", LorreRelUnityPlugin$SDK.getLastLoginType());
    }

    @Test
    public void deleteMemberRemovesItOnTheServer() throws Exception {
        String member = loginGuest();
        LorreRelUnityPlugin$SDK.deleteMember();
        Sdk.expect("onDeleteMemberSuccess");
        // Deleting the member removes it from the backend, so the next guest login makes a new
        // member id.
        assertTrue(server.members.isEmpty());
        assertNotEquals(member, loginGuest());
    }

    @Test
    public void playGamesAchievementsAndScores() throws Exception {
        // The account Google sign-in returns next, whose id becomes the login's user id.
        GoogleSignIn.nextAccount = new GoogleSignInAccount("gp-3", "Choi", "choi@x", "id-token");
        LorreRelUnityPlugin$SDK.login("GOOGLEPLAY");
        assertEquals("gp-3", get(Sdk.expect("onLoginSuccess"), "userid"));
        LorreRelUnityPlugin$SDK.unlockAchievement("first_win");
        LorreRelUnityPlugin$SDK.incrementAchievement("collector", "3");
        LorreRelUnityPlugin$SDK.submitScoreLeaderboard("high", "120");
        LorreRelUnityPlugin$SDK.loadAchievement();
        String loaded = Sdk.expect("onLoadAchievementSuccess");
        // The load answer must hold these exact JSON fragments: first_win unlocked, and collector
        // still locked after 3 steps.
        assertTrue(loaded, loaded.contains("{\"id\":\"first_win\",\"name\":\"first_win\",\"unlocked\":true"));
        assertTrue(loaded, loaded.contains("\"collector\",\"unlocked\":false,\"currentSteps\":3"));
        // The submitted "120" is stored by the leaderboard as a Long.
        assertEquals(Long.valueOf(120), LeaderboardsClient.scores.get("high"));
    }

    @Test
    public void loginDialogListsChannelsAndATapLogsIn() throws Exception {
        // kakao is listed in loginTypes, yet its button is checked below to be absent.
        LorreRelUnityPlugin$SDK.showLoginWithUI("{'loginTypes':'guest,facebook,kakao'}");
        Sdk.settle();
        LorreRelChannelLoginDialog dialog = (LorreRelChannelLoginDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Each channel button is found by the id 1000 plus its channel type's ordinal.
        assertTrue(dialog.findViewById(1000 + LorreRelChannelType.FACEBOOK.ordinal()) != null);
        assertTrue(dialog.findViewById(1000 + LorreRelChannelType.KAKAO.ordinal()) == null);
        dialog.findViewById(1000 + LorreRelChannelType.GUEST.ordinal()).performClick();
        Sdk.expect("onLoginSuccess");
        // A successful tap closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
