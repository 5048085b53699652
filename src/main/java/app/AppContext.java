package app;

import android.content.Context;

import io.lorrerel.common.LorreRel;

/**
 * The application context for code that has no activity at hand.
 */
public class AppContext {

    public static Context getContext() {
        return LorreRel.getInstance().getApplicationContext();
    }
}
