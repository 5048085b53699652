/*
 * Defines three int constants, ID_ONE to ID_THREE, inlined at compile time wherever used.
 */
package io.lorrerel.common;

public final class ViewResourceIds {
    public static final int ID_ONE = 2131230886;
    public static final int ID_TWO = 2131230960;
    public static final int ID_THREE = 2131230961;
}
