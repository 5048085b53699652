package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import backend.BackendServer;
import com.unity3d.player.UnityPlayer;
import io.lorrerel.common.LorreRel;
import io.lorrerel.unity.plugin.LorreRelSDKActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part for tests and the host example: the backend stand-in, LorreRelSDKActivity started
 * as Unity starts it, and the main looper run until the backend's answers stop arriving.
 */
public final class Sdk {
    public static BackendServer server;
    public static ActivityController<LorreRelSDKActivity> controller;

    public static void start(String projectId) throws Exception {
        server = new BackendServer().start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("name_gamepotdevice", 0).edit().putString("key_domain", server.baseUrl()).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("sample_project_projectid", projectId).commit();
        controller = Robolectric.buildActivity(LorreRelSDKActivity.class).setup();
        settle();
        UnityPlayer.messages.clear();
    }

    public static void stop() {
        controller.destroy();
        server.stop();
    }

    public static LorreRel core() {
        return LorreRel.getInstance();
    }

    /** Runs the main looper until quiet; a screen started for a result is run and its result handed back. */
    public static void settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 500) {
            ShadowActivity shadow = shadowOf((Activity) controller.get());
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null && started.intent.getComponent() != null) {
                Activity screen = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                        .asSubclass(Activity.class), started.intent).setup().get();
                shadow.receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
                quietSince = System.currentTimeMillis();
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }

    /** The payload of the last message Unity got under that method name, or null. */
    public static String last(String method) {
        synchronized (UnityPlayer.messages) {
            for (int i = UnityPlayer.messages.size() - 1; i >= 0; i--) {
                if (UnityPlayer.messages.get(i)[1].equals(method)) {
                    return UnityPlayer.messages.get(i)[2];
                }
            }
        }
        return null;
    }
}
