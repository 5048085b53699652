/*
 * Turns a broadcast alarm into a high-priority notification that opens the app's launcher
 * activity. onReceive finds the class of the package's launch activity and reads the title and
 * message extras. It passes them, with the default channel id from resources, to showNotification,
 * which registers the channel, builds the notification and posts it. No state is kept between
 * broadcasts, and every alarm posts under the same notification id, so a newer one replaces the
 * older.
 */
package io.lorrerel.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
    final String TAG = AlarmReceiver.class.getSimpleName();

    /**
     * Looks the small icon up by drawable name at runtime rather than through a compiled resource
     * constant; getIdentifier returns 0 when the package has no such drawable.
     */
    private int getSmallIconResId(Context context) {
        return context.getResources().getIdentifier("ic_stat_lorrerel_small", "drawable", context.getPackageName());
    }

    private void showNotification(Context context, String title, String message, int largeIconResId, Class<?> notiCls, String defaultChannelId) {
        Log.d("Push", "makeDefaultNoti : title >> " + title + " msg >> " + message);

        // NEW_TASK is needed because the activity is started from a receiver's context, not from
        // an activity.
        Intent notificationIntent = new Intent(context, notiCls);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse one PendingIntent and
        // overwrite its extras; FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8.0 이후 채널등록
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's display name is its id; creating a channel that already exists leaves
            // the user's settings in place, so repeating this on each alarm changes nothing.
            NotificationChannel defaultNotificationChannel = new NotificationChannel(defaultChannelId,
                    defaultChannelId, NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(defaultNotificationChannel);
        }

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, defaultChannelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(getSmallIconResId(context))
                            .setTicker(message)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setAutoCancel(true);
        if (largeIconResId != -1) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconResId));
        }
        // priority setting
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Priority only matters below Android 8.0; from then on the channel's IMPORTANCE_HIGH
            // decides how intrusive the notification is.
            builder.setPriority(Notification.PRIORITY_MAX);
        }
        // 스타일 설정
        Notification.BigTextStyle bigStyle = new Notification.BigTextStyle();
        bigStyle.setBigContentTitle(title);
        bigStyle.bigText(message);
        // 선언한 Style 등록
        builder.setStyle(bigStyle);
        builder.setContentIntent(contentIntent);
        // 진동 설정
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // The fixed id 100 replaces any notification already shown instead of adding another.
        nm.notify(100, builder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "receive alarm");

        try {
            String packageName = context.getPackageName();
            // If the package has no launch intent (focusIntent is null) or Class.forName cannot
            // load the class, the catch below logs the error and nothing is posted.
            Intent focusIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            String mLaunchActivity = focusIntent.getComponent().getClassName();

            // Without extras nothing is shown; a missing title or message key yields null text,
            // not an exception.
            if (intent.getExtras() != null) {
                showNotification(context, intent.getExtras().getString("title"), intent.getExtras().getString("message"), -1, Class.forName(mLaunchActivity),
                        context.getResources().getString(ResourceIds.default_channel_id));
            }
        } catch (Exception e) {
            LorreRelLog.e("onReceive error", e);
        }
    }
}
