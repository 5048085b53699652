/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens the app's
 * launcher activity. onMessageReceived picks a title, body, channel and optional image URL, taking
 * data-payload fields first and notification fields or string resources as fallbacks. It then
 * calls showNotificationWithLauncher, which resolves the launcher activity class and hands off to
 * showDefaultNotification, retrying once on the main looper if that throws.
 * showDefaultNotification sets up the channel, tap intent and style, fetches the image through
 * loadBitmap, and posts the notification under one fixed id.
 */
package io.lorrerel.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;
import java.util.concurrent.ExecutionException;

public class LorreRelFCMService extends FirebaseMessagingService {
    private final String prevPushIdKey = "PrevPushId";

    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (remoteMessage == null) {
            Log.d("FCMService", "remoteMessage is null");
        } else {
            Log.d("FCMService", "From: " + remoteMessage.getFrom());
            Log.d("FCMService", "Collapse: " + remoteMessage.getCollapseKey());
            Log.d("FCMService", "MessageId: " + remoteMessage.getMessageId());
            Log.d("FCMService", "MessageType: " + remoteMessage.getMessageType());
            Log.d("FCMService", "SentTime: " + remoteMessage.getSentTime());

            try {
                // A message with any data entries takes this branch, even if it also carries a
                // notification; notification fields then serve only as fallbacks.
                if (remoteMessage.getData().size() > 0) {
                Log.d("FCMService", "Message data payload: " + remoteMessage.getData());
                Map<String, String> data = remoteMessage.getData();

                String title = getApplicationContext().getResources().getString(LorreRelStrings.defaultPushTitle);
                String channel = getApplicationContext().getResources().getString(LorreRelStrings.defaultPushChannel);
                String content = "";

                // A present but empty "title" keeps the default and skips the notification title;
                // the notification title is consulted only when the key is missing.
                if (data != null && data.containsKey("title")) {
                    if (!TextUtils.isEmpty(data.get("title")))
                        title = data.get("title");
                } else {
                    if (remoteMessage.getNotification() != null) {
                        if (!TextUtils.isEmpty(remoteMessage.getNotification().getTitle())) {
                            title = remoteMessage.getNotification().getTitle();
                        }
                    }
                }

                // The channel value is used as given, with no check for emptiness.
                if (data != null && data.containsKey("channel")) {
                    channel = data.get("channel");
                }

                // A present "content" key wins even when empty, and showDefaultNotification then
                // posts nothing; the notification body is used only when the key is missing.
                if (data != null && data.containsKey("content")) {
                    content = data.get("content");
                } else {
                    if (remoteMessage.getNotification() != null && !TextUtils.isEmpty(remoteMessage.getNotification().getBody())) {
                        content = remoteMessage.getNotification().getBody();
                    }
                }

                // An empty URL means no image is fetched, and the big-text style is used instead.
                String imageUrl = data != null && data.containsKey("imageUrl") ? data.get("imageUrl") : "";

                showNotificationWithLauncher(title, content, -1, channel, imageUrl);
            } else {
                if (remoteMessage.getNotification() == null) { // 알림이 없으면 통과
                    return;
                }
                Log.d("FCMService", "Message Notification Title: " + remoteMessage.getNotification().getTitle());
                Log.d("FCMService", "Message Notification Title localization key: " + remoteMessage.getNotification().getTitleLocalizationKey());

                Log.d("FCMService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
                Log.d("FCMService", "Message Notification Body localization key: " + remoteMessage.getNotification().getBodyLocalizationKey());

                Log.d("FCMService", "Message Notification Tag: " + remoteMessage.getNotification().getTag());

                // Without a data payload, the title falls back to the default string resource and
                // the channel is always the default one.
                String title = getApplicationContext().getResources().getString(LorreRelStrings.defaultPushTitle);
                if (!TextUtils.isEmpty(remoteMessage.getNotification().getTitle())) {
                    title = remoteMessage.getNotification().getTitle();
                }
                String channel = getApplicationContext().getResources().getString(LorreRelStrings.defaultPushChannel);
                // A null or empty body makes showDefaultNotification return without posting.
                showNotificationWithLauncher(title, remoteMessage.getNotification().getBody(), -1, channel, "");
            }
        } catch (Exception e) {
                // Any failure while reading the message is printed, and no notification is shown.
                e.printStackTrace();
            }
        }
    }

    /**
     * Waits until Glide delivers the image or fails, and returns null on any failure so the caller
     * falls back to the text style.
     */
    private Bitmap loadBitmap(String url) {
        Context context = getApplicationContext();

        // 64 dp converted to pixels; at density 2.0 this is 128, used as both width and height.
        int size = Math.round(64 * context.getResources().getDisplayMetrics().density);
        try {
            // get() blocks the calling thread until the image has loaded or failed.
            return com.bumptech.glide.Glide.with(context).asBitmap()
                    .load(url)
                    .submit(size, size).get();
        } catch (ExecutionException e) {
            Log.e("FCMService", "ExecutionException occurs. check the trace log.");
            e.printStackTrace();
        } catch (InterruptedException e) {
            Log.e("FCMService", "InterruptedException occurs. check the trace log.");
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("FCMService", "Exception occurs. check the trace log.");
            e.printStackTrace();
        }
        return null;
    }

