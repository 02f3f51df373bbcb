/*
 * Wraps the item_network_error layout, a ConstraintLayout holding an error image and two
 * MaterialTextViews, in a typed binding. Inflation goes through bind. bind casts the root first
 * and then resolves ivErrorImage, tvNetworkDescriptionError and tvNetworkError in that order. If
 * any of them is missing it throws a NullPointerException naming the missing id. The root appears
 * twice in the binding, as the private rootView and as the public contentNetwork, so callers can
 * reach the container through either one.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unused")
public final class ItemNetworkErrorBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind takes it from the root itself and not from a
     * child lookup.
     */
    public final ConstraintLayout contentNetwork;

    public final ImageView ivErrorImage;

    public final MaterialTextView tvNetworkDescriptionError;

    public final MaterialTextView tvNetworkError;

    private ItemNetworkErrorBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout contentNetwork, @NonNull ImageView ivErrorImage,
                                    @NonNull MaterialTextView tvNetworkDescriptionError,
                                    @NonNull MaterialTextView tvNetworkError) {
        this.rootView = rootView;
        this.contentNetwork = contentNetwork;
        this.ivErrorImage = ivErrorImage;
        this.tvNetworkDescriptionError = tvNetworkDescriptionError;
        this.tvNetworkError = tvNetworkError;
    }

    public static ItemNetworkErrorBinding bind(@NonNull View rootView) {
        // The cast runs before any child lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even if every child is present.
        ConstraintLayout contentNetwork = (ConstraintLayout) rootView;
        // id is reassigned before each lookup, so the failure message names the first view not
        // found. For example, if the image and description are present but tvNetworkError is not,
        // the message names tvNetworkError.
        int id = R.id.ivErrorImage;
        ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
        if (ivErrorImage != null) {
            id = R.id.tvNetworkDescriptionError;
            MaterialTextView tvNetworkDescriptionError = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkDescriptionError != null) {
                id = R.id.tvNetworkError;
                MaterialTextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
                if (tvNetworkError != null) {
                    // The root is passed twice: once as rootView and once as contentNetwork, which
                    // is the same instance cast earlier.
                    return new ItemNetworkErrorBinding((ConstraintLayout) rootView, contentNetwork,
                            ivErrorImage, tvNetworkDescriptionError, tvNetworkError);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The message is the decoded 31-character prefix followed by the missing view's resource
        // name.
        throw new NullPointerException(decode(0, 31, 10203).concat(resourceName));
    }

    // XOR-decodes the slice [start, end) of encodedChars with the given key
    private static String decode(final int start, final int end, final int key) {
        final char[] charArray = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            charArray[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(charArray);
    }

    public static ItemNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the error view unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static ItemNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params here; attaching is done explicitly below so that bind
        // always sees the inflated root.
        View view = inflater.inflate(R.layout.item_network_error,parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    private static short[] encodedChars = new short[]{10134,10162,10152,10152,10162,10165,10172,10235,10153,10174,10154,10158,10162,10153,10174,10175,10235,10157,10162,10174,10156,10235,10156,10162,10159,10163,10235,10130,10143,10209,10235};
}
