/*
 * Gives typed access to every required child view of the fragment_premium layout so callers do not
 * repeat id lookups. The inflate methods build the view tree and hand it to bind. bind searches
 * for each child by id in a fixed order. It returns a holder with all of them, or throws naming
 * the first one it could not find. Included layouts are wrapped in their own binding types by
 * calling their bind methods, so their fields are reached through those nested objects.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPremiumBinding implements ViewBinding {
    /**
     * Character codes for the prefix of the missing-view error message. decode only turns them
     * back into text together with the key 53 that bind passes, so changing the message means
     * re-encoding every entry with that key.
     */
    private static short[] encoded = {120, 92, 70, 70, 92, 91, 82, 21, 71, 80, 68, 64, 92, 71, 80, 81, 21, 67, 92, 80, 66, 21,
            66, 92, 65, 93, 21, 124, 113, 15, 21};
    public final MaterialButton btnRequestPremium;
    public final ItemNetworkErrorBinding includeNetwork;
    public final IncludeNoItemPremiumBinding includeNoItem;
    public final ProgressBar progressbar;
    /**
     * Kept private and exposed only through getRoot. bind fills it by casting the bound view to
     * ConstraintLayout, so the layout root must be that type or the cast throws
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlPremium;
    public final ToolbarBinding toolbarInclude;

    private FragmentPremiumBinding(ConstraintLayout rootView, MaterialButton btnRequestPremium, ItemNetworkErrorBinding includeNetwork, IncludeNoItemPremiumBinding includeNoItem, ProgressBar progressbar, RecyclerView recyclerView, RelativeLayout rlPremium, ToolbarBinding toolbarInclude) {
        this.rootView = rootView;
        this.btnRequestPremium = btnRequestPremium;
        this.includeNetwork = includeNetwork;
        this.includeNoItem = includeNoItem;
        this.progressbar = progressbar;
        this.recyclerView = recyclerView;
        this.rlPremium = rlPremium;
        this.toolbarInclude = toolbarInclude;
    }

    /**
     * Each lookup reassigns id inside its own condition before searching. When a lookup returns
     * null and control falls out of the nested ifs, id still holds the id that was missing. For
     * example, if progressbar is absent, id was last set to R.id.progressbar and the exception
     * names that resource.
     */
    public static FragmentPremiumBinding bind(View view) {
        View includeNetworkView;
        int id = R.id.btnRequestPremium;
        MaterialButton btnRequestPremium = ViewBindings.findChildViewById(view, id);
        // The && short-circuits. If the button is missing, the includeNetwork lookup never runs
        // and id stays at R.id.btnRequestPremium.
        if (btnRequestPremium != null && (includeNetworkView = ViewBindings.findChildViewById(view, (id = R.id.includeNetwork))) != null) {
            ItemNetworkErrorBinding includeNetwork = ItemNetworkErrorBinding.bind(includeNetworkView);
            View includeNoItemView = ViewBindings.findChildViewById(view, (id = R.id.includeNoItem));
            if (includeNoItemView != null) {
                IncludeNoItemPremiumBinding includeNoItem = IncludeNoItemPremiumBinding.bind(includeNoItemView);
                ProgressBar progressbar = ViewBindings.findChildViewById(view, (id = R.id.progressbar));
                if (progressbar != null) {
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, (id = R.id.recycler_view));
                    if (recyclerView != null) {
                        RelativeLayout rlPremium = ViewBindings.findChildViewById(view, (id = R.id.rlPremium));
                        if (rlPremium != null) {
                            View toolbarIncludeView = ViewBindings.findChildViewById(view, (id = R.id.toolbar_include));
                            if (toolbarIncludeView != null) {
                                // Reached only when all seven lookups succeed. The toolbar include
                                // is wrapped with ToolbarBinding.bind inline, as the last step
                                // before construction.
                                return new FragmentPremiumBinding((ConstraintLayout) view, btnRequestPremium, includeNetwork, includeNoItem, progressbar, recyclerView, rlPremium, ToolbarBinding.bind(toolbarIncludeView));
                            }
                        }
                    }
                }
            }
        }
        // The single exit for every missing child. getResourceName expands the failing id into its
        // full resource name, which is appended to the decoded prefix.
        throw new NullPointerException(decode(0, 31, 53).concat(view.getResources().getResourceName(id)));
    }

    public static FragmentPremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, then adds the view by hand. This
        // keeps the returned root the inflated layout itself while the parent still supplies
        // layout params. When attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.fragment_premium, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // XOR-decodes a slice of the encoded table.
    private static String decode(int start, int end, int key) {
        // The array length is end - start. bind passes 0 and 31, so it reads encoded[0] through
        // encoded[30], the whole table, and XORs each short with key before narrowing it to a
        // 16-bit char.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encoded[start + index] ^ key);
        }
        return new String(chars);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
