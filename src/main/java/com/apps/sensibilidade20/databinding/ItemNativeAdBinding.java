/*
 * Binds the item_native_ad layout's twelve child views, such as the ad view, media view,
 * call-to-action button, rating bar and text fields, into typed fields. Unlike the other item
 * bindings, it has only one inflate method. That method requires a parent, inflates the layout
 * straight into it, and then binds the parent itself, so getRoot returns the parent rather than a
 * layout root. bind checks the children one by one in a fixed order. The first missing child
 * aborts the chain, and a NullPointerException is thrown whose message ends with that child's
 * resource name.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

@SuppressWarnings({"ALL","unused"})
public final class ItemNativeAdBinding implements ViewBinding {
    // Typed as plain View because it is whatever view bind received; after inflate it is the
    // caller's parent ViewGroup.
    private final View rootView;

    public final LinearLayout adOptionsView;

    public final TextView advertiserTextView;

    public final LinearLayout background;

    public final TextView body;

    public final Button cta;

    public final ImageView icon;

    public final MediaView mediaView;

    // Resolved as a child of the root like the other views, so the NativeAdView sits inside the
    // inflated content rather than being the root.
    public final NativeAdView nativeAdView;

    public final TextView primary;

    public final RatingBar ratingBar;

    public final TextView secondary;

    public final RelativeLayout viewSponsored;

    private ItemNativeAdBinding(@NonNull View rootView, @NonNull LinearLayout adOptionsView,
                                @NonNull TextView advertiserTextView, @NonNull LinearLayout background, @NonNull TextView body,
                                @NonNull Button cta, @NonNull ImageView icon, @NonNull MediaView mediaView,
                                @NonNull NativeAdView nativeAdView, @NonNull TextView primary, @NonNull RatingBar ratingBar,
                                @NonNull TextView secondary, @NonNull RelativeLayout viewSponsored) {
        this.rootView = rootView;
        this.adOptionsView = adOptionsView;
        this.advertiserTextView = advertiserTextView;
        this.background = background;
        this.body = body;
        this.cta = cta;
        this.icon = icon;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.primary = primary;
        this.ratingBar = ratingBar;
        this.secondary = secondary;
        this.viewSponsored = viewSponsored;
    }

    // XOR-decodes the slice [start, end) of encodedChars with the given key
    private static String decode(final int start, final int end, final int key) {
        final char[] charArray = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            charArray[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(charArray);
    }

    public static ItemNativeAdBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so on failure it names the first missing view.
        // For example, if ad_options_view and advertiser_textView are found but background is not,
        // the chain stops there and the message names background.
        int id = R.id.ad_options_view;
        LinearLayout adOptionsView = ViewBindings.findChildViewById(rootView, id);
        if (adOptionsView != null) {
            id = R.id.advertiser_textView;
            TextView advertiserTextView = ViewBindings.findChildViewById(rootView, id);
            if (advertiserTextView != null) {
                id = R.id.background;
                LinearLayout background = ViewBindings.findChildViewById(rootView, id);
                if (background != null) {
                    id = R.id.body;
                    TextView body = ViewBindings.findChildViewById(rootView, id);
                    if (body != null) {
                        id = R.id.cta;
                        Button cta = ViewBindings.findChildViewById(rootView, id);
                        if (cta != null) {
                            id = R.id.icon;
                            ImageView icon = ViewBindings.findChildViewById(rootView, id);
                            if (icon != null) {
                                id = R.id.media_view;
                                // The lookup assumes media_view is a MediaView; a different view
                                // type there throws ClassCastException instead of the null path.
                                MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
                                if (mediaView != null) {
                                    id = R.id.native_ad_view;
                                    NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
                                    if (nativeAdView != null) {
                                        id = R.id.primary;
                                        TextView primary = ViewBindings.findChildViewById(rootView, id);
                                        if (primary != null) {
                                            id = R.id.rating_bar;
                                            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                                            if (ratingBar != null) {
                                                id = R.id.secondary;
                                                TextView secondary = ViewBindings.findChildViewById(rootView, id);
                                                if (secondary != null) {
                                                    id = R.id.view_sponsored;
                                                    RelativeLayout viewSponsored = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewSponsored != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the root is stored uncast, so any view type is
                                                        // accepted as the root.
                                                        return new ItemNativeAdBinding(rootView,adOptionsView,advertiserTextView,
                                                                background,body,cta,icon,mediaView,nativeAdView,primary,ratingBar,
                                                                secondary,viewSponsored);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch falls through to here, and getResourceName resolves the id left over
        // from the last attempted lookup.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message uses the first 31 entries of encodedChars, decoded with this key, followed
        // by the resource name.
        throw new NullPointerException(decode(0, 31, 14312).concat(resourceName));
    }

    public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // parent is annotated NonNull, but a null still arrives at run time from callers that
        // ignore the annotation; this check turns that into an immediate exception before
        // inflation.
        if(parent == null) {
            // This message comes from the last six entries of encodedChars, which use their own
            // key, separate from the bind message's entries.
            throw new NullPointerException(decode(31, 37, 23026));
        }

        // The two-argument inflate attaches the inflated content to parent, so no separate addView
        // step is needed here.
        inflater.inflate(R.layout.item_native_ad,parent);
        // The inflated views are now children of parent, so binding parent finds them; parent
        // becomes the binding's root.
        return bind(parent);
    }

    @Override
    public @NonNull
    View getRoot() {
        // Returns the parent passed to inflate, or the view passed to bind, not a view created by
        // this class.
        return rootView;
    }

    private static short[] encodedChars = new short[]{14245,14209,14235,14235,14209,14214,14223,14280,14234,14221,14233,14237,14209,14234,14221,14220,14280,14238,14209,14221,14239,14280,14239,14209,14236,14208,14280,14241,14252,14290,14280,22914,22931,22912,22935,22940,22918};
}
