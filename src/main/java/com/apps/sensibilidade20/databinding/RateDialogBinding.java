/*
 * Gives typed access to the rate_dialog layout, a MaterialCardView root with one TextView. inflate
 * creates the layout and passes the root to bind. bind returns a binding holding both views, or
 * throws a NullPointerException naming the missing id, with the message prefix decoded from
 * encodedChars.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.card.MaterialCardView;

public final class RateDialogBinding implements ViewBinding {
    /**
     * Masked characters of the missing-view message prefix, decoded by decodeString with the mask
     * given in bind.
     */
    private static final short[] encodedChars = new short[]{10083, 10055, 10077, 10077, 10055, 10048, 10057, 9998, 10076, 10059, 10079, 10075, 10055, 10076, 10059, 10058, 9998, 10072, 10055, 10059, 10073, 9998, 10073, 10055, 10074, 10054, 9998, 10087, 10090, 10004, 9998};
    @NonNull
    public final TextView btnDialogOk;
    @NonNull
    private final MaterialCardView rootView;

    private RateDialogBinding(@NonNull MaterialCardView rootView, @NonNull TextView btnDialogOk) {
        this.rootView = rootView;
        this.btnDialogOk = btnDialogOk;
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
    public static RateDialogBinding bind(@NonNull View rootView) {
        int id = R.id.btn_dialog_ok;
        TextView btnDialogOk = ViewBindings.findChildViewById(rootView, id);
        // With only one view to find, the error path is taken exactly when btn_dialog_ok is
        // absent, so the message always names that id.
        if (btnDialogOk == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(decodeString(0, 31, 10030).concat(missingId));
        }
        // The root is cast to MaterialCardView without a check, so a different root type throws
        // ClassCastException.
        return new RateDialogBinding((MaterialCardView) rootView, btnDialogOk);
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching; with attachToParent true, parent must be non-null for
        // addView below.
        View root = inflater.inflate(R.layout.rate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RateDialogBinding.bind(root);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
