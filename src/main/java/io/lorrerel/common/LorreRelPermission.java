/*
 * Wraps PermissionHelper for one activity. requestPermissions either reports permissions that are
 * already held straight to a listener or asks the helper to request them. The host forwards the
 * system result to onRequestPermissionsResult. The helper splits that result into the granted and
 * denied callbacks, which are passed on to the listener.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.PermissionHelper;

public class LorreRelPermission implements PermissionHelper.PermissionCallbacks {

    private Activity activity;

    public LorreRelPermission(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Can't check permissions for null activity");
        }

        this.activity = activity;
    }

    /**
     * Overwritten by every requestPermissions call that gets past the empty check, so results go
     * only to the most recent listener.
     */
    private PermissionListener listener;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LorreRelLog.d("onRequestPermissionsResult - " + requestCode + ", " + Arrays.toString(permissions) + ", " + Arrays.toString(grantResults));

        // Without this forwarding from the activity's own result callback, neither listener
        // callback fires after a system prompt.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LorreRelLog.d("onPermissionsGranted:" + requestCode + ":" + perms.size());

        if (listener != null) {
            listener.onPermissionsGranted(requestCode, perms);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LorreRelLog.d("onPermissionsDenied:" + requestCode + ":" + perms.size());

        if (listener != null) {
            listener.onPermissionsDenied(requestCode, perms);
        }

    }

    private boolean hasPermission(Context context, String... perms) {
        return PermissionHelper.hasPermissions(context, perms);
    }

    /**
     * resultCode is the request code handed back to the listener. When all the permissions are
     * already held, the listener is called at once with every one of them and no prompt is shown.
     * Otherwise the helper is asked with the rationale, and any exception it throws is only
     * logged.
     */
    public void requestPermissions(int resultCode, String rationale, PermissionListener listener, String... perms) {
        String errMsg = "";

        // A null or empty list only logs an error and leaves the stored listener unchanged.
        if (perms == null || perms.length <= 0) {
            errMsg = "permissions is empty! Did you input permissions?";
        } else {
            LorreRelLog.d("requestPermissions - " + Arrays.toString(perms));

            if (activity != null) {
                this.listener = LorreRelUtils.checkNotNull(listener);

                if (hasPermission(activity, perms)) {
                    List<String> perms_grant = new ArrayList<>();
                    for (String perm : perms) {
                        perms_grant.add(perm);
                    }

                    listener.onPermissionsGranted(resultCode, perms_grant);

                } else {
                    try {
                        PermissionHelper.requestPermissions(activity, rationale, resultCode, perms);
                    } catch (Exception e) {
                        LorreRelLog.e("exception requestPermissions", e);
                    }
                }
                return;
            } else {
                errMsg = "Require activity! Did you set activity?";
            }
        }

        LorreRelLog.e(errMsg);
    }

    public interface PermissionListener {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * Passes straight through to PermissionHelper for the activity given here, not the stored one.
     */
    public boolean somePermissionPermanentlyDenied(Activity activity, List<String> perms) {
        return PermissionHelper.somePermissionPermanentlyDenied(activity, perms);
    }
}
