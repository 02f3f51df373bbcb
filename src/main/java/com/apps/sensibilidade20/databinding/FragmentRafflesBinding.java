/*
 * Gives typed access to the required children of the fragment_raffles layout: buttons, text
 * fields, a scroll container, text views and two included layouts. The inflate methods build the
 * view tree and hand it to bind. bind looks each child up in a fixed order and keeps the most
 * recently tried id in one variable, which names the first missing child in the thrown exception.
 * The network-error and toolbar includes are wrapped in their own binding objects during the
 * lookup.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentRafflesBinding implements ViewBinding {
    /**
     * Character codes for the prefix of the missing-view error message. They are read with key
     * 10425, passed from bind, so the table and key must change together.
     */
    private static short[] encoded = {10484, 10448, 10442, 10442, 10448, 10455, 10462, 10393, 10443, 10460, 10440, 10444,
            10448, 10443, 10460, 10461, 10393, 10447, 10448, 10460, 10446, 10393, 10446, 10448, 10445, 10449, 10393,
            10480, 10493, 10371, 10393};
    /**
     * Unlike the two sibling bindings, the root here is a RelativeLayout, and bind casts the bound
     * view to that type.
     */
    private final RelativeLayout rootView;
    public final MaterialButton btnInstructions;
    public final MaterialButton btnParticipate;
    public final MaterialButton btnViewAds;
    public final LinearLayout contentRaffles;
    public final TextInputEditText etEnterId;
    /**
     * Uses the same ItemNetworkErrorBinding type as FragmentPremiumBinding, so both screens expose
     * the same nested fields for their network-error include.
     */
    public final ItemNetworkErrorBinding includeNetwork;
    public final ScrollView svContent;
    public final MaterialTextView ticketCounter;
    public final TextInputLayout tilUrl;
    public final ToolbarBinding toolbar;
    public final MaterialTextView tvDescriptionRules;
    public final TextView tvDescriptionSteps;
    public final TextView tvTitleRules;

    private FragmentRafflesBinding(RelativeLayout rootView, MaterialButton btnInstructions, MaterialButton btnParticipate, MaterialButton btnViewAds, LinearLayout contentRaffles, TextInputEditText etEnterId, ItemNetworkErrorBinding includeNetwork, ScrollView svContent, MaterialTextView ticketCounter, TextInputLayout tilUrl, ToolbarBinding toolbar, MaterialTextView tvDescriptionRules, TextView tvDescriptionSteps, TextView tvTitleRules) {
        this.rootView = rootView;
        this.btnInstructions = btnInstructions;
        this.btnParticipate = btnParticipate;
        this.btnViewAds = btnViewAds;
        this.contentRaffles = contentRaffles;
        this.etEnterId = etEnterId;
        this.includeNetwork = includeNetwork;
        this.svContent = svContent;
        this.ticketCounter = ticketCounter;
        this.tilUrl = tilUrl;
        this.toolbar = toolbar;
        this.tvDescriptionRules = tvDescriptionRules;
        this.tvDescriptionSteps = tvDescriptionSteps;
        this.tvTitleRules = tvTitleRules;
    }

    /**
     * Each lookup assigns id inside its own call expression. When a lookup returns null, id holds
     * the id that failed. For example, if btnParticipate is found but btnViewAds is not, id ends
     * as R.id.btn_view_ads and the message ends with that resource's name.
     */
    public static FragmentRafflesBinding bind(View view) {
        // Declared before the chain so it can be assigned inside the compound condition further
        // down.
        View toolbarView;
        int id = R.id.btn_instructions;
        MaterialButton btnInstructions = ViewBindings.findChildViewById(view, id);
        if (btnInstructions != null) {
            MaterialButton btnParticipate = ViewBindings.findChildViewById(view, (id = R.id.btn_participate));
            if (btnParticipate != null) {
                MaterialButton btnViewAds = ViewBindings.findChildViewById(view, (id = R.id.btn_view_ads));
                if (btnViewAds != null) {
                    LinearLayout contentRaffles = ViewBindings.findChildViewById(view, (id = R.id.content_raffles));
                    if (contentRaffles != null) {
                        TextInputEditText etEnterId = ViewBindings.findChildViewById(view, (id = R.id.et_enter_id));
                        if (etEnterId != null) {
                            View includeNetworkView = ViewBindings.findChildViewById(view, (id = R.id.includeNetwork));
                            if (includeNetworkView != null) {
                                // The include is wrapped as soon as its View is found, before
                                // svContent and the later views are checked.
                                ItemNetworkErrorBinding includeNetwork = ItemNetworkErrorBinding.bind(includeNetworkView);
                                ScrollView svContent = ViewBindings.findChildViewById(view, (id = R.id.svContent));
                                if (svContent != null) {
                                    MaterialTextView ticketCounter = ViewBindings.findChildViewById(view, (id = R.id.ticketCounter));
                                    if (ticketCounter != null) {
                                        TextInputLayout tilUrl = ViewBindings.findChildViewById(view, (id = R.id.tilUrl));
                                        // Short-circuit evaluation: if tilUrl is missing, the
                                        // toolbar lookup is skipped and id stays R.id.tilUrl. If
                                        // tilUrl is found, id moves to R.id.toolbar before that
                                        // search.
                                        if (tilUrl != null && (toolbarView = ViewBindings.findChildViewById(view, (id = R.id.toolbar))) != null) {
                                            // Wrapped before the three remaining text views are
                                            // looked up, so ToolbarBinding.bind runs even when one
                                            // of them turns out to be absent.
                                            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                            MaterialTextView tvDescriptionRules = ViewBindings.findChildViewById(view, (id = R.id.tvDescriptionRules));
                                            if (tvDescriptionRules != null) {
                                                TextView tvDescriptionSteps = ViewBindings.findChildViewById(view, (id = R.id.tvDescriptionSteps));
                                                if (tvDescriptionSteps != null) {
                                                    TextView tvTitleRules = ViewBindings.findChildViewById(view, (id = R.id.tvTitleRules));
                                                    if (tvTitleRules != null) {
                                                        // Reached only when all thirteen lookups succeed.
                                                        return new FragmentRafflesBinding((RelativeLayout) view, btnInstructions, btnParticipate, btnViewAds, contentRaffles, etEnterId, includeNetwork, svContent, ticketCounter, tilUrl, toolbar, tvDescriptionRules, tvDescriptionSteps, tvTitleRules);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single failure exit for every nested check. getResourceName turns the last-tried id
        // into its full resource name, which is appended to the decoded prefix.
        throw new NullPointerException(decode(0, 31, 10425).concat(view.getResources().getResourceName(id)));
    }

    public static FragmentRafflesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRafflesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view by hand when asked, so bind receives the layout root
        // itself. A null parent with attachToParent true would fail at addView.
        View view = inflater.inflate(R.layout.fragment_raffles, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // XOR-decodes a slice of the encoded table.
    private static String decode(int start, int end, int key) {
        // bind passes 0 and 31, so this builds a 31-character string from every entry of the
        // table, each XORed with key.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encoded[start + index] ^ key);
        }
        return new String(chars);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
