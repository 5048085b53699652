package t9;

/**
 * Marker type of the extra constructor parameter that tells a generated default constructor apart.
 * It has no instances; callers pass null.
 */
public final class f_2 {

    private f_2() {
    }
}
