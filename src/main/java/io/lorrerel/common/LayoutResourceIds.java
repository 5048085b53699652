/*
 * Defines two int constants, ID_ONE and ID_TWO, inlined at compile time wherever used.
 */
package io.lorrerel.common;

public final class LayoutResourceIds {
    public static final int ID_ONE = 2131427394;
    public static final int ID_TWO = 2131427395;
}
