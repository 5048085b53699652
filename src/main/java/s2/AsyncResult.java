package s2;

/**
 * Tells a buffered output whether the events it handed to emit were sent.
 */
public interface AsyncResult {
    void success();

    void fail();
}
