/*
 * Collects the settings for a local push notification through chained setters and checks them in
 * build. build fills in defaults for anything optional and returns the same object for the getters
 * to read. Message, date string and activity are required. Title, id and receiver class fall back
 * to an app string, a random number and AlarmReceiver.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Random;

public class LorreRelLocalPushBuilder {

    private Activity activity =  null;

    /**
     * -1 marks the id as unset, and build replaces it, so a caller cannot use -1 as a real id.
     */
    private int id =  -1;
    private String title = "";
    private String message = "";
    private String dateString = "";

    private Class<?> receiverClass = null;

    public LorreRelLocalPushBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * On a missing required value or a date that does not parse, it logs and returns null.
     * Otherwise it fills defaults into this builder itself and returns it, so a second build keeps
     * the defaults chosen the first time.
     */
    public LorreRelLocalPushBuilder build() {
        if (this.activity == null) {
            LorreRelLog.e("activity is null");
            return null;
        }

        if (TextUtils.isEmpty(this.message)) {
            LorreRelLog.e("message is null");
            return null;
        }

        if (TextUtils.isEmpty(this.dateString)) {
            LorreRelLog.e("dateString is null");
            return null;
        }

        SimpleDateFormat dateFormatParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Strict parsing rejects out-of-range fields, such as a 13th month or a 30th of February,
        // instead of rolling them over. The parsed result is thrown away, because this only checks
        // the format.
        dateFormatParser.setLenient(false);
        try {
            dateFormatParser.parse(dateString);
        } catch (ParseException e) {
            LorreRelLog.e("format of dateString was wrong! valid format is [yyyy-MM-dd HH:mm:ss]", e);
            return null;
        }

        if (TextUtils.isEmpty(this.title)) {
            LorreRelLog.i("title is null. so use 'R.string.lorrerel_app_title'");
            this.title = LorreRel.getInstance().getApplicationContext().getResources().getString(LorreRelStrings.lorrerel_app_title);
        }

        if (this.id == -1) {
            LorreRelLog.i("id is not set. so use random value");
            // nextInt(Integer.MAX_VALUE) yields 0 through 2147483646, so a random id is never
            // negative and never the -1 sentinel.
            this.id = new Random().nextInt(Integer.MAX_VALUE);
        }


        if (this.receiverClass == null) {
            LorreRelLog.i("receiverClass is not set. so use default receiver class(LorreRelLocalReceiver)");
            this.receiverClass = AlarmReceiver.class;
        }

        return this;

    }

    public Activity getActivity() {
        return activity;
    }

    public String getDateString() {
        return dateString;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Class<?> getReceiverClass() {
        return receiverClass;
    }

    public String getTitle() {
        return title;
    }

    public LorreRelLocalPushBuilder setDateString(String dateString) {
        this.dateString = dateString;

        return this;
    }

    public LorreRelLocalPushBuilder setId(int id) {
        this.id = id;
        return this;
    }

    public LorreRelLocalPushBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public LorreRelLocalPushBuilder setReceiverClass(Class<?> receiverClass) {
        this.receiverClass = receiverClass;

        return this;
    }

    public LorreRelLocalPushBuilder setTitle(String title) {
        this.title = title;
        return this;
    }


    @Override
    public String toString() {
        return "LorreRelLocalPushBuilder{" +
                "activity=" + activity +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", dateString='" + dateString + '\'' +
                ", receiverClass=" + receiverClass +
                '}';
    }

}
