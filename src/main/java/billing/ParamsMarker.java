package billing;

/**
 * Marker type of a ProductTypeParams constructor argument; it carries nothing and is always passed as null.
 */
final class ParamsMarker {
    private ParamsMarker() {
    }
}
