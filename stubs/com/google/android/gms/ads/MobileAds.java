/* Stand-in for Google AdMob (com.google.android.gms.ads), not rebuilt here: only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public class MobileAds {
    public static void initialize(Context context) {
    }

    /** Initialises at once; there are no mediation adapters, so the status map is empty. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(() -> Collections.<String, AdapterStatus>emptyMap());
    }
}
