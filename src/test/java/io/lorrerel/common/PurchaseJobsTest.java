/*
 * Calls the purchase entry points on LorreRelUnityPlugin$SDK the way the Unity side would, with
 * each store's billing client and the BackendServer running under host.Sdk. It checks both the
 * callbacks sent back and the purchases the server recorded. Sdk.start and Sdk.stop bracket each
 * test, and login chooses the store and signs in as a guest first. Store outcomes are set before a
 * purchase through each client's setNextPurchaseResult or setNextConsumeResult. Sdk.expect then
 * waits for a named callback and returns its payload. The last tests cover the dialog that offers
 * voided purchases again at sign-in.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import com.android.billingclient.api.BillingClient;
import com.gaa.sdk.iap.PurchaseClient;
import com.samsung.android.sdk.iap.lib.helper.IapHelper;
import host.Sdk;
import io.lorrerel.unity.plugin.LorreRelUnityPlugin$SDK;
import tw.com.mycard.paymentsdk.MyCardSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The purchase jobs as Unity calls them, through each store's stand-in to the backend stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {

    @Before
    public void start() throws Exception {
        Sdk.start("purchase-project");
    }

    @After
    public void stop() {
        Sdk.stop();
    }

    /** Signs in as a guest with the app set to the store; the store's billing is then set up. */
    private static String login(LoginProvider store) throws Exception {
        // The store must be set before login, because billing is set up for that store during
        // sign-in; settle lets that setup finish.
        Sdk.core().store = store;
        LorreRelUnityPlugin$SDK.login("GUEST");
        String member = new JSONObject(Sdk.expect("onLoginSuccess")).getString("memberid");
        Sdk.settle();
        return member;
    }

    private BackendServer.Purchase recorded() {
        // Fails unless exactly one purchase reached the server, so any test that uses recorded()
        // also checks that nothing was recorded twice.
        assertEquals(1, Sdk.server.purchases.size());
        return Sdk.server.purchases.get(0);
    }

    private static List<String> googleOwned() throws Exception {
        List<String> owned = new ArrayList<>();
        // Asks the Google client for in-app purchases it still holds, and adds everything each
        // purchase's g() returns to owned.
        BillingClient.newBuilder(RuntimeEnvironment.getApplication()).build().queryPurchasesAsync("inapp", (r, list) -> {
            for (com.android.billingclient.api.Purchase p : list) {
                owned.addAll(p.g());
            }
        });
        // The main looper is idled before returning, so that any callback posted to it has run.
        shadowOf(Looper.getMainLooper()).idle();
        return owned;
    }

    @Test
    public void googlePaidPurchaseIsRecordedInMicrosConsumedAndReported() throws Exception {
        login(LoginProvider.GOOGLE);
        BillingClient.setNextPurchaseResult(BillingClient.BillingResponseCode.OK);
        LorreRelUnityPlugin$SDK.purchase("gem_100", "u1", "s1", "p1", "etc");
        JSONObject info = new JSONObject(Sdk.expect("onPurchaseSuccess"));
        assertEquals("gem_100", info.getString("productId"));
        // The callback reports the price as 1200, while the server records it in micros: 1200 ×
        // 1,000,000 = 1200e6.
        assertEquals("1200", info.getString("price"));
        assertEquals("u1", info.getString("uniqueId"));
        assertEquals("s1", info.getString("serverId"));
        assertEquals("google", recorded().storeId);
        assertEquals(1200e6, recorded().price, 0);
        // Nothing left owned shows the purchase was consumed after it was recorded.
        assertTrue(googleOwned().isEmpty());
    }

    @Test
    public void onePaidPurchaseIsVerifiedRecordedInWonAndReported() throws Exception {
        login(LoginProvider.ONE);
        PurchaseClient.setNextPurchaseResult(0);
        LorreRelUnityPlugin$SDK.purchase("gem_550", "u2", "s2", "p2", "");
        JSONObject info = new JSONObject(Sdk.expect("onPurchaseSuccess"));
        assertEquals("gem_550", info.getString("productId"));
        assertEquals("p2", info.getString("playerId"));
        assertEquals("one", recorded().storeId);
        // ONE purchases are recorded in plain won with no micros scaling, so gem_550 is 5900.
        assertEquals(5900, recorded().price, 0);
    }

    @Test
    public void galaxyPaidPurchaseIsRecordedInWonAndReported() throws Exception {
        login(LoginProvider.GALAXY);
        IapHelper.setNextPurchaseResult(0);
        LorreRelUnityPlugin$SDK.purchase("starter_pack", "u3", "s3", "p3", "");
        assertEquals("u3", new JSONObject(Sdk.expect("onPurchaseSuccess")).getString("uniqueId"));
        assertEquals("galaxy", recorded().storeId);
        // Galaxy also records plain won: starter_pack is 3300.
        assertEquals(3300, recorded().price, 0);
    }

    @Test
    public void cancelledAndFailedPurchasesRecordNothing() throws Exception {
        login(LoginProvider.GOOGLE);
        // With no result set beforehand, this purchase ends in onPurchaseCancel.
        LorreRelUnityPlugin$SDK.purchase("gem_100", "u1", "", "", "");
        Sdk.expect("onPurchaseCancel");
        BillingClient.setNextPurchaseResult(BillingClient.BillingResponseCode.ERROR);
        LorreRelUnityPlugin$SDK.purchase("gem_100", "u1", "", "", "");
        // A store ERROR gives failure code 5000, and an item the store does not sell gives 5005;
        // neither reaches the server.
        assertEquals(5000, new JSONObject(Sdk.expect("onPurchaseFailure")).getInt("code"));
        LorreRelUnityPlugin$SDK.purchase("no_such_item", "u1", "", "", "");
        assertEquals(5005, new JSONObject(Sdk.expect("onPurchaseFailure")).getInt("code"));
        assertTrue(Sdk.server.purchases.isEmpty());
    }

    @Test
    public void failedConsumeIsReportedAndTheStoreKeepsThePurchase() throws Exception {
        login(LoginProvider.GOOGLE);
        BillingClient.setNextPurchaseResult(BillingClient.BillingResponseCode.OK);
        // The purchase succeeds but consume fails, which gives 5003 and leaves gem_100 owned at
        // the store.
        BillingClient.setNextConsumeResult(BillingClient.BillingResponseCode.ERROR);
        LorreRelUnityPlugin$SDK.purchase("gem_100", "u1", "", "", "");
        assertEquals(5003, new JSONObject(Sdk.expect("onPurchaseFailure")).getInt("code"));
        assertEquals(List.of("gem_100"), googleOwned());
        // a later purchase sends the owned copy again: the backend answers 405 (already granted) and it is consumed
        LorreRelUnityPlugin$SDK.purchase("gem_100", "u1", "", "", "");
        assertEquals(405, new JSONObject(Sdk.expect("onPurchaseFailure")).getInt("code"));
        assertTrue(googleOwned().isEmpty());
    }

    @Test
    public void purchaseListsComeFromTheStore() throws Exception {
        login(LoginProvider.ONE);
        LorreRelUnityPlugin$SDK.getPurchaseDetailListAsync();
        // The ONE store lists three items; the async callback's payload and the synchronous
        // getPurchaseItems give the same JSON.
        JSONArray async = new JSONArray(Sdk.expect("onPurchaseDetailListSuccess"));
        assertEquals(3, async.length());
        assertEquals("1200", async.getJSONObject(0).getString("price"));
        assertEquals(async.toString(), LorreRelUnityPlugin$SDK.getPurchaseItems());
    }

    @Test
    public void thirdPartyPurchasesReachTheBackendAndMyCard() throws Exception {
        login(LoginProvider.GOOGLE);
        assertEquals(3, new JSONArray(LorreRelUnityPlugin$SDK.getPurchaseThirdPaymentsItems()).length());
        // A purchase made through another payment SDK is sent straight to the server, which
        // records tx-1 as its orderId and flags it thirdParty.
        LorreRelUnityPlugin$SDK.sendPurchaseByThirdPartySDK("gem_100", "tx-1", "KRW", 1200, "xsolla", "pay-1", "u1");
        Sdk.expect("onPurchaseSuccess");
        assertEquals("tx-1", recorded().orderId);
        assertTrue(recorded().thirdParty);
        // With no result set, the MyCard purchase is cancelled; with result 1 set, the next one
        // succeeds and echoes the server and player ids.
        LorreRelUnityPlugin$SDK.purchaseThirdPayments("gem_550", "u2", "s2", "p2", "");
        Sdk.expect("onPurchaseCancel");
        MyCardSDK.setNextPurchaseResult(1);
        LorreRelUnityPlugin$SDK.purchaseThirdPayments("gem_550", "u2", "s2", "p2", "");
        JSONObject info = new JSONObject(Sdk.expect("onPurchaseSuccess"));
        assertEquals("gem_550", info.getString("productId"));
        assertEquals("s2", info.getString("serverId"));
        assertEquals("p2", info.getString("playerId"));
    }

    @Test
    public void voidedPurchaseIsBoughtAgainFromTheDialogOnSignIn() throws Exception {
        String member = login(LoginProvider.GOOGLE);
        // Marks a gem_100 Google purchase of this member as voided on the server, so the next
        // sign-in opens the buy-again dialog.
        Sdk.server.addVoided(member, "google", "gem_100");
        LorreRelUnityPlugin$SDK.login("GUEST");
        Sdk.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The list is found by view id 18, and each row's text by ViewResourceIds.ID_TWO; the row
        // shows the item name with its currency and price.
        ListView list = dialog.findViewById(18);
        assertEquals(1, list.getCount());
        TextView row = list.getAdapter().getView(0, null, list).findViewById(ViewResourceIds.ID_TWO);
        assertEquals("Gem 100 - KRW 1200", row.getText().toString());
        BillingClient.setNextPurchaseResult(BillingClient.BillingResponseCode.OK);
        // Clicking the row buys gem_100 again. Sign-in then completes for the same member, the
        // voided record is marked repaid, and the new purchase is the second record.
        list.performItemClick(null, 0, 0);
        assertEquals(member, new JSONObject(Sdk.expect("onLoginSuccess")).getString("memberid"));
        assertTrue(Sdk.server.purchases.get(0).repaid);
        assertEquals("gem_100", Sdk.server.purchases.get(1).itemId);
    }

    @Test
    public void oneVoidedPurchaseIsBoughtAgainFromTheDialogOnSignIn() throws Exception {
        String member = login(LoginProvider.ONE);
        Sdk.server.addVoided(member, "one", "gem_550");
        LorreRelUnityPlugin$SDK.login("GUEST");
        Sdk.settle();
        // The ONE store takes the same path: a click buys the item again, and the second record
        // carries storeId one.
        ListView list = ShadowDialog.getLatestDialog().findViewById(18);
        PurchaseClient.setNextPurchaseResult(0);
        list.performItemClick(null, 0, 0);
        assertEquals(member, new JSONObject(Sdk.expect("onLoginSuccess")).getString("memberid"));
        assertTrue(Sdk.server.purchases.get(0).repaid);
        assertEquals("one", Sdk.server.purchases.get(1).storeId);
    }

    @Test
    public void debugVoidDialogShowsSampleRows() throws Exception {
        // The void builder JSON sets the theme and the header title; the debug dialog fills the
        // list with seven sample rows and puts the title in the view with id 2.
        LorreRelUnityPlugin$SDK.setVoidBuilder("{\"theme\":\"material_green\",\"headerTitle\":\"Buy again\"}");
        LorreRelUnityPlugin$SDK.showVoidDialogDebug();
        Sdk.settle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(18);
        assertEquals(7, list.getCount());
        assertEquals("Buy again", ((TextView) ShadowDialog.getLatestDialog().findViewById(2)).getText().toString());
    }
}
