/*
 * Gives typed access to the no_ticket layout: a LinearLayout root holding a button and a text
 * view. inflate passes the inflated root to bind. bind looks up both views in order and returns
 * them in a binding, or throws a NullPointerException naming the first missing id. The message
 * prefix is decoded from encodedChars.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.button.MaterialButton;

public final class NoTicketBinding implements ViewBinding {
    /**
     * Masked characters of the error prefix, readable only through decodeString with the mask
     * passed from bind.
     */
    private static final short[] encodedChars = new short[]{13375, 13339, 13313, 13313, 13339, 13340, 13333, 13394, 13312, 13335, 13315, 13319, 13339, 13312, 13335, 13334, 13394, 13316, 13339, 13335, 13317, 13394, 13317, 13339, 13318, 13338, 13394, 13371, 13366, 13384, 13394};
    @NonNull
    public final MaterialButton btnTicket;
    @NonNull
    public final TextView noItemMessage;
    @NonNull
    private final LinearLayout rootView;

    private NoTicketBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnTicket, @NonNull TextView noItemMessage) {
        this.rootView = rootView;
        this.btnTicket = btnTicket;
        this.noItemMessage = noItemMessage;
    }

    @NonNull
    public static NoTicketBinding bind(@NonNull View rootView) {
        // id is advanced before each lookup so that the error names the view whose check failed,
        // for example R.id.no_item_message when only the text view is absent.
        int id = R.id.btn_ticket;
        MaterialButton btnTicket = ViewBindings.findChildViewById(rootView, id);
        if (btnTicket != null) {
            id = R.id.no_item_message;
            TextView noItemMessage = ViewBindings.findChildViewById(rootView, id);
            if (noItemMessage != null) {
                // Requires a LinearLayout root; the unchecked cast throws ClassCastException for
                // any other type.
                return new NoTicketBinding((LinearLayout) rootView, btnTicket, noItemMessage);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full name of the missing id, which is appended to the decoded
        // prefix.
        throw new NullPointerException(decodeString(0, 31, 13426).concat(missingId));
    }

    @NonNull
    public static NoTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; attaching happens in the branch
        // below.
        View root = inflater.inflate(R.layout.no_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return NoTicketBinding.bind(root);
    }

    // XORs each entry of encodedChars in [start, end) with mask
    private static String decodeString(int start, int end, int mask) {
        // end - start sets the result length; the only call passes 0 and 31, which covers the
        // whole array.
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char) (encodedChars[start + i] ^ mask);
        }
        return new String(result);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
