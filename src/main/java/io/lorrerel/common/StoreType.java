/*
 * Lists the store types and maps a name to one of them, ignoring case.
 */
package io.lorrerel.common;

public enum StoreType {

    NONE,
    GOOGLE,
    ONE,
    MOL,
    MYCARD,
    GALAXY;

    /**
     * Scans values() in order and falls back to NONE, so null or "amazon" gives NONE, while
     * "google" gives GOOGLE.
     */
    public static StoreType fromNameIgnoreCase(String name) {
        StoreType type = NONE;
        for (StoreType t : StoreType.values()) {
            if (t.name().equalsIgnoreCase(name)) {
                type = t;
                break;
            }
        }

        return type;
    }
}
