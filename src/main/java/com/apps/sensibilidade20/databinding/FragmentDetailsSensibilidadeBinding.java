/*
 * Exposes typed references to the views of fragment_details_sensibilidade, whose root is a
 * RelativeLayout. The views are five MaterialButtons, a MaterialButtonToggleGroup, a
 * ConstraintLayout and a divider. There are also ProgressBar and TextView fields sharing a setting
 * suffix, and two included layouts, the network error and the toolbar, wrapped in their own
 * bindings. Both inflate overloads inflate the layout unattached, attach it only on request and
 * pass the root to bind. bind finds each required id and builds the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.apps.sensibilidade20.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.divider.MaterialDivider;

/** Binding for the preset details screen. */
public final class FragmentDetailsSensibilidadeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root view to RelativeLayout, so the layout must use one
     * as its root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Five separate button fields; whether any of them sit inside toggleButton depends on the
     * layout, not on this class.
     */
    @NonNull
    public final MaterialButton btnOption1;

    @NonNull
    public final MaterialButton btnOption2;

    @NonNull
    public final MaterialButton btnOption3;

    @NonNull
    public final MaterialButton btnOption4;

    @NonNull
    public final MaterialButton btnOption5;

    /**
     * Every public field is final, set once by the constructor, and non-null after bind returns.
     */
    @NonNull
    public final ConstraintLayout clDetailSensitivity;

    @NonNull
    public final MaterialDivider divide;

    @NonNull
    public final TextView fireButtonQuantity;

    /**
     * A nested binding over the included network error layout; its root is the view found under
     * R.id.included_network_error.
     */
    @NonNull
    public final ItemNetworkErrorBinding includedNetworkError;

    @NonNull
    public final ProgressBar progressAwm;

    @NonNull
    public final ProgressBar progressCamera;

    @NonNull
    public final ProgressBar progressDotRed;

    @NonNull
    public final ProgressBar progressGeneral;

    @NonNull
    public final ProgressBar progressScopeX2;

    @NonNull
    public final ProgressBar progressScopeX4;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView quantityAwm;

    @NonNull
    public final TextView quantityCamera;

    @NonNull
    public final TextView quantityDotRed;

    @NonNull
    public final TextView quantityDpi;

    @NonNull
    public final TextView quantityGeneral;

    @NonNull
    public final TextView quantityScopeX2;

    @NonNull
    public final TextView quantityScopeX4;

    /**
     * MaterialButtonToggleGroup manages the checked state of the MaterialButtons placed directly
     * inside it.
     */
    @NonNull
    public final MaterialButtonToggleGroup toggleButton;

    /**
     * A binding, not a view; it wraps whatever view carries R.id.toolbar.
     */
    @NonNull
    public final ToolbarModBinding toolbar;

    @NonNull
    public final TextView tvDpi;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     */
    private FragmentDetailsSensibilidadeBinding(
            @NonNull RelativeLayout rootView, @NonNull MaterialButton btnOption1,
            @NonNull MaterialButton btnOption2, @NonNull MaterialButton btnOption3,
            @NonNull MaterialButton btnOption4, @NonNull MaterialButton btnOption5,
            @NonNull ConstraintLayout clDetailSensitivity, @NonNull MaterialDivider divide,
            @NonNull TextView fireButtonQuantity,
            @NonNull ItemNetworkErrorBinding includedNetworkError,
            @NonNull ProgressBar progressAwm, @NonNull ProgressBar progressCamera,
            @NonNull ProgressBar progressDotRed, @NonNull ProgressBar progressGeneral,
            @NonNull ProgressBar progressScopeX2, @NonNull ProgressBar progressScopeX4,
            @NonNull ProgressBar progressbar, @NonNull TextView quantityAwm,
            @NonNull TextView quantityCamera, @NonNull TextView quantityDotRed,
            @NonNull TextView quantityDpi, @NonNull TextView quantityGeneral,
            @NonNull TextView quantityScopeX2, @NonNull TextView quantityScopeX4,
            @NonNull MaterialButtonToggleGroup toggleButton, @NonNull ToolbarModBinding toolbar,
            @NonNull TextView tvDpi) {
        this.rootView = rootView;
        this.btnOption1 = btnOption1;
        this.btnOption2 = btnOption2;
        this.btnOption3 = btnOption3;
        this.btnOption4 = btnOption4;
        this.btnOption5 = btnOption5;
        this.clDetailSensitivity = clDetailSensitivity;
        this.divide = divide;
        this.fireButtonQuantity = fireButtonQuantity;
        this.includedNetworkError = includedNetworkError;
        this.progressAwm = progressAwm;
        this.progressCamera = progressCamera;
        this.progressDotRed = progressDotRed;
        this.progressGeneral = progressGeneral;
        this.progressScopeX2 = progressScopeX2;
        this.progressScopeX4 = progressScopeX4;
        this.progressbar = progressbar;
        this.quantityAwm = quantityAwm;
        this.quantityCamera = quantityCamera;
        this.quantityDotRed = quantityDotRed;
        this.quantityDpi = quantityDpi;
        this.quantityGeneral = quantityGeneral;
        this.quantityScopeX2 = quantityScopeX2;
        this.quantityScopeX4 = quantityScopeX4;
        this.toggleButton = toggleButton;
        this.toolbar = toolbar;
        this.tvDpi = tvDpi;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The RelativeLayout root of the layout, even after it has been added to a parent.
        return rootView;
    }

    @NonNull
    public static FragmentDetailsSensibilidadeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout_ attributes of the root have no container to resolve
        // against and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailsSensibilidadeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the result is the layout root; the parent is supplied
        // only to build the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_details_sensibilidade, parent, false);
        // Manual attachment keeps the returned view the layout root; attachToParent true with a
        // null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetailsSensibilidadeBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so after a break it identifies the missing view
        // for the message.
        int id;
        // Any break inside this block skips the return and falls through to the throw; the
        // constructor runs only after all 26 lookups succeed.
        missingId: {
            id = R.id.btnOption1;
            // findChildViewById searches only the descendants of rootView and returns null when no
            // view has the id.
            MaterialButton btnOption1 = ViewBindings.findChildViewById(rootView, id);
            if (btnOption1 == null) {
                break missingId;
            }
            id = R.id.btnOption2;
            MaterialButton btnOption2 = ViewBindings.findChildViewById(rootView, id);
            if (btnOption2 == null) {
                break missingId;
            }
            id = R.id.btnOption3;
            MaterialButton btnOption3 = ViewBindings.findChildViewById(rootView, id);
            if (btnOption3 == null) {
                break missingId;
            }
            id = R.id.btnOption4;
            MaterialButton btnOption4 = ViewBindings.findChildViewById(rootView, id);
            if (btnOption4 == null) {
                break missingId;
            }
            id = R.id.btnOption5;
            MaterialButton btnOption5 = ViewBindings.findChildViewById(rootView, id);
            if (btnOption5 == null) {
                break missingId;
            }
            id = R.id.clDetailSensitivity;
            ConstraintLayout clDetailSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (clDetailSensitivity == null) {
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
            // Ids are looked up sorted by name, with capital letters ordered before lowercase, so
            // progressbar comes after progressScopeX4. The order only decides which absent id is
            // reported first.
            id = R.id.included_network_error;
            // Fetched as a plain View because the field stores a binding built from it.
            View includedNetworkErrorView = ViewBindings.findChildViewById(rootView, id);
            if (includedNetworkErrorView == null) {
                break missingId;
            }
            // ItemNetworkErrorBinding.bind runs here; anything it throws propagates and ends this
            // bind before the remaining lookups.
            ItemNetworkErrorBinding includedNetworkError = ItemNetworkErrorBinding.bind(includedNetworkErrorView);
            id = R.id.progressAwm;
            ProgressBar progressAwm = ViewBindings.findChildViewById(rootView, id);
            if (progressAwm == null) {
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
            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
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
            id = R.id.toggleButton;
            // Typed as MaterialButtonToggleGroup; the lookup does not check the type, so a
            // different view type under this id would fail at the assignment.
            MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // The toolbar view, which is wrapped in ToolbarModBinding on the next lines.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // An exception from ToolbarModBinding.bind is not caught, so tvDpi would not be looked
            // up.
            ToolbarModBinding toolbar = ToolbarModBinding.bind(toolbarView);
            id = R.id.tvDpi;
            TextView tvDpi = ViewBindings.findChildViewById(rootView, id);
            if (tvDpi == null) {
                break missingId;
            }
            // The cast holds only when the layout root is a RelativeLayout; any other root type
            // throws ClassCastException.
            return new FragmentDetailsSensibilidadeBinding((RelativeLayout) rootView, btnOption1,
                    btnOption2, btnOption3, btnOption4, btnOption5, clDetailSensitivity, divide,
                    fireButtonQuantity, includedNetworkError, progressAwm, progressCamera,
                    progressDotRed, progressGeneral, progressScopeX2, progressScopeX4, progressbar,
                    quantityAwm, quantityCamera, quantityDotRed, quantityDpi, quantityGeneral,
                    quantityScopeX2, quantityScopeX4, toggleButton, toolbar, tvDpi);
        }
        // getResourceName returns package:type/entry, so a missing toggle group yields a message
        // ending in id/toggleButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
