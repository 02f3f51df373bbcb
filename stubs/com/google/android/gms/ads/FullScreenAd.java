/* Stand-in for Google AdMob (com.google.android.gms.ads), not rebuilt here: only the members the app calls. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** What the stand-in's full-screen ads share: show() logs "<Class> shown" (tag Ads), reports shown, then dismissed, on the main thread. */
public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** A full-screen ad is shown once; a second show fails, as the real one does. */
    protected void present(Activity activity, Runnable whileShown) {
        Handler main = new Handler(Looper.getMainLooper());
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            if (callback != null) main.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown.")));
            return;
        }
        shown = true;
        main.post(() -> {
            Log.i("Ads", getClass().getSimpleName() + " shown");
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (whileShown != null) whileShown.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    /** Loads always succeed here, delivered on the main thread like the real SDK's. */
    protected static void deliver(Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(loaded);
    }
}
