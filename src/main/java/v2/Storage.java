package v2;

/**
 * Where a pipeline's outputs keep events until they are sent.
 */
public interface Storage {
}
