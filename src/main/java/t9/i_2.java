package t9;

/**
 * Argument checks shared by the builder views and the header reader.
 */
public final class i_2 {

    private i_2() {
    }

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
