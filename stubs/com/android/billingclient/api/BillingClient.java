/* Stand-in for Google Play Billing (com.android.billingclient.api), not rebuilt here: only the members the app calls. It answers unpaid: the connection is OK, there are no purchases, each asked product has one offer priced from the settings file (stubs/billing.properties, or the file the system property billing.settings names), and the purchase flow ends without a purchase. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class BillingClient {
    public interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int NETWORK_ERROR = 12;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Always reports OK through the main looper, whereas the real client binds to the Play Store
     * service and can report failures.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {}

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), Collections.emptyList());
    }

    /**
     * Builds each offer from a local properties file instead of asking Google Play; an unreadable
     * file gives BILLING_UNAVAILABLE.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        Properties settings = new Properties();
        String path = System.getProperty("billing.settings", "stubs/billing.properties");
        try (InputStream in = new FileInputStream(path)) {
            settings.load(in);
        } catch (IOException e) {
            responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, e.toString()),
                    new QueryProductDetailsResult(Collections.emptyList()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId(), settings.getProperty("formattedPrice", ""),
                    settings.getProperty("billingPeriod", ""), Integer.parseInt(settings.getProperty("recurrenceMode", "1"))));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), new QueryProductDetailsResult(details));
    }

    /** The store's sheet opens and the user leaves it without buying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Never shows a purchase sheet: the listener always gets USER_CANCELED with null
        // purchases, posted to the main looper.
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "No purchase was made"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
