/*
 * Runnable meant to run after a deadline: if the watched Future is still pending, it cancels that
 * Future with interruption, logs a warning, and then runs the optional timeout action.
 */
package billing;

import java.util.concurrent.Future;

public final class TimeoutCanceler implements Runnable {
    public final Future future;
    public final Runnable timeoutAction;

    public TimeoutCanceler(Future future, Runnable runnable) {
        this.future = future;
        this.timeoutAction = runnable;
    }

    @Override
    public final void run() {
        Future future = this.future;
        // A task that completed or was cancelled before this check is left alone, and the action
        // does not run.
        if (future.isDone() || future.isCancelled()) {
            return;
        }
        Runnable runnable = this.timeoutAction;
        future.cancel(true);
        android.util.Log.w("BillingClient", "Async task is taking too long, cancel it!");
        if (runnable != null) {
            runnable.run();
        }
    }
}
