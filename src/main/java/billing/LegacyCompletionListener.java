/*
 * Deprecated callback that signals completion with no arguments and no result.
 */
package billing;

@Deprecated
public interface LegacyCompletionListener {
    void onComplete();
}
