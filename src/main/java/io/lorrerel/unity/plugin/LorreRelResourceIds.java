package io.lorrerel.unity.plugin;

/**
 * These raw ids must match the built app's resource table, or getString in onCreate throws.
 */
public final class LorreRelResourceIds {
    /** String id of fallback_cloud_image_url. **/
    public static final int fallbackStringResId = 2131624084;
    /** String id of lorrerel_sdk_android_version. **/
    public static final int versionStringResId = 2131624090;
}
