/* Stand-in for Google AdMob (com.google.android.gms.ads), not rebuilt here: only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: once loaded it shows the placeholder block at the banner's height. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        removeAllViews();
        addView(AdPlaceholder.create(getContext(), adSize == null ? 50 : adSize.getHeight()),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        removeAllViews();
    }
}
