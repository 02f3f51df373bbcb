/*
 * Wraps the activity_main layout so callers reach its bottom navigation bar and fragment container
 * through final fields. inflate builds the view tree and hands it to bind. bind can also wrap a
 * tree that already exists. It looks up each required child by id in a fixed order and either
 * returns a complete instance or throws naming the first id it could not find.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    /**
     * Private, so instances come only from bind, which has already checked that both children were
     * found.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomNavigationView,
            @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is never
        // attached here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent but always false for attaching lets it build layout
        // params from the parent without adding the view; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, because nothing here checks
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Breaks out to report the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.fragment_container_view;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            // Assumes the layout's root is a ConstraintLayout; any other root type fails here with
            // ClassCastException instead of the missing-view message.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
                    fragmentContainerView);
        }
        // id still holds the last value assigned before the break, so this resolves the name of
        // the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(decodeString(0, 31, 1227).concat(missingId));
    }
    private static short[] encodedChars =
            {1158, 1186, 1208, 1208, 1186, 1189, 1196, 1259, 1209, 1198, 1210, 1214, 1186, 1209, 1198, 1199, 1259, 1213, 1186, 1198, 1212, 1259, 1212, 1186, 1215, 1187, 1259, 1154, 1167, 1265, 1259};

    /**
     * Builds end - start chars by XORing each entry of encodedChars from index start with key and
     * narrowing it to char; the only call passes 0 and 31, which spans the whole 31-entry array.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }
}
