/*
 * Gathers Android resource ids used by the common code under fixed names, some under two names
 * each: ALERT_TITLE and alertTitle, ALERT_CONFIRM and alertConfirm, COMMON_VERSION and
 * commonVersion hold the same ids.
 */
package io.lorrerel.common;

public final class ResourceIds {
  public static final int RESOURCE_ID;
  public static final int ALERT_TITLE;
  public static final int ALERT_CONFIRM;
  public static final int alertTitle;
  public static final int alertConfirm;
  public static final int CANNOT_GO_BACK;
  public static final int COMMON_VERSION;
  public static final int commonVersion;
  public static final int FILE_CHOOSER_TITLE;
  public static final int FILE_CHOOSER_ERROR;
  public static final int INTRO_CHECK_TEXT;
  public static final int uncheckedAnimation;
  public static final int default_channel_id;
  public static final int CONFIRM_BUTTON;
  public static final int CANCEL_BUTTON;
  public static final int LOGIN_REQUIRED_MESSAGE;
  public static final int INVALID_PURCHASE_MESSAGE;
  public static final int STORE_NOT_READY_MESSAGE;
  static {
    // The only entry set from a literal rather than an R field.
    RESOURCE_ID = 0x7f01001a;
    // Because they are assigned in a static initializer, these blank finals are not constant
    // variables, so other classes read them at run time after ResourceIds is initialized instead
    // of copying values in at compile time.
    ALERT_TITLE = R.string.lorrerel_alert_title;
    ALERT_CONFIRM = R.string.lorrerel_alert_confirm;
    alertTitle = R.string.lorrerel_alert_title;
    alertConfirm = R.string.lorrerel_alert_confirm;
    CANNOT_GO_BACK = R.string.lorrerel_cannot_go_back;
    COMMON_VERSION = R.string.sdk_version;
    commonVersion = R.string.sdk_version;
    FILE_CHOOSER_TITLE = R.string.lorrerel_file_chooser_title;
    FILE_CHOOSER_ERROR = R.string.lorrerel_file_chooser_error;
    INTRO_CHECK_TEXT = R.string.lorrerel_intro_check_text;
    uncheckedAnimation = R.anim.shake;
    default_channel_id = R.string.lorrerel_default_channel_id;
    CONFIRM_BUTTON = R.string.lorrerel_confirm;
    CANCEL_BUTTON = R.string.lorrerel_cancel_button;
    LOGIN_REQUIRED_MESSAGE = R.string.lorrerel_login_required_message;
    INVALID_PURCHASE_MESSAGE = R.string.lorrerel_invalid_purchase_message;
    STORE_NOT_READY_MESSAGE = R.string.lorrerel_store_not_ready_message;
  }
}
