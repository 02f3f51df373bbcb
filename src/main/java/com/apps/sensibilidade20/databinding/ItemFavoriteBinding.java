/*
 * Binds the item_favorite layout, rooted at a MaterialCardView, to typed fields for its delete
 * ImageButton and its title TextView. Both inflate overloads delegate to bind. bind resolves the
 * two children in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. The decode helper and the encodedChars table supply the fixed first part of that message.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public final class ItemFavoriteBinding implements ViewBinding {

    private final MaterialCardView rootView;

    public final ImageButton ibDelete;

    public final TextView title;

    private ItemFavoriteBinding(@NonNull MaterialCardView rootView,
                                @NonNull ImageButton ibDelete, @NonNull TextView title) {
        this.rootView = rootView;
        this.ibDelete = ibDelete;
        this.title = title;
    }

    // XOR-decodes the slice [start, end) of encodedChars with the given key
    private static String decode(final int start, final int end, final int key) {
        final char[] charArray = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            // XOR is its own inverse, so the same key that produced each stored short recovers the
            // original char.
            charArray[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(charArray);
    }

    public static ItemFavoriteBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the chain stops it holds the id that was
        // missing. For example, if ib_delete is found but title is not, the message ends with the
        // title resource name.
        int id = R.id.ib_delete;
        ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
        if (ibDelete != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // Reached only when both children exist; a root that is not a MaterialCardView
                // throws ClassCastException at this cast.
                return new ItemFavoriteBinding((MaterialCardView) rootView,ibDelete,title);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception text is the decoded 31-character prefix with the missing view's full
        // resource name appended.
        throw new NullPointerException(decode(0, 31, 13284).concat(resourceName));
    }

    public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the card for the caller to place, for
        // example in a list adapter.
        return inflate(inflater, null, false);
    }

    public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used here only for layout params; attaching is done separately below so that
        // bind always receives the inflated root itself.
        View view = inflater.inflate(R.layout.item_favorite,parent,false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public @NonNull
    MaterialCardView getRoot() {
        return rootView;
    }

    private static short[] encodedChars = new short[]{13225,13197,13207,13207,13197,13194,13187,13252,13206,13185,13205,13201,13197,13206,13185,13184,13252,13202,13197,13185,13203,13252,13203,13197,13200,13196,13252,13229,13216,13278,13252};
}
