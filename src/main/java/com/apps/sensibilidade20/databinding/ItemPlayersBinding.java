/*
 * Binds the item_players layout, a MaterialCardView containing author and title MaterialTextViews,
 * into a typed binding. Both inflate overloads create the card and pass it to bind. bind looks up
 * author and then title. It throws a NullPointerException naming whichever is missing first, and
 * builds the message prefix by decoding encodedChars with a fixed key.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unused")
public final class ItemPlayersBinding implements ViewBinding {

    private final MaterialCardView rootView;

    public final MaterialTextView author;

    public final MaterialTextView title;

    private ItemPlayersBinding(@NonNull MaterialCardView rootView,
                               @NonNull MaterialTextView author,
                               @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.author = author;
        this.title = title;
    }

    // XOR-decodes the slice [start, end) of encodedChars with the given key
    private static String decode(final int start, final int end, final int key) {
        final char[] charArray = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            // Each short is XORed with the key and narrowed to a char, which reverses the XOR that
            // produced the stored value.
            charArray[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(charArray);
    }

    public static ItemPlayersBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so if author is found but title is not, the failure
        // message carries the title resource name.
        int id = R.id.author;
        MaterialTextView author = ViewBindings.findChildViewById(rootView, id);
        if (author != null) {
            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // Runs only after both children were found; the root must be a MaterialCardView or
                // this cast throws ClassCastException.
                return new ItemPlayersBinding((MaterialCardView) rootView,author,title);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Appends the missing view's full resource name to the decoded 31-character prefix.
        throw new NullPointerException(decode(0, 31, 1172).concat(resourceName));
    }

    public static ItemPlayersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, which gives an unattached card with no parent layout params.
        return inflate(inflater,null,false);
    }

    public static ItemPlayersBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false gives the card parent-based layout params, while
        // attaching stays under the caller's control.
        View view = inflater.inflate(R.layout.item_players,parent,false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this addView call throws.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public @NonNull
    MaterialCardView getRoot() {
        return rootView;
    }

    private static short[] encodedChars = new short[]{1241,1277,1255,1255,1277,1274,1267,1204,1254,1265,1253,1249,1277,1254,1265,1264,1204,1250,1277,1265,1251,1204,1251,1277,1248,1276,1204,1245,1232,1198,1204};
}
