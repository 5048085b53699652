/*
 * Collects the parts a Pipeline needs and creates pipelines from them. The builder gathers plugins
 * for each event class, and build fills any unset Gson, storage or executor with a default.
 * createPipeline then hands the stored values to a new Pipeline.
 */
package logging;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class PureeConfig {
    private final Context context;
    private final Gson gson;
    private final Map<Class<?>, List<u2.OutputPlugin>> plugins;
    private final ScheduledExecutorService executor;
    private final v2.Storage storage;

    public static class Builder {
        private Gson gson;
        private v2.Storage storage;
        private ScheduledExecutorService executor;
        private Map<Class<?>, List<u2.OutputPlugin>> plugins = new HashMap();
        private Context context;

        public Builder(Context context) {
            // Keeps the application context rather than the context passed in, and uses it for the
            // default storage.
            this.context = context.getApplicationContext();
        }

        /**
         * Defaults are written into the builder's own fields, so a second build reuses the same
         * Gson, storage and executor.
         */
        public PureeConfig build() {
            if (this.gson == null) {
                this.gson = new Gson();
            }
            if (this.storage == null) {
                this.storage = new v2.DefaultStorage(this.context);
            }
            if (this.executor == null) {
                this.executor = PureeConfig.newDefaultExecutor();
            }
            // The builder's plugin map is passed on as the same object, so addPlugin calls made
            // after build also change this config.
            return new PureeConfig(this.context, this.gson, this.plugins, this.storage, this.executor);
        }

        public Builder setExecutor(ScheduledExecutorService executor) {
            this.executor = executor;
            return this;
        }

        /**
         * Appends to the list for that class, so several plugins can serve one class; adding the
         * same plugin twice keeps both entries.
         */
        public Builder addPlugin(Class<?> cls, u2.OutputPlugin plugin) {
            List<u2.OutputPlugin> list = this.plugins.get(cls);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(plugin);
            this.plugins.put(cls, list);
            return this;
        }
    }

    static class PureeThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "puree");
            // Priority 1 equals Thread.MIN_PRIORITY.
            thread.setPriority(1);
            return thread;
        }
    }

    PureeConfig(Context context, Gson gson, Map<Class<?>, List<u2.OutputPlugin>> map, v2.Storage storage, ScheduledExecutorService executor) {
        this.context = context;
        this.gson = gson;
        this.plugins = map;
        this.storage = storage;
        this.executor = executor;
    }

    static ScheduledExecutorService newDefaultExecutor() {
        // The pool has one worker thread, so tasks on the default executor run one at a time.
        return Executors.newScheduledThreadPool(1, new PureeThreadFactory());
    }

    /**
     * Each call builds a new Pipeline over the same plugins, and that pipeline initializes every
     * plugin again with itself.
     */
    public Pipeline createPipeline() {
        return new Pipeline(this.plugins, this.gson, this.storage, this.executor);
    }
}
