/*
 * Holds one process-wide Pipeline and forwards posted events to it. initialize replaces any
 * existing pipeline and logs a warning when it does, and post throws PureeNotInitializedException
 * until a pipeline is set.
 */
package logging;

import android.util.Log;

public class Puree {
    private static final String TAG = "a";
    private static Pipeline instance;

    public static class PureeNotInitializedException extends IllegalStateException {
    }

    private static void ensureInitialized() {
        if (instance == null) {
            throw new PureeNotInitializedException();
        }
    }

    public static synchronized void initialize(PureeConfig pureeConfig) {
        if (instance != null) {
            Log.w(TAG, "Puree has already been initialized; re-initialize it with the configuration");
        }
        setInstance(pureeConfig.createPipeline());
    }

    public static void post(Event event) {
        ensureInitialized();
        instance.emit(event);
    }

    public static void setInstance(Pipeline pipeline) {
        // This method is not synchronized, and passing null makes later post calls throw.
        instance = pipeline;
    }
}
