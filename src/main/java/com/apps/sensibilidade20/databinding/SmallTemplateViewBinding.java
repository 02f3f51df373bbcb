/*
 * Gives typed access to the small_template_view layout: a FrameLayout root around a NativeAdView,
 * plus text, icon, rating and button views. bind checks eleven descendants in a fixed order and
 * reuses the root itself for includeAdNativeSmall, so it holds twelve view fields besides the
 * root. The first missing view stops binding with a NullPointerException built from the masked
 * prefix in encodedChars and the missing id's resource name. inflate produces the root and passes
 * it to bind, optionally attaching it to a parent first.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class SmallTemplateViewBinding implements ViewBinding {
    /**
     * Holds the 31 masked characters of the error prefix; decodeString turns them into text with
     * the mask passed in bind.
     */
    private static final short[] encodedChars = new short[]{9966, 9930, 9936, 9936, 9930, 9933, 9924, 9859, 9937, 9926, 9938, 9942, 9930, 9937, 9926, 9927, 9859, 9941, 9930, 9926, 9940, 9859, 9940, 9930, 9943, 9931, 9859, 9962, 9959, 9881, 9859};
    @NonNull
    public final TextView adNotificationViewSmall;
    @NonNull
    public final ConstraintLayout background;
    @NonNull
    public final ConstraintLayout contentSmall;
    @NonNull
    public final AppCompatButton ctaSmall;
    @NonNull
    public final LinearLayout headlineSmall;
    @NonNull
    public final ImageView iconSmall;
    @NonNull
    public final FrameLayout includeAdNativeSmall;
    @NonNull
    public final NativeAdView nativeAdViewSmall;
    @NonNull
    public final TextView primarySmall;
    @NonNull
    public final RatingBar ratingBarSmall;
    @NonNull
    public final LinearLayout rowTwoSmall;
    @NonNull
    public final TextView secondarySmall;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so instances come only from bind after every view has passed its null check.
     */
    private SmallTemplateViewBinding(@NonNull FrameLayout rootView, @NonNull TextView adNotificationViewSmall, @NonNull ConstraintLayout background, @NonNull ConstraintLayout contentSmall, @NonNull AppCompatButton ctaSmall, @NonNull LinearLayout headlineSmall, @NonNull ImageView iconSmall, @NonNull FrameLayout includeAdNativeSmall, @NonNull NativeAdView nativeAdViewSmall, @NonNull TextView primarySmall, @NonNull RatingBar ratingBarSmall, @NonNull LinearLayout rowTwoSmall, @NonNull TextView secondarySmall) {
        this.rootView = rootView;
        this.adNotificationViewSmall = adNotificationViewSmall;
        this.background = background;
        this.contentSmall = contentSmall;
        this.ctaSmall = ctaSmall;
        this.headlineSmall = headlineSmall;
        this.iconSmall = iconSmall;
        this.includeAdNativeSmall = includeAdNativeSmall;
        this.nativeAdViewSmall = nativeAdViewSmall;
        this.primarySmall = primarySmall;
        this.ratingBarSmall = ratingBarSmall;
        this.rowTwoSmall = rowTwoSmall;
        this.secondarySmall = secondarySmall;
    }

    // XORs each entry of encodedChars in [start, end) with mask
    private static String decodeString(int start, int end, int mask) {
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char) (encodedChars[start + i] ^ mask);
        }
        return new String(result);
    }

    @NonNull
    public static SmallTemplateViewBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so on failure it names the first missing view: if
        // cta_small is absent, the earlier checks pass and the message reports R.id.cta_small.
        int id = R.id.ad_notification_view_small;
        TextView adNotificationViewSmall = ViewBindings.findChildViewById(rootView, id);
        if (adNotificationViewSmall != null) {
            id = R.id.background;
            ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background != null) {
                id = R.id.content_small;
                ConstraintLayout contentSmall = ViewBindings.findChildViewById(rootView, id);
                if (contentSmall != null) {
                    id = R.id.cta_small;
                    AppCompatButton ctaSmall = ViewBindings.findChildViewById(rootView, id);
                    if (ctaSmall != null) {
                        id = R.id.headline_small;
                        LinearLayout headlineSmall = ViewBindings.findChildViewById(rootView, id);
                        if (headlineSmall != null) {
                            id = R.id.icon_small;
                            ImageView iconSmall = ViewBindings.findChildViewById(rootView, id);
                            if (iconSmall != null) {
                                // includeAdNativeSmall is not looked up; it is the root cast to
                                // FrameLayout, so this field and rootView refer to the same object
                                // and id is left unchanged.
                                FrameLayout includeAdNativeSmall = (FrameLayout) rootView;
                                // The cast above happens before this lookup, so a root that is not
                                // a FrameLayout throws ClassCastException even if later views are
                                // missing.
                                id = R.id.native_ad_view_small;
                                NativeAdView nativeAdViewSmall = ViewBindings.findChildViewById(rootView, id);
                                if (nativeAdViewSmall != null) {
                                    id = R.id.primary_small;
                                    TextView primarySmall = ViewBindings.findChildViewById(rootView, id);
                                    if (primarySmall != null) {
                                        id = R.id.rating_bar_small;
                                        RatingBar ratingBarSmall = ViewBindings.findChildViewById(rootView, id);
                                        if (ratingBarSmall != null) {
                                            id = R.id.row_two_small;
                                            LinearLayout rowTwoSmall = ViewBindings.findChildViewById(rootView, id);
                                            if (rowTwoSmall != null) {
                                                id = R.id.secondary_small;
                                                TextView secondarySmall = ViewBindings.findChildViewById(rootView, id);
                                                if (secondarySmall != null) {
                                                    // The constructor receives the root twice, once as
                                                    // rootView and once as includeAdNativeSmall.
                                                    return new SmallTemplateViewBinding((FrameLayout) rootView, adNotificationViewSmall, background, contentSmall, ctaSmall, headlineSmall, iconSmall, includeAdNativeSmall, nativeAdViewSmall, primarySmall, ratingBarSmall, rowTwoSmall, secondarySmall);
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
        // Reached only after a null lookup; the root's resources turn the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The range 0 to 31 decodes the whole array, with the mask specific to this class.
        throw new NullPointerException(decodeString(0, 31, 9891).concat(missingId));
    }

    @NonNull
    public static SmallTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmallTemplateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, and the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.small_template_view, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return SmallTemplateViewBinding.bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns the FrameLayout root, the same object exposed as includeAdNativeSmall.
        return this.rootView;
    }
}
