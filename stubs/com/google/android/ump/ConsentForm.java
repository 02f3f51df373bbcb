/* Stand-in for Google User Messaging Platform (com.google.android.ump), not rebuilt here: only the members the app calls. Consent can be requested and no privacy form is required. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
