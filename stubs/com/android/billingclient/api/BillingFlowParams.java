// Stand-in for Google Play Billing's BillingFlowParams, under the R8 names the SDK calls: a() = newBuilder(),
// Builder.b(list) = setProductDetailsParamsList, Builder.a() = build(); the same for ProductDetailsParams (b = setProductDetails).
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
    final List<ProductDetailsParams> products;

    private BillingFlowParams(List<ProductDetailsParams> products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private List<ProductDetailsParams> products;

        public Builder b(List<ProductDetailsParams> products) {
            this.products = products;
            return this;
        }

        /**
         * An empty or missing product list is accepted here, though Play Billing's build() rejects
         * it; launchBillingFlow then fails on get(0).
         */
        public BillingFlowParams a() {
            return new BillingFlowParams(products);
        }
    }

    public static class ProductDetailsParams {
        final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private ProductDetails productDetails;

            public Builder b(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public ProductDetailsParams a() {
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
