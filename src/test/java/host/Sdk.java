package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import backend.BackendServer;
import com.unity3d.player.UnityPlayer;
import io.lorrerel.common.LorreRel;
import io.lorrerel.unity.plugin.LorreRelSDKActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Predicate;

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
        app.getSharedPreferences("name_gamepotdevice", 0).edit().putString("key_domain", server.baseUrl())
                .putString("key_socket", server.socketUrl()).commit();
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
            if (browse()) {
                quietSince = System.currentTimeMillis();
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }

    /** The browser's part for a web page of the backend in the latest dialog: a redirect goes back to the page's client. */
    private static boolean browse() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView view = dialog == null || !dialog.isShowing() ? null : (WebView) find(dialog.getWindow().getDecorView(), v -> v instanceof WebView);
        String url = view == null ? null : shadowOf(view).getLastLoadedUrl();
        if (url == null || !url.startsWith(server.baseUrl()) || url.equals(browsed)) {
            return false;
        }
        browsed = url;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        String location = connection.getHeaderField("Location");
        if (location != null) {
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new URL(new URL(url), location).toString());
        }
        return true;
    }

    private static String browsed;

    /** The first view under root that matches, depth first, or null. */
    static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The payload of the next message Unity receives, which must come under that method name (any, for null). */
    public static String expect(String method) throws Exception {
        for (int i = 0; i < 40 && UnityPlayer.messages.isEmpty(); i++) {
            settle();
        }
        assertFalse("Unity heard nothing", UnityPlayer.messages.isEmpty());
        String[] message;
        synchronized (UnityPlayer.messages) {
            message = UnityPlayer.messages.remove(0);
        }
        if (method != null) {
            assertEquals(message[2], method, message[1]);
        }
        return message[2];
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
