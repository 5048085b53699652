/*
 * Function interface that maps one Gson JsonObject to another.
 */
package logging;

import com.google.gson.JsonObject;

public interface EventTransformer {
    JsonObject transform(JsonObject json);
}
