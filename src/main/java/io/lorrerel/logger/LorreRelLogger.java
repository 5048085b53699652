package io.lorrerel.logger;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

import io.lorrerel.common.LogSender;
import io.lorrerel.common.LorreRelLog;

/**
 * The optional remote logger: each entry goes to the log server through LogSender, tagged with
 * its level, carrying its code, its data and the user id set here.
 */
public class LorreRelLogger {
    private static String userId = "";

    public static void init(Application application) {
        LorreRelLog.d("LorreRelLogger init - " + application.getPackageName());
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static void d(String code, String data) {
        send("debug", code, data);
    }

    public static void i(String code, String data) {
        send("info", code, data);
    }

    public static void w(String code, String data) {
        send("warn", code, data);
    }

    public static void e(String code, String data) {
        send("error", code, data);
    }

    private static void send(String level, String code, String data) {
        JSONObject body = new JSONObject();
        try {
            body.put("userId", userId).put("code", code).put("data", data);
        } catch (JSONException e) {
            LorreRelLog.e("LorreRelLogger", e);
        }
        LogSender.sendCustomLog("logger-" + level, body.toString());
    }
}
