package logging;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each message to every added logger (a tree). With no logger added, messages are dropped.
 */
public final class LogDispatcher {
    private static final List<Tree> TREES = new CopyOnWriteArrayList<>();

    private LogDispatcher() {
    }

    public static void addLogger(Tree tree) {
        TREES.add(tree);
    }

    public static void removeAllLoggers() {
        TREES.clear();
    }

    public static void verbose(String message) {
        dispatch(Log.VERBOSE, null, message);
    }

    public static void debug(String message) {
        dispatch(Log.DEBUG, null, message);
    }

    public static void info(String message) {
        dispatch(Log.INFO, null, message);
    }

    public static void warn(String message) {
        dispatch(Log.WARN, null, message);
    }

    public static void error(String message) {
        dispatch(Log.ERROR, null, message);
    }

    public static void error(Throwable t, String message) {
        dispatch(Log.ERROR, t, message);
    }

    public static void log(int priority, String message) {
        dispatch(priority, null, message);
    }

    private static void dispatch(int priority, Throwable t, String message) {
        for (Tree tree : TREES) {
            tree.prepareLog(priority, t, message);
        }
    }

    /**
     * One logger. Trees that tag by stack depth count on getTag running under prepareLog,
     * dispatch and one static method of LogDispatcher.
     */
    public abstract static class Tree {
        void prepareLog(int priority, Throwable t, String message) {
            if (t != null) {
                message = message + "\n" + Log.getStackTraceString(t);
            }
            log(priority, getTag(), message, t);
        }

        protected String getTag() {
            return null;
        }

        protected abstract void log(int priority, String tag, String message, Throwable t);
    }
}
