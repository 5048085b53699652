/*
 * Extends CoreTestBase, which supplies context, core, member, backend, activity, Res, await and
 * waitFor. The tests cover push flags, remote and local notifications, chat, log sending and
 * runtime permissions. Push flags are changed through LorreRelUnityPlugin$SDK and read back from
 * the backend's member record. Notifications and alarms are read from Robolectric's
 * NotificationManager and AlarmManager shadows. Chat and log delivery finish on other threads, so
 * those tests poll with waitFor until the expected state appears.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import host.Sdk;
import io.lorrerel.unity.plugin.LorreRelUnityPlugin$SDK;

public class PushLogsPermissionTest extends CoreTestBase {

    private Notification shownNotification() {
        // Both the remote and the local push tests expect their notification under id 100.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
    }

    @Test
    public void pushFlagsAreSentTogetherOrOneByOne() throws Exception {
        core.setting.setPurchaseEnabled(false); // as the GDPR dialog's categories leave it: no normal push
        Res<Object> token = new Res<>();
        // Sending the FCM token stores it on the member, and with purchase disabled it leaves push
        // off while night and ad stay on.
        core.sendFCMToken(null, token);
        assertNull(await(token).error);
        assertEquals(LorreRelUnityPlugin$SDK.getFCMToken(), member.info.get("token"));
        assertFalse(member.push);
        assertTrue(member.night && member.ad);

        // setPushStatus sets all three flags in one call and answers onPushStatusSuccess with an
        // empty payload.
        LorreRelUnityPlugin$SDK.setPushStatus(true, false, false);
        Sdk.settle();
        assertEquals("", Sdk.last("onPushStatusSuccess"));
        assertTrue(member.push);
        assertFalse(member.night || member.ad);

        // Each one-flag setter changes only its own flag, so these three calls end with push false
        // and night and ad true, which getPushStatus returns as JSON.
        LorreRelUnityPlugin$SDK.setPushNightStatus(true);
        Sdk.settle();
        LorreRelUnityPlugin$SDK.setPushAdStatus(true);
        Sdk.settle();
        LorreRelUnityPlugin$SDK.setPush(false);
        Sdk.settle();
        assertEquals("", Sdk.last("onPushSuccess"));
        assertFalse(member.push);
        assertTrue(member.night && member.ad);
        assertEquals("{\"push\":false,\"night\":true,\"ad\":true}", LorreRelUnityPlugin$SDK.getPushStatus());
    }

    @Test
    public void pushMessageShowsANotificationWithItsImage() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Event");
        data.put("content", "Double gems today");
        data.put("channel", "events");
        // The image URL points at the backend, and a picture in the notification's extras shows
        // the image was loaded.
        data.put("imageUrl", backend.baseUrl() + "/images/event_en.png");
        // setupService creates the FCM service, and onMessageReceived is called directly with a
        // data-only RemoteMessage.
        Robolectric.setupService(LorreRelFCMService.class).onMessageReceived(new RemoteMessage(data, null));

        Notification shown = shownNotification();
        assertEquals("Event", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Double gems today", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("events", shown.getChannelId());
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void localPushIsScheduledShownWhenItFiresAndCancelled() throws Exception {
        // A date with month 13 is refused, and -1 is returned instead of an id.
        assertEquals(-1, LorreRelUnityPlugin$SDK.sendLocalPush("2030-13-01 10:00:00", "T", "m"));

        int id = LorreRelUnityPlugin$SDK.sendLocalPush("2030-01-02 03:04:05", "Energy", "Full again");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The expected trigger time is the same text parsed with the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-01-02 03:04:05").getTime(), alarm.getTriggerAtMs());

        // Firing the alarm and settling shows the local push with the scheduled text.
        alarms.fireAlarm(alarm);
        Sdk.settle();
        assertEquals("Full again", shownNotification().extras.getString(Notification.EXTRA_TEXT));

        // Cancelling by the returned id succeeds and cancels the alarm's PendingIntent.
        assertTrue(LorreRelUnityPlugin$SDK.cancelLocalPush(id));
        assertTrue(shadowOf(alarm.operation).isCanceled());
    }

    @Test
    public void chatAfterLoginJoinsAChannelAndHearsItsOwnMessageWithTheSender() throws Exception {
        LorreRelUnityPlugin$SDK.login("GUEST");
        String memberId = new org.json.JSONObject(Sdk.expect("onLoginSuccess")).getString("memberid");
        List<LorreRelChatMessage> heard = Collections.synchronizedList(new ArrayList<>());
        LorreRelChat chat = LorreRelChat.getInstance();
        chat.setListener(heard::add);
        // join refuses "abc", while lobby-1 is polled until join succeeds.
        assertFalse(chat.join("abc"));
        waitFor(() -> chat.join("lobby-1")); // true once the socket is connected
        assertTrue(chat.send(new LorreRelChatMessage("lobby-1", "hi")));
        // The listener runs off the test thread, which is why the list is synchronized and the
        // test waits; the echo carries the channel and the logged-in member id as sender.
        waitFor(() -> !heard.isEmpty());
        assertEquals("lobby-1", heard.get(0).getChannel());
        assertEquals(memberId, heard.get(0).getSender());
        assertEquals("hi", heard.get(0).getMessage());
    }

    @Test
    public void logsAndCharacterInfoReachTheLogServerAndANamelessInfoIsRefused() throws Exception {
        LogSender.sendCustomLog("billing-google", "not found in inventory");
        LorreRelUnityPlugin$SDK.setLoggerUserid("player-1");
        LorreRelUnityPlugin$SDK.sendLog("e", "E100", "boom");
        // characterInfo refuses JSON without a name key and accepts both name and Name, and the
        // refused level field never reaches the log server.
        assertFalse(LorreRelUnityPlugin$SDK.characterInfo("{\"level\":\"3\"}"));
        assertTrue(LorreRelUnityPlugin$SDK.characterInfo("{\"name\":\"Hero\"}"));
        assertTrue(LorreRelUnityPlugin$SDK.characterInfo("{\"Name\":\"Hero\"}"));

        // The sends finish asynchronously, so the test waits until the profile path, the error
        // code and the custom log text all appear in backend.logs.
        waitFor(() -> logs().contains("/GamePlayerProfile") && logs().contains("E100") && logs().contains("not found in inventory"));
        assertTrue(logs().contains("Hero"));
        assertTrue(logs().contains("player-1"));
        assertFalse(logs().contains("\"level\""));
    }

    private String logs() {
        // Holding the lock on backend gives a consistent snapshot of logs while requests may still
        // be arriving.
        synchronized (backend) {
            return backend.logs.toString();
        }
    }

    @Test
    public void permissionAnswersReachTheListener() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        LorreRelPermission.PermissionListener listener = new LorreRelPermission.PermissionListener() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                granted.addAll(perms);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                denied.addAll(perms);
            }
        };
        LorreRelPermission permission = new LorreRelPermission(activity);
        // The CAMERA request goes out with request code 7 and a rationale, and the activity's last
        // requested permission confirms it reached the platform.
        permission.requestPermissions(7, "To scan codes", listener, Manifest.permission.CAMERA);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Feeding back a denied result for code 7 calls onPermissionsDenied with CAMERA.
        permission.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), denied);

        // Once CAMERA is granted, a new request with code 8 calls onPermissionsGranted without any
        // result being fed back.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        permission.requestPermissions(8, "", listener, Manifest.permission.CAMERA);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), granted);
    }
}
