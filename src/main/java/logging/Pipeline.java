/*
 * Routes events to output plugins registered for each exact event class, serialising each event
 * with Gson and passing the JsonObject to every plugin in that class's list. The constructor
 * copies the plugin map and stores Gson, storage and executor, then initializes every plugin with
 * the finished pipeline, so plugins can reach those values through its getters.
 */
package logging;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public class Pipeline {
    final Gson gson;
    final ScheduledExecutorService executor;
    final v2.Storage storage;
    final Map<Class<?>, List<u2.OutputPlugin>> plugins = new HashMap();

    public static class PluginNotRegisteredException extends IllegalStateException {
        public PluginNotRegisteredException(String message) {
            super(message);
        }
    }

    public interface PluginVisitor<T> {
        void visit(T t);
    }

    public Pipeline(Map<Class<?>, List<u2.OutputPlugin>> map, Gson gson, v2.Storage storage, ScheduledExecutorService executor) {
        this.plugins.putAll(map);
        this.gson = gson;
        this.storage = storage;
        this.executor = executor;
        // Hand this pipeline to every registered plugin.
        forEachPlugin(new PluginVisitor<u2.OutputPlugin>() {
            @Override
            public void visit(u2.OutputPlugin plugin) {
                // All fields are already assigned at this point, so a plugin may call getExecutor
                // or getStorage from inside initialize.
                plugin.initialize(Pipeline.this);
            }
        });
    }

    public void forEachPlugin(PluginVisitor<u2.OutputPlugin> pluginVisitor) {
        // Lists that are equal by List.equals collapse into one entry in the HashSet, so a list
        // shared by several event classes is visited once; the visiting order is unspecified.
        Iterator<List<u2.OutputPlugin>> it = new HashSet(this.plugins.values()).iterator();
        while (it.hasNext()) {
            for (u2.OutputPlugin plugin : it.next()) {
                pluginVisitor.visit(plugin);
            }
        }
    }

    public ScheduledExecutorService getExecutor() {
        return this.executor;
    }

    public List<u2.OutputPlugin> getPlugins(Event event) {
        return getPluginsForClass(event.getClass());
    }

    /**
     * Only the exact class is looked up, so a subclass of a registered class throws
     * PluginNotRegisteredException.
     */
    public List<u2.OutputPlugin> getPluginsForClass(Class<? extends Event> cls) {
        List<u2.OutputPlugin> list = this.plugins.get(cls);
        if (list == null) {
            throw new PluginNotRegisteredException("No output plugin registered for " + cls);
        }
        return list;
    }

    public v2.Storage getStorage() {
        return this.storage;
    }

    public void emit(Event event) {
        for (u2.OutputPlugin plugin : getPlugins(event)) {
            // Serialises once per plugin, so each plugin receives its own JsonObject tree.
            plugin.receive(serialize(event));
        }
    }

    public JsonObject serialize(Event event) {
        // The cast throws ClassCastException if Gson produces something other than a JSON object
        // for this event.
        return (JsonObject) this.gson.toJsonTree(event);
    }
}
