/*
 * Holds a log event's tag and body with its creation time, kept as decimal epoch-millisecond text;
 * the Gson names fix the JSON keys.
 */
package io.lorrerel.common;

import com.google.gson.annotations.SerializedName;

class LogEntry implements logging.Event {

    @SerializedName("tag")
    private String tag;

    @SerializedName("body")
    private String body;

    @SerializedName("timestamp")
    private String timestamp;

    public LogEntry(String tag, String body) {
        this.tag = tag;
        this.body = body;
        this.timestamp = "" + System.currentTimeMillis();
    }
}
