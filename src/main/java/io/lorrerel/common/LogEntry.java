package io.lorrerel.common;

class LogEntry implements r2.d_2 {

    @m6.c_2("tag")
    private String tag;

    @m6.c_2("body")
    private String body;

    @m6.c_2("timestamp")
    private String timestamp;

    public LogEntry(String tag, String body) {
        this.tag = tag;
        this.body = body;
        // Epoch milliseconds as a decimal string, taken when the entry is constructed.
        this.timestamp = "" + System.currentTimeMillis();
    }
}
