/*
 * Wraps the item_politica layout, a ConstraintLayout holding a single WebView, in a typed binding.
 * Every inflate path hands the inflated root to bind. bind finds the WebView and throws a
 * NullPointerException naming the missing id when it is absent. getRoot returns the root that bind
 * received.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;

@SuppressWarnings("unused")
public final class ItemPoliticaBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final WebView webView;

    private ItemPoliticaBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public static ItemPoliticaBinding bind(@NonNull View rootView) {
        int id = R.id.webView;
        // Only views below the root are searched, so a root that itself has the webView id is not
        // matched.
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if ((webView) == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            // The message is the decoded 31-character prefix joined to the resource name, which is
            // looked up only on this failure path.
            throw new NullPointerException(decode(0, 31, 14097).concat(resourceName));
        }
        // A root of any type other than ConstraintLayout throws ClassCastException here, after the
        // WebView check.
        return new ItemPoliticaBinding((ConstraintLayout) rootView,webView);
    }

    public static ItemPoliticaBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root is returned on its own.
        return inflate(inflater,null,false);
    }

    public static ItemPoliticaBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs layout params only; the optional attach below is a separate step so
        // that bind always receives the inflated root.
        View view = inflater.inflate(R.layout.item_politica,parent,false);
        if(attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }



    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    // XOR-decodes the slice [start, end) of encodedChars with the given key
    private static String decode(final int start, final int end, final int key) {
        final char[] charArray = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            // XOR with the same key restores each stored char; the slice [start, end) must lie
            // inside encodedChars.
            charArray[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(charArray);
    }

    private static short[] encodedChars = new short[]{14172,14200,14178,14178,14200,14207,14198,14129,14179,14196,14176,14180,14200,14179,14196,14197,14129,14183,14200,14196,14182,14129,14182,14200,14181,14201,14129,14168,14165,14123,14129};
}
