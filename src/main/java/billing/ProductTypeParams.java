/*
 * Immutable holder for one product type string, created through a builder that refuses to build
 * until the type has been set.
 */
package billing;

public final class ProductTypeParams {
    private final String productType;

    ProductTypeParams(Builder builder, ParamsMarker marker) {
        // Reads the builder's field once, so later setter calls on that builder do not change this
        // instance.
        this.productType = Builder.getProductTypeOf(builder);
    }

    public static Builder newBuilder() {
        return new Builder(null);
    }

    public final String getProductType() {
        return this.productType;
    }

    public static class Builder {
        private String productType;

        Builder(BuilderMarker builderMarker) {
        }

        static String getProductTypeOf(Builder builder) {
            return builder.productType;
        }

        /**
         * Only a null type is rejected, so never calling setProductType, or passing null to it,
         * makes build throw IllegalArgumentException.
         */
        public ProductTypeParams build() {
            if (this.productType != null) {
                return new ProductTypeParams(this, null);
            }
            throw new IllegalArgumentException("Product type must be set");
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }
    }
}
