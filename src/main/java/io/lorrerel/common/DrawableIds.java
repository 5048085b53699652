/*
 * Exposes drawable resource ids under fixed field names, each copied from R.drawable in a static
 * initializer.
 */
package io.lorrerel.common;

public final class DrawableIds {
  public static final int headerIcon;
  public static final int contentIcon;
  public static final int emailConfirmIcon;
  public static final int emailCancelIcon;
  public static final int materialCheck;
  public static final int materialUncheck;
  public static final int defaultCheck;
  public static final int defaultUncheck;
  public static final int notice_background;
  public static final int check_on;
  public static final int check_off;
  public static final int CHECK_ON;
  public static final int CHECK_OFF;
  static {
    // Assigned in a static block, like ResourceIds, so callers read the ids at run time.
    headerIcon = R.drawable.header_icon;
    contentIcon = R.drawable.content_icon;
    emailConfirmIcon = R.drawable.email_confirm;
    emailCancelIcon = R.drawable.email_cancel;
    materialCheck = R.drawable.material_check;
    materialUncheck = R.drawable.material_uncheck;
    // defaultCheck/defaultUncheck, check_on/check_off and CHECK_ON/CHECK_OFF hold the same two
    // ids, so any of the three name pairs gives the same drawables.
    defaultCheck = R.drawable.check_on;
    defaultUncheck = R.drawable.check_off;
    notice_background = R.drawable.notice_background;
    check_on = R.drawable.check_on;
    check_off = R.drawable.check_off;
    CHECK_ON = R.drawable.check_on;
    CHECK_OFF = R.drawable.check_off;
  }
}
