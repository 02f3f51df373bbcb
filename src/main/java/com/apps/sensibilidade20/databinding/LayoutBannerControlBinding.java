/*
 * Gives typed access to the layout_banner_control layout: its LinearLayout root, a LinearLayout
 * container and a FrameLayout placeholder. inflate hands the inflated root to bind, which looks up
 * the two children in order. bind throws a NullPointerException naming the first missing id, its
 * message built from the masked prefix in encodedChars.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;

public final class LayoutBannerControlBinding implements ViewBinding {
    /**
     * Masked characters of the missing-view message prefix, read only through decodeString with
     * the mask passed in bind.
     */
    private static final short[] encodedChars = new short[]{8379, 8351, 8325, 8325, 8351, 8344, 8337, 8406, 8324, 8339, 8327, 8323, 8351, 8324, 8339, 8338, 8406, 8320, 8351, 8339, 8321, 8406, 8321, 8351, 8322, 8350, 8406, 8383, 8370, 8396, 8406};
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final FrameLayout flAdplaceholder;
    @NonNull
    private final LinearLayout rootView;

    private LayoutBannerControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerContainer, @NonNull FrameLayout flAdplaceholder) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.flAdplaceholder = flAdplaceholder;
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
    public static LayoutBannerControlBinding bind(@NonNull View rootView) {
        // id always holds the id of the view last looked up, so on failure it names the missing
        // one: a missing fl_adplaceholder leaves id at R.id.fl_adplaceholder.
        int id = R.id.banner_container;
        LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
        if (bannerContainer != null) {
            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder != null) {
                // The unchecked cast requires the inflated root to be a LinearLayout; any other
                // root type throws ClassCastException.
                return new LayoutBannerControlBinding((LinearLayout) rootView, bannerContainer, flAdplaceholder);
            }
        }
        // Runs only after a null lookup and turns the numeric id into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(decodeString(0, 31, 8438).concat(missingId));
    }

    @NonNull
    public static LayoutBannerControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by inflate itself; the parent only provides its layout
        // parameters.
        View root = inflater.inflate(R.layout.layout_banner_control, parent, false);
        // When true, parent must not be null, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return LayoutBannerControlBinding.bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
