/*
 * Gives typed access to the name_dialog_favorite layout: a MaterialCardView root with a button, a
 * text field and the layout around that field. inflate produces the root and passes it to bind.
 * bind looks up the three children in order and returns a binding holding them. If a child is
 * missing, it throws a NullPointerException built from the decoded prefix and the missing id's
 * resource name.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class NameDialogFavoriteBinding implements ViewBinding {
    /**
     * Masked characters of the missing-view message prefix; decodeString reads all 31 with the
     * mask given in bind.
     */
    private static final short[] encodedChars = new short[]{12447, 12475, 12449, 12449, 12475, 12476, 12469, 12530, 12448, 12471, 12451, 12455, 12475, 12448, 12471, 12470, 12530, 12452, 12475, 12471, 12453, 12530, 12453, 12475, 12454, 12474, 12530, 12443, 12438, 12520, 12530};
    @NonNull
    public final MaterialButton btnProcess;
    @NonNull
    public final TextInputEditText etNameDialog;
    @NonNull
    public final TextInputLayout tilName;
    @NonNull
    private final MaterialCardView rootView;

    private NameDialogFavoriteBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnProcess, @NonNull TextInputEditText etNameDialog, @NonNull TextInputLayout tilName) {
        this.rootView = rootView;
        this.btnProcess = btnProcess;
        this.etNameDialog = etNameDialog;
        this.tilName = tilName;
    }

    @NonNull
    public static NameDialogFavoriteBinding bind(@NonNull View rootView) {
        // Lookups run btnProcess, then etNameDialog, then tilName, and id follows each one, so if
        // both later views are missing only etNameDialog is reported.
        int id = R.id.btnProcess;
        MaterialButton btnProcess = ViewBindings.findChildViewById(rootView, id);
        if (btnProcess != null) {
            id = R.id.etNameDialog;
            TextInputEditText etNameDialog = ViewBindings.findChildViewById(rootView, id);
            if (etNameDialog != null) {
                id = R.id.tilName;
                TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
                if (tilName != null) {
                    // The root is cast to MaterialCardView without a check; a layout whose root is
                    // another type throws ClassCastException.
                    return new NameDialogFavoriteBinding((MaterialCardView) rootView, btnProcess, etNameDialog, tilName);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only a missing view reaches here; getResourceName expands the id so the message says
        // which view was missing.
        throw new NullPointerException(decodeString(0, 31, 12498).concat(missingId));
    }

    // XORs each entry of encodedChars in [start, end) with mask
    private static String decodeString(int start, int end, int mask) {
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char) (encodedChars[start + i] ^ mask);
        }
        return new String(result);
    }

    @NonNull
    public static NameDialogFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NameDialogFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root directly, which keeps the attach decision in the
        // explicit branch below.
        View root = inflater.inflate(R.layout.name_dialog_favorite, parent, false);
        // A null parent combined with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return NameDialogFavoriteBinding.bind(root);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
