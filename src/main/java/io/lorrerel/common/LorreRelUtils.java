/*
 * Gathers stateless helpers for resource lookup, null and thread checks, network state, e-mail
 * format, and turning a GraphQL node id into its plain id. The one-argument getStringByRes reads
 * through the LorreRel singleton's application context, so it depends on the context that
 * singleton returns.
 */
package io.lorrerel.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import java.nio.charset.StandardCharsets;

/**
 * Static helpers shared by the SDK: resources, threads, connectivity and GraphQL ids.
 */
public class LorreRelUtils {

    public static String getStringByRes(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String getStringByRes(int resId) {
        return getStringByRes(LorreRel.getInstance().getApplicationContext(), resId);
    }

    /**
     * Returns its argument so the check can wrap an expression inline. A null throws a
     * NullPointerException with no message.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Compares the calling thread's Looper with the main Looper. A background thread with no
     * Looper gets null and also fails.
     */
    public static void runningOnUiThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("This method must be called on the UI thread.");
        }
    }

    public static boolean isConnectivity(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A GraphQL node id is base64 of "Type:id"; the plain id is the part after the colon.
     */
    public static String getGraphQLId(String nodeId) {
        // Null and empty both give "" rather than the input itself.
        if (TextUtils.isEmpty(nodeId)) {
            return "";
        }
        try {
            // For example, "VXNlcjo0Mg==" decodes to "User:42", and the method returns "42".
            String decoded = new String(Base64.decode(nodeId, Base64.DEFAULT), StandardCharsets.UTF_8);
            int colon = decoded.indexOf(':');
            // Only the first colon splits, so "A:b:c" gives "b:c". Input that decodes without a
            // colon, or that Base64.decode rejects, is returned unchanged.
            return colon < 0 ? nodeId : decoded.substring(colon + 1);
        } catch (IllegalArgumentException e) {
            return nodeId;
        }
    }

    public static int getResourceId(Context context, String name, String type, String packageName) {
        return context.getResources().getIdentifier(name, type, packageName);
    }

    /**
     * Class.forName also initializes the class, so running its static initializer is a side effect
     * of the check.
     */
    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Null and empty fail before the pattern runs; otherwise the whole string must match Android's
     * EMAIL_ADDRESS pattern.
     */
    public static boolean validateEmailWithString(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
