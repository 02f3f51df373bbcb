/* Stand-in for Google Play Billing (com.android.billingclient.api), not rebuilt here: only the members the app calls. It answers unpaid: the connection is OK, there are no purchases, each asked product has one offer priced from the settings file (stubs/billing.properties, or the file the system property billing.settings names), and the purchase flow ends without a purchase. */
package com.android.billingclient.api;

import java.util.List;

public class QueryProductDetailsParams {
    private final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    List<Product> getProductList() {
        return productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<Product> productList;

        public Builder setProductList(List<Product> productList) {
            this.productList = productList;
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }

    public static class Product {
        private final String productId;

        private Product(String productId) {
            this.productId = productId;
        }

        String getProductId() {
            return productId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private String productId;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                return this;
            }

            public Product build() {
                return new Product(productId);
            }
        }
    }
}
