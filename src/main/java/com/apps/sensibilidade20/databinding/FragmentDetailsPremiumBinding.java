/*
 * Gives typed access to the views of the fragment_details_premium layout. The inflate overloads
 * inflate it unattached, add it to a parent only on request, and pass the root to bind. bind
 * resolves each required id in turn and wraps the toolbar view in a ToolbarModBinding. The first
 * id without a view stops the process with a NullPointerException that names it; otherwise all
 * views go to the private constructor. Each setting has a ProgressBar and a TextView field sharing
 * a name suffix, plus the DPI fields and a divider.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.apps.sensibilidade20.R;
import com.google.android.material.divider.MaterialDivider;

/** Binding for the details screen of a premium preset. */
public final class FragmentDetailsPremiumBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the root it receives to LinearLayout, so the layout must
     * use one as its root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final, assigned once in the constructor, and non-null after a
     * successful bind.
     */
    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final MaterialDivider divide;

    @NonNull
    public final TextView fireButtonQuantity;

    @NonNull
    public final ProgressBar progressGeneral;

    @NonNull
    public final TextView quantityGeneral;

    @NonNull
    public final ProgressBar progressDotRed;

    @NonNull
    public final TextView quantityDotRed;

    @NonNull
    public final ProgressBar progressScopeX2;

    @NonNull
    public final TextView quantityScopeX2;

    @NonNull
    public final ProgressBar progressScopeX4;

    @NonNull
    public final TextView quantityScopeX4;

    @NonNull
    public final ProgressBar progressAwm;

    @NonNull
    public final TextView quantityAwm;

    @NonNull
    public final ProgressBar progressCamera;

    @NonNull
    public final TextView quantityCamera;

    /**
     * Looked up as R.id.progressbar; unlike its siblings, the id has no setting suffix.
     */
    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView quantityDpi;

    /**
     * Wraps the view under R.id.toolbar; this field is a binding, not a view.
     */
    @NonNull
    public final ToolbarModBinding toolbar;

    @NonNull
    public final TextView tvDpi;

    /**
     * Only bind calls this, after each view has been found, so no argument is null.
     */
    private FragmentDetailsPremiumBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull MaterialDivider divide, @NonNull TextView fireButtonQuantity, @NonNull ProgressBar progressGeneral, @NonNull TextView quantityGeneral, @NonNull ProgressBar progressDotRed, @NonNull TextView quantityDotRed, @NonNull ProgressBar progressScopeX2, @NonNull TextView quantityScopeX2, @NonNull ProgressBar progressScopeX4, @NonNull TextView quantityScopeX4, @NonNull ProgressBar progressAwm, @NonNull TextView quantityAwm, @NonNull ProgressBar progressCamera, @NonNull TextView quantityCamera, @NonNull ProgressBar progressbar, @NonNull TextView quantityDpi, @NonNull ToolbarModBinding toolbar, @NonNull TextView tvDpi) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.divide = divide;
        this.fireButtonQuantity = fireButtonQuantity;
        this.progressGeneral = progressGeneral;
        this.quantityGeneral = quantityGeneral;
        this.progressDotRed = progressDotRed;
        this.quantityDotRed = quantityDotRed;
        this.progressScopeX2 = progressScopeX2;
        this.quantityScopeX2 = quantityScopeX2;
        this.progressScopeX4 = progressScopeX4;
        this.quantityScopeX4 = quantityScopeX4;
        this.progressAwm = progressAwm;
        this.quantityAwm = quantityAwm;
        this.progressCamera = progressCamera;
        this.quantityCamera = quantityCamera;
        this.progressbar = progressbar;
        this.quantityDpi = quantityDpi;
        this.toolbar = toolbar;
        this.tvDpi = tvDpi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The inflated layout root itself, even when it has been added to a parent.
        return rootView;
    }

    @NonNull
    public static FragmentDetailsPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent drops the layout_ attributes of the root, because there is no
        // container to resolve them against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailsPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, not the parent; the parent
        // still lets the root's layout parameters be built.
        View root = inflater.inflate(R.layout.fragment_details_premium, parent, false);
        // Adding the view by hand keeps the root as the returned view; requesting attachment with
        // a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetailsPremiumBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error message after a break names the view that
        // was absent.
        int id;
        // A break from anywhere inside skips the return and reaches the throw; the constructor
        // runs only when no lookup failed.
        missingId: {
            id = R.id.ad_view_container;
            // Searches the descendants of rootView and returns null when no view has this id.
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }
            id = R.id.divide;
            MaterialDivider divide = ViewBindings.findChildViewById(rootView, id);
            if (divide == null) {
                break missingId;
            }
            id = R.id.fireButtonQuantity;
            TextView fireButtonQuantity = ViewBindings.findChildViewById(rootView, id);
            if (fireButtonQuantity == null) {
                break missingId;
            }
            // Ids are checked in alphabetical order of their names, ignoring case; with several
            // views absent, only the first in that order is reported.
            id = R.id.progressAwm;
            ProgressBar progressAwm = ViewBindings.findChildViewById(rootView, id);
            if (progressAwm == null) {
                break missingId;
            }
            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }
            id = R.id.progressCamera;
            ProgressBar progressCamera = ViewBindings.findChildViewById(rootView, id);
            if (progressCamera == null) {
                break missingId;
            }
            id = R.id.progressDotRed;
            ProgressBar progressDotRed = ViewBindings.findChildViewById(rootView, id);
            if (progressDotRed == null) {
                break missingId;
            }
            id = R.id.progressGeneral;
            ProgressBar progressGeneral = ViewBindings.findChildViewById(rootView, id);
            if (progressGeneral == null) {
                break missingId;
            }
            id = R.id.progressScopeX2;
            ProgressBar progressScopeX2 = ViewBindings.findChildViewById(rootView, id);
            if (progressScopeX2 == null) {
                break missingId;
            }
            id = R.id.progressScopeX4;
            ProgressBar progressScopeX4 = ViewBindings.findChildViewById(rootView, id);
            if (progressScopeX4 == null) {
                break missingId;
            }
            id = R.id.quantityAwm;
            TextView quantityAwm = ViewBindings.findChildViewById(rootView, id);
            if (quantityAwm == null) {
                break missingId;
            }
            id = R.id.quantityCamera;
            TextView quantityCamera = ViewBindings.findChildViewById(rootView, id);
            if (quantityCamera == null) {
                break missingId;
            }
            id = R.id.quantityDotRed;
            TextView quantityDotRed = ViewBindings.findChildViewById(rootView, id);
            if (quantityDotRed == null) {
                break missingId;
            }
            id = R.id.quantityDpi;
            TextView quantityDpi = ViewBindings.findChildViewById(rootView, id);
            if (quantityDpi == null) {
                break missingId;
            }
            id = R.id.quantityGeneral;
            TextView quantityGeneral = ViewBindings.findChildViewById(rootView, id);
            if (quantityGeneral == null) {
                break missingId;
            }
            id = R.id.quantityScopeX2;
            TextView quantityScopeX2 = ViewBindings.findChildViewById(rootView, id);
            if (quantityScopeX2 == null) {
                break missingId;
            }
            id = R.id.quantityScopeX4;
            TextView quantityScopeX4 = ViewBindings.findChildViewById(rootView, id);
            if (quantityScopeX4 == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Taken as a plain View and handed to ToolbarModBinding, since the field holds a
            // binding.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Exceptions from ToolbarModBinding.bind propagate untouched, ending the bind before
            // tvDpi is checked.
            ToolbarModBinding toolbar = ToolbarModBinding.bind(toolbarView);
            id = R.id.tvDpi;
            TextView tvDpi = ViewBindings.findChildViewById(rootView, id);
            if (tvDpi == null) {
                break missingId;
            }
            // Casting succeeds only for a LinearLayout root; any other root type throws
            // ClassCastException.
            return new FragmentDetailsPremiumBinding((LinearLayout) rootView, adViewContainer, divide, fireButtonQuantity, progressGeneral, quantityGeneral, progressDotRed, quantityDotRed, progressScopeX2, quantityScopeX2, progressScopeX4, quantityScopeX4, progressAwm, quantityAwm, progressCamera, quantityCamera, progressbar, quantityDpi, toolbar, tvDpi);
        }
        // getResourceName gives package:type/entry, so for a missing tvDpi the message ends in
        // id/tvDpi.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
