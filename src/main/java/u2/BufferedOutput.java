package u2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.Pipeline;

/**
 * An output that keeps received events and sends them in batches on the pipeline's executor, every
 * flush interval. A batch leaves the buffer only when emit reports success, so a failed batch is
 * sent again at the next flush.
 */
public abstract class BufferedOutput implements OutputPlugin {
    private final OutputConfiguration conf;
    private final List<JsonObject> buffer = new ArrayList<>();
    private boolean sending;

    public BufferedOutput() {
        conf = configure(new OutputConfiguration());
    }

    public abstract OutputConfiguration configure(OutputConfiguration conf);

    public abstract String type();

    public abstract void emit(JsonArray events, s2.AsyncResult result);

    @Override
    public void initialize(Pipeline pipeline) {
        long interval = conf.getFlushIntervalMillis();
        pipeline.getExecutor().scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                flush();
            }
        }, interval, interval, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void receive(JsonObject event) {
        buffer.add(event);
    }

    /**
     * Sends up to logsPerRequest of the oldest events, unless a batch is still on its way.
     */
    private synchronized void flush() {
        if (sending || buffer.isEmpty()) {
            return;
        }
        final int count = Math.min(buffer.size(), conf.getLogsPerRequest());
        JsonArray events = new JsonArray();
        for (JsonObject event : buffer.subList(0, count)) {
            events.add(event);
        }
        sending = true;
        emit(events, new s2.AsyncResult() {
            @Override
            public void success() {
                synchronized (BufferedOutput.this) {
                    buffer.subList(0, count).clear();
                    sending = false;
                }
            }

            @Override
            public void fail() {
                synchronized (BufferedOutput.this) {
                    sending = false;
                }
            }
        });
    }
}
