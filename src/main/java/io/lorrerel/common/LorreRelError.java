/*
 * Holds an error as a numeric code with a message and renders it two ways: a two-key JSON object
 * for the game side, and a readable string for logs. The two constants are code values that
 * callers pass to the constructor.
 */
package io.lorrerel.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error with a numeric code and a message. toJSONString is what Unity receives.
 */
public class LorreRelError {
    public static final int ERROR_PURCHASE_FAILED_SON = 5000;
    public static final int ERROR_BILLING_UNKNOWN = 5009;

    private int code;
    private String message;

    public LorreRelError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null message is dropped by org.json rather than written as null. On a JSONException the
     * error is logged and the keys already put are still returned.
     */
    public String toJSONString() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("message", message);
        } catch (JSONException e) {
            LorreRelLog.e(e.toString());
        }
        return json.toString();
    }

    @Override
    public String toString() {
        return "LorreRelError{code=" + code + ", message=" + message + "}";
    }
}
