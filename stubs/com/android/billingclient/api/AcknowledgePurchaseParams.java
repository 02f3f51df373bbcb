/* Stand-in for Google Play Billing (com.android.billingclient.api), not rebuilt here: only the members the app calls. It answers unpaid: the connection is OK, there are no purchases, each asked product has one offer priced from the settings file (stubs/billing.properties, or the file the system property billing.settings names), and the purchase flow ends without a purchase. */
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
