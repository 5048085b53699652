/*
 * Schedules and cancels one-shot local notifications through AlarmManager, as broadcasts to a
 * receiver class. registerRelativeTime keeps the builder and turns its title and message into a
 * broadcast PendingIntent keyed by the builder's id. It then sets a wake-up alarm at the
 * wall-clock time parsed from the builder's date string. cancelAlarm rebuilds a PendingIntent for
 * the same id and receiver class.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocalPushScheduler {

    PendingIntent pendingIntent = null;
    LorreRelLocalPushBuilder pushBuilder = null;

    /**
     * Returns null, which stops scheduling, when the message is null or empty. Otherwise the id is
     * the request code, so each id keeps its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes
     * the extras of an existing one.
     */
    private PendingIntent createPendingIntent(Activity activity, int id, String title, String message, Class<?> cls) {
        if(TextUtils.isEmpty(message)){
            LorreRelLog.w("message is empty");
            return null;
        }

        Intent intent = new Intent(activity, cls);
        intent.putExtra("title",title);
        intent.putExtra("message",message);

        PendingIntent sender;
        // Android 12 and later require an explicit mutability flag on every PendingIntent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sender = PendingIntent.getBroadcast(
                    activity,
                    id,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        }else{
            sender = PendingIntent.getBroadcast(
                    activity,
                    id,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }
        return sender;
    }

    void cancelAlarm(Activity activity, int id, Class<?> cls){
        LorreRelLog.v("cancel - " + id);
        try {
            // Falls back to AlarmReceiver so that a null class still targets the default receiver.
            if (cls == null) {
                cls = AlarmReceiver.class;
            }

            Intent intent = new Intent(activity, cls);

            // Recreating the intent with FLAG_CANCEL_CURRENT drops any earlier one with this id
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                        activity,
                        id,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
            }else{
                PendingIntent.getBroadcast(
                        activity,
                        id,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );
            }

        }catch (Exception e){
            LorreRelLog.e("failed to cancel alarm!", e);
        }
    }

    /**
     * -1 means no builder has been registered yet.
     */
    public int getId(){
        if(pushBuilder == null){
            return -1;
        }
        return pushBuilder.getId();
    }

    void registerRelativeTime(LorreRelLocalPushBuilder builder){
        if(builder == null){
            return;
        }

        // Stored before the checks below, so getId reports this builder even when scheduling later
        // fails.
        this.pushBuilder = builder;

        LorreRelLog.v("registerRelativeTime - " + builder.toString());
        pendingIntent = createPendingIntent(builder.getActivity(), builder.getId(), builder.getTitle(), builder.getMessage(), builder.getReceiverClass());
        if(pendingIntent == null){
            LorreRelLog.w("sender null");
            return;
        }

        try{
            // Non-lenient parsing, in the device's default time zone, rejects out-of-range values
            // such as month 13 instead of rolling them over. A parse failure lands in the catch
            // below, and no alarm is set.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setLenient(false);
            Date datetime = dateFormat.parse(builder.getDateString());
            LorreRelLog.d("date - " + datetime + ", " + datetime.getTime());
            ((AlarmManager) builder.getActivity().getSystemService(Activity.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, datetime.getTime(), pendingIntent);
        }catch (Exception e){
            LorreRelLog.e("failed alarm!", e);
        }
    }
}
