/* Stand-in for Google AdMob (com.google.android.gms.ads), not rebuilt here: only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** What the stand-in shows where an ad would be: a solid amber block with the word "Ad". */
public final class AdPlaceholder {
    private AdPlaceholder() {}

    public static TextView create(Context context, int heightDp) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFC107);
        view.setMinHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
