/*
 * Describes an app state of one of two kinds, a maintenance window or a pending update, and
 * renders it as JSON. The constructor used fixes the kind: those taking version names and codes
 * set NEEDUPDATE, and those taking only a message and url set MAINTENANCE. toJSONString then
 * writes only the fields of that kind, so version data never appears for maintenance and times
 * never appear for an update. The constructor that takes times accepts either epoch seconds or a
 * date string and stores seconds either way.
 */
package io.lorrerel.common;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelAppStatus {
    /**
     * The lowercase name, "maintenance" or "needupdate", is the "type" value written by
     * toJSONString.
     */
    enum Type {
        MAINTENANCE,
        NEEDUPDATE,
    }

    private Type type;
    private String message;
    private String url;

    private String currentAppVersion;
    private String updateAppVersion;

    private int currentAppVersionCode;
    private int updateAppVersionCode;

    private boolean isForce;

    /**
     * Set only through setResultPayload after construction, and written to JSON only for
     * NEEDUPDATE.
     */
    private Object resultPayload;

    /**
     * Epoch seconds; 0 when no time was given or when neither parse worked.
     */
    private long startedAt;
    private long endedAt;

    public LorreRelAppStatus(String message, String currentAppVersion, String updateAppVersion, int currentAppVersionCode, int updateAppVersionCode, boolean isForce) {
        this.type = Type.NEEDUPDATE;
        this.message = message;
        this.currentAppVersion = currentAppVersion;
        this.updateAppVersion = updateAppVersion;
        this.currentAppVersionCode = currentAppVersionCode;
        this.updateAppVersionCode = updateAppVersionCode;
        this.isForce = isForce;
    }
    public LorreRelAppStatus(String message, String currentAppVersion, String updateAppVersion, int currentAppVersionCode, int updateAppVersionCode, boolean isForce, String url) {
        this.type = Type.NEEDUPDATE;
        this.message = message;
        this.currentAppVersion = currentAppVersion;
        this.updateAppVersion = updateAppVersion;
        this.currentAppVersionCode = currentAppVersionCode;
        this.updateAppVersionCode = updateAppVersionCode;
        this.isForce = isForce;
        this.url = url;
    }
    /**
     * Maintenance with no known window: both times stay 0.
     */
    public LorreRelAppStatus(String message, String url) {
        this.type = Type.MAINTENANCE;
        this.message = message;
        this.url = url;
        this.startedAt = 0;
        this.endedAt = 0;
    }

    /**
     * Tries epoch seconds first and falls back to a date-string parse; if a time fails both
     * parses, both times end up 0.
     */
    public LorreRelAppStatus(String message, String url, String startedAt, String endedAt) {
        LorreRelLog.v("message - " + message + ", url -" + url + ", startedAt - " + startedAt + ", endedAt - " + endedAt);

        this.type = Type.MAINTENANCE;
        this.message = message;
        this.url = url;

        try {
            // times given as epoch seconds
            this.startedAt = Long.parseLong(startedAt);
            this.endedAt = Long.parseLong(endedAt);
            LorreRelLog.v("[1] " + this.startedAt + ", " + this.endedAt);
        } catch (NumberFormatException e) {
            // times given as date strings
            try {
                // Locale.US keeps the English day and month names parseable whatever the device
                // language; getTime is in milliseconds, so dividing by 1000 matches the seconds of
                // the numeric path.
                SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z (zzzz)", Locale.US);
                this.startedAt = sdf.parse(startedAt).getTime()/1000;
                this.endedAt = sdf.parse(endedAt).getTime()/1000;
                LorreRelLog.v("[2] " + this.startedAt + ", " + this.endedAt);
            } catch (Exception e2) {
                // Also clears startedAt when it parsed but endedAt did not, so a half-set window
                // is never kept; null strings end here too.
                this.startedAt = 0;
                this.endedAt = 0;
            }
        }
    }

    public String getCurrentAppVersion() {
        return currentAppVersion;
    }

    public int getCurrentAppVersionCode() {
        return currentAppVersionCode;
    }

    public long getEndedAt() {
        return endedAt;
    }

    public String getMessage() {
        return message;
    }

    public Object getResultPayload() {
        return resultPayload;
    }

    public long getStartedAt() {
        return startedAt;
    }

    public Type getType() {
        return type;
    }

    public String getUpdateAppVersion() {
        return updateAppVersion;
    }

    public int getUpdateAppVersionCode() {
        return updateAppVersionCode;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setResultPayload(Object resultPayload) {
        this.resultPayload = resultPayload;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String toJSONString() {
        JSONObject json = new JSONObject();
        try {
            // Locale.ENGLISH makes the lowercasing independent of the device locale, so NEEDUPDATE
            // always becomes "needupdate".
            json.put("type", type.toString().toLowerCase(Locale.ENGLISH));

            switch (type) {

                case MAINTENANCE:
                    json.put("message", message);
                    json.put("url", url);
                    json.put("startedAt", startedAt);
                    json.put("endedAt", endedAt);
                    break;
                case NEEDUPDATE:
                    json.put("message", message);
                    json.put("currentAppVersion", currentAppVersion);
                    json.put("updateAppVersion", updateAppVersion);
                    json.put("currentAppVersionCode", currentAppVersionCode);
                    json.put("updateAppVersionCode", updateAppVersionCode);
                    json.put("isForce", isForce);
                    // On Android's JSONObject a null resultPayload or url removes the key rather
                    // than writing null, so those keys are absent when unset.
                    json.put("resultPayload", resultPayload);
                    json.put("url", url);
                    break;
            }
        } catch (JSONException e) {
            // The failure is only logged, and the partly filled object is still returned as a
            // string.
            LorreRelLog.e("parsing error", e);
        }
        return json.toString();
    }

    @Override
    public String toString() {
        return "LorreRelAppStatus{" +
                "type=" + type +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", currentAppVersion='" + currentAppVersion + '\'' +
                ", updateAppVersion='" + updateAppVersion + '\'' +
                ", currentAppVersionCode=" + currentAppVersionCode +
                ", updateAppVersionCode=" + updateAppVersionCode +
                ", isForce=" + isForce +
                ", resultPayload=" + resultPayload +
                ", startedAt=" + startedAt +
                ", endedAt=" + endedAt +
                '}';
    }
}
