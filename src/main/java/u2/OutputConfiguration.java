package u2;

/**
 * How a BufferedOutput batches: the time between flushes and the most events sent in one emit.
 */
public class OutputConfiguration {
    private long flushIntervalMillis = 60 * 1000;
    private int logsPerRequest = 100;

    public long getFlushIntervalMillis() {
        return flushIntervalMillis;
    }

    public void setFlushIntervalMillis(long flushIntervalMillis) {
        this.flushIntervalMillis = flushIntervalMillis;
    }

    public int getLogsPerRequest() {
        return logsPerRequest;
    }

    public void setLogsPerRequest(int logsPerRequest) {
        this.logsPerRequest = logsPerRequest;
    }
}
