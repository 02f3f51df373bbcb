/*
 * Wraps the item_main layout, a CardView root holding one title TextView, in a typed binding.
 * Inflation through either overload passes the new root to bind. bind finds title below the root
 * and throws a NullPointerException carrying the missing id's resource name when it is absent.
 * getRoot hands back the card for placement or reuse.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;

@SuppressWarnings("unused")
public final class ItemMainBinding implements ViewBinding {

    private final CardView rootView;

    public final TextView title;

    private ItemMainBinding(@NonNull CardView rootView,@NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public static ItemMainBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        // The lookup searches below the given root; the root view itself is not matched against
        // the id.
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            // Builds the message from the decoded 31-character prefix plus the resource name,
            // which is resolved only when the view is missing.
            throw new NullPointerException(decode(0, 31, 12671).concat(resourceName));
        }
        // A root that is not a CardView throws ClassCastException here, after the title check has
        // passed.
        return new ItemMainBinding((CardView) rootView,title);
    }

    public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the card is neither attached
        // nor given parent layout params.
        return inflate(inflater, null, false);
    }

    public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root correct layout params while
        // letting the caller decide on attachment.
        View view = inflater.inflate(R.layout.item_main,parent,false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView is called on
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

    private static short[] encodedChars = new short[]{12594,12566,12556,12556,12566,12561,12568,12639,12557,12570,12558,12554,12566,12557,12570,12571,12639,12553,12566,12570,12552,12639,12552,12566,12555,12567,12639,12598,12603,12613,12639};

    // XOR-decodes the slice [start, end) of encodedChars with the given key
    private static String decode(final int start,final int end,final int key){
        final char[] charArray = new char[end - start];

        for(int i = 0; i < end - start; ++i) {
            // For example, an entry equal to key ^ c yields c again, because XOR with the same key
            // cancels out.
            charArray[i] = (char)(encodedChars[start + i] ^ key);
        }

        return new String(charArray);
    }
}
