package u2;

import com.google.gson.JsonObject;

import logging.Pipeline;

/**
 * Output of a Puree pipeline: registered per event class, it receives each posted event of that
 * class as serialized JSON.
 */
public interface OutputPlugin {

    /**
     * Called once when the pipeline is created, with that pipeline.
     */
    void initialize(Pipeline pipeline);

    void receive(JsonObject event);
}
