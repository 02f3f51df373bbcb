/*
 * Binds the item_sensitivity layout, a CardView root with one title MaterialTextView, into a typed
 * binding. Both inflate overloads end in bind. bind resolves title below the root and throws a
 * NullPointerException naming the missing id when it is not found. The decode helper rebuilds the
 * fixed message prefix from encodedChars using a key passed by bind.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unused")
public final class ItemSensitivityBinding implements ViewBinding {

    private final CardView rootView;

    public final MaterialTextView title;

    private ItemSensitivityBinding(@NonNull CardView rootView,
                                   @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    // XOR-decodes the slice [start, end) of encodedChars with the given key
    private static String decode(final int start, final int end, final int key) {
        final char[] charArray = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            // The stored shorts are the message chars XORed with the key, so XORing again with the
            // same key yields the chars back.
            charArray[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(charArray);
    }

    public static ItemSensitivityBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        // The declared type must match the layout; a title that is a plain TextView rather than a
        // MaterialTextView throws ClassCastException at this assignment.
        MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            // Joins the decoded 31-character prefix with the resource name of the missing title
            // view.
            throw new NullPointerException(decode(0, 31, 13193).concat(resourceName));
        }
        // A root that is not a CardView throws ClassCastException here, once title has been found.
        return new ItemSensitivityBinding((CardView) rootView,title);
    }

    public static ItemSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving placement to the caller.
        return inflate(inflater,null,false);
    }

    public static ItemSensitivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attaching, if requested, is done
        // explicitly afterwards.
        View view = inflater.inflate(R.layout.item_sensitivity,parent,false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise addView is called on
            // null.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public @NonNull
    CardView getRoot() {
        return rootView;
    }

    private static short[] encodedChars = new short[]{13252,13280,13306,13306,13280,13287,13294,13225,13307,13292,13304,13308,13280,13307,13292,13293,13225,13311,13280,13292,13310,13225,13310,13280,13309,13281,13225,13248,13261,13235,13225};
}
