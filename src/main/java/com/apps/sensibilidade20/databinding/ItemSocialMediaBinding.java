/*
 * Gives typed access to the views of the item_social_media layout. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up seven descendants by id in a
 * fixed order and stops at the first one that is null. When all seven are found, it stores them
 * with the ConstraintLayout root in an instance that cannot be changed afterwards. A missing view
 * ends binding with a NullPointerException whose message is a prefix decoded from encodedChars
 * followed by the resource name of the missing id.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

public final class ItemSocialMediaBinding implements ViewBinding {
    /**
     * Holds the 31 masked characters of the error-message prefix that bind throws; they become
     * text only through decodeString with the mask given in bind.
     */
    private static final short[] encodedChars = new short[]{14001, 13973, 13967, 13967, 13973, 13970, 13979, 14044, 13966, 13977, 13965, 13961, 13973, 13966, 13977, 13976, 14044, 13962, 13973, 13977, 13963, 14044, 13963, 13973, 13960, 13972, 14044, 14005, 14008, 14022, 14044};
    @NonNull
    public final MaterialButton btnSubscriptionYoutube;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout lyContent;
    @NonNull
    public final MaterialCardView materialCardView;
    @NonNull
    public final TextView tvSocialMediaDescription;
    @NonNull
    public final MaterialButtonToggleGroup tvTvSocialMediaButton;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemSocialMediaBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubscriptionYoutube, @NonNull ImageView imageView, @NonNull RelativeLayout lyContent, @NonNull MaterialCardView materialCardView, @NonNull TextView tvSocialMediaDescription, @NonNull MaterialButtonToggleGroup tvTvSocialMediaButton, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnSubscriptionYoutube = btnSubscriptionYoutube;
        this.imageView = imageView;
        this.lyContent = lyContent;
        this.materialCardView = materialCardView;
        this.tvSocialMediaDescription = tvSocialMediaDescription;
        this.tvTvSocialMediaButton = tvTvSocialMediaButton;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ItemSocialMediaBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed check it still names the first
        // missing view: if imageView is absent, the button check passes, id stays R.id.imageView
        // and the error reports that name.
        int id = R.id.btn_subscription_youtube;
        MaterialButton btnSubscriptionYoutube = ViewBindings.findChildViewById(rootView, id);
        if (btnSubscriptionYoutube != null) {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.lyContent;
                RelativeLayout lyContent = ViewBindings.findChildViewById(rootView, id);
                if (lyContent != null) {
                    id = R.id.material_card_view;
                    MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
                    if (materialCardView != null) {
                        id = R.id.tv_social_media_description;
                        TextView tvSocialMediaDescription = ViewBindings.findChildViewById(rootView, id);
                        if (tvSocialMediaDescription != null) {
                            id = R.id.tv_tv_social_media_button;
                            MaterialButtonToggleGroup tvTvSocialMediaButton = ViewBindings.findChildViewById(rootView, id);
                            if (tvTvSocialMediaButton != null) {
                                id = R.id.txtTitle;
                                TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                                if (txtTitle != null) {
                                    // The root is cast without a check, so a root that is not a
                                    // ConstraintLayout throws ClassCastException here instead of
                                    // the missing-view error.
                                    return new ItemSocialMediaBinding((ConstraintLayout) rootView, btnSubscriptionYoutube, imageView, lyContent, materialCardView, tvSocialMediaDescription, tvTvSocialMediaButton, txtTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The range 0 to 31 covers the whole encodedChars array, and the prefix reads correctly
        // only with this mask.
        throw new NullPointerException(decodeString(0, 31, 14076).concat(missingId));
    }

    // XORs each entry of encodedChars in [start, end) with mask
    private static String decodeString(int start, int end, int mask) {
        // start and end must lie within encodedChars with start no greater than end, otherwise the
        // allocation or the indexing below throws.
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            // Each short is XORed with the int mask and narrowed to a 16-bit char, so only the low
            // 16 bits of the mask affect the result.
            result[i] = (char) (encodedChars[start + i] ^ mask);
        }
        return new String(result);
    }

    @NonNull
    public static ItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply the root's layout parameters;
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.item_social_media, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemSocialMediaBinding.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
