package logging;

/**
 * An event posted through Puree. Its fields are serialized with Gson and handed to the output
 * plugins registered for its exact class.
 */
public interface Event {
}
