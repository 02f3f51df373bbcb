/* Stand-in for Google Play Billing (com.android.billingclient.api), not rebuilt here: only the members the app calls. It answers unpaid: the connection is OK, there are no purchases, each asked product has one offer priced from the settings file (stubs/billing.properties, or the file the system property billing.settings names), and the purchase flow ends without a purchase. */
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