    private int getSmallIconId(Context context) {
        // Looks up the drawable by name in the app's own package; getIdentifier returns 0 when no
        // such drawable exists.
        int resourceID = context.getResources().getIdentifier("ic_stat_lorrerel_small",
                "drawable",
                context.getPackageName()
        );
        return resourceID;
    }

    private void showDefaultNotification(String title, String message, int largeIconFileId, Class<?> launcher, String channel, String imageUrl) {
        Log.d("FCMService", "makeDefaultNoti - " + title + ", message : " + message);
        // An empty message posts nothing, so every notification shown has body text.
        if(TextUtils.isEmpty(message)) return;

        int smallIcon = getSmallIconId(getApplicationContext());

        // ACTION_MAIN with CATEGORY_LAUNCHER makes a tap open the app as the launcher would.
        // NEW_TASK is needed because a service, not an activity, starts it.
        Intent intent = new Intent(getApplicationContext(), launcher);
        intent.setAction(Intent.ACTION_MAIN);    //액션 설정
        intent.addCategory(Intent.CATEGORY_LAUNCHER);//카테고리 설정
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    //플래그 설정
        int flag = 0;
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there. UPDATE_CURRENT updates the existing PendingIntent instead of creating
        // another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        // Request code 0 is the same for every notification, so all taps reuse one PendingIntent.
        PendingIntent pending = PendingIntent.getActivity(getApplicationContext(), 0, intent, flag);    //펜딩 인텐트 생성

        String channelId = channel;
        int notificationImportance = NotificationManager.IMPORTANCE_HIGH;

        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel string serves as both id and visible name; creating a channel that
            // already exists leaves its user-set importance unchanged.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelId, notificationImportance);
            manager.createNotificationChannel(mChannel);
        }

        Notification.Builder builder;
        // The channel-aware builder is used only from Android 8 (O), where notification channels
        // exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(smallIcon)
                .setTicker(message)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);

        // -1 means no resource icon.
        if (largeIconFileId != -1) {
            builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),largeIconFileId));    //BitmapFactory를 이용해서 리소스파일을 비트맵으로 변환
        }

        Bitmap imageBitmap = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            imageBitmap = loadBitmap(imageUrl);
        }
        // With an image, it becomes both the large icon and the expanded picture, and
        // bigLargeIcon(null) hides the large icon once expanded so it does not show twice. Without
        // one, the big-text style shows the full message.
        if (imageBitmap != null) {
            Notification.BigPictureStyle pictureStyle = new Notification.BigPictureStyle();
            builder.setLargeIcon(imageBitmap);
            pictureStyle.bigPicture(imageBitmap);
            pictureStyle.bigLargeIcon((Bitmap) null);
            builder.setStyle(pictureStyle);
        } else {
            Notification.BigTextStyle textStyle = new Notification.BigTextStyle();
            textStyle.setBigContentTitle(title);
            textStyle.bigText(message);
            builder.setStyle(textStyle);
        }

        builder.setContentIntent(pending);    //펜딩이텐트를 지정해 줍니다.
        builder.setDefaults(2);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // The fixed id 100 makes each new push replace the previous notification instead of
        // stacking.
        manager.notify(100, builder.build());
    }

    /**
     * Resolves the launcher activity at runtime, so the notification opens whatever activity the
     * app declares as its entry point.
     */
    private void showNotificationWithLauncher(String title, String message, int largeIconFileId, String channel, String imageUrl) {
        try {
            String packageName = getApplicationContext().getPackageName();
            // getLaunchIntentForPackage returns null when the app has no launcher activity; the
            // exception that follows lands in the outer catch, and nothing is shown.
            final String mainActName = getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName).getComponent().getClassName();
            Log.d("FCMService", "Class = " + mainActName);

            try {
                showDefaultNotification(title, message, largeIconFileId, Class.forName(mainActName), channel, imageUrl);
            } catch (Exception e) {
                // 실패하면 메인 루퍼에서 잠시 후 다시 시도한다
                try {
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Only one retry is made, after 100 ms; a second failure is only printed.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                showDefaultNotification(title, message, largeIconFileId, Class.forName(mainActName), channel, imageUrl);
                            } catch(Exception e) { e.printStackTrace(); }
                        }
                    }, 100);
                } catch (Exception e2) {
                    try {
                        e2.printStackTrace();
                    } catch (Exception e3) {
                        // an exception occurred during the exception handling.
                        e3.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
