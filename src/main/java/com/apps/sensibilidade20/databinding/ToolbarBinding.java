/*
 * View binding for the toolbar layout: inflate inflates R.layout.toolbar and passes the root to
 * bind. bind finds the back button, the toolbar image and the title by id and keeps them in public
 * fields. Screens use those fields in place of findViewById, and getRoot returns the LinearLayout
 * root for setContentView or addView.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.apps.sensibilidade20.R;

/** Binding for the toolbar layout that the screens include. */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageView imageToolbar;

    @NonNull
    public final TextView title;

    private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
            @NonNull ImageView imageToolbar, @NonNull TextView title) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.imageToolbar = imageToolbar;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and attaches by hand below, so root is the
        // toolbar and not the parent; when attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so leaving the labeled block keeps the id of the
        // first missing view. For example, a layout without R.id.title passes the first two
        // checks, breaks out at the third, and the exception names title.
        missingId: {
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }
            id = R.id.image_toolbar;
            ImageView imageToolbar = ViewBindings.findChildViewById(rootView, id);
            if (imageToolbar == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ToolbarBinding((LinearLayout) rootView, ibBack, imageToolbar, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the missing id, resolved from the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
