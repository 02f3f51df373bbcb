/*
 * Wraps the fragment_content_view layout and gives typed access to its menu card, four
 * LinearLayout entries, list, text and image. It also nests a ToolbarBinding built from the
 * included toolbar view. inflate builds the tree and passes it to bind, which checks each id in
 * order. The toolbar's own binding is created as soon as its view is found. Any null lookup ends
 * the sequence and throws with the resource name of the id that failed, prefixed by a message
 * built in decodeString.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentContentViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cvMenuHome;

    @NonNull
    public final LinearLayout lyGenerator;

    @NonNull
    public final LinearLayout lyNickname;

    @NonNull
    public final LinearLayout lyPlayers;

    @NonNull
    public final LinearLayout lyRaffles;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds a binding of an included layout, not a view; the view found under the toolbar id is
     * passed to ToolbarBinding.bind and is not stored itself.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvAbilities;

    @NonNull
    public final ImageView wheel1;

    /**
     * Private; bind is the only caller and passes only non-null, already-typed results, so the
     * fields need no checks.
     */
    private FragmentContentViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cvMenuHome, @NonNull LinearLayout lyGenerator,
            @NonNull LinearLayout lyNickname, @NonNull LinearLayout lyPlayers,
            @NonNull LinearLayout lyRaffles, @NonNull RecyclerView recyclerView,
            @NonNull ToolbarBinding toolbar, @NonNull TextView tvAbilities,
            @NonNull ImageView wheel1) {
        this.rootView = rootView;
        this.cvMenuHome = cvMenuHome;
        this.lyGenerator = lyGenerator;
        this.lyNickname = lyNickname;
        this.lyPlayers = lyPlayers;
        this.lyRaffles = lyRaffles;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvAbilities = tvAbilities;
        this.wheel1 = wheel1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attach is always false here and done by
        // the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_content_view, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContentViewBinding bind(@NonNull View rootView) {
        // Breaks out to report the first required view that is missing.
        int id;
        missingId: {
            // Lookups follow field order, so when several views are missing, the earliest in this
            // sequence is the one reported.
            id = R.id.cv_menu_home;
            MaterialCardView cvMenuHome = ViewBindings.findChildViewById(rootView, id);
            if (cvMenuHome == null) {
                break missingId;
            }

            id = R.id.lyGenerator;
            LinearLayout lyGenerator = ViewBindings.findChildViewById(rootView, id);
            if (lyGenerator == null) {
                break missingId;
            }

            id = R.id.lyNickname;
            LinearLayout lyNickname = ViewBindings.findChildViewById(rootView, id);
            if (lyNickname == null) {
                break missingId;
            }

            id = R.id.lyPlayers;
            LinearLayout lyPlayers = ViewBindings.findChildViewById(rootView, id);
            if (lyPlayers == null) {
                break missingId;
            }

            id = R.id.lyRaffles;
            LinearLayout lyRaffles = ViewBindings.findChildViewById(rootView, id);
            if (lyRaffles == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View because only the nested binding built from it is kept; the
            // null check must come before that binding is made.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before tv_abilities and wheel1 are looked up, so anything raised by the
            // toolbar's own binding surfaces before those two are checked.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tv_abilities;
            TextView tvAbilities = ViewBindings.findChildViewById(rootView, id);
            if (tvAbilities == null) {
                break missingId;
            }

            id = R.id.wheel1;
            ImageView wheel1 = ViewBindings.findChildViewById(rootView, id);
            if (wheel1 == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other type throws ClassCastException
            // here after all lookups have passed.
            return new FragmentContentViewBinding((ConstraintLayout) rootView, cvMenuHome, lyGenerator,
                    lyNickname, lyPlayers, lyRaffles, recyclerView, binding_toolbar, tvAbilities, wheel1);
        }
        // id was last set by the failing lookup, so the reported name points at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(decodeString(0, 31, 10436).concat(missingId));
    }
    private static short[] encodedChars =
            {10377, 10413, 10423, 10423, 10413, 10410, 10403, 10468, 10422, 10401, 10421, 10417, 10413, 10422, 10401, 10400, 10468, 10418, 10413, 10401, 10419, 10468, 10419, 10413, 10416, 10412, 10468, 10381, 10368, 10494, 10468};

    /**
     * Narrows encodedChars[start + i] XOR key to char for each i below end - start; the call above
     * passes 0 and 31 with key 10436, reading all 31 entries.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }
}
