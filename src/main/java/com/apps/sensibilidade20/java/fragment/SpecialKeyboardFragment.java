/*
 * Keyboard page built from a String array passed in its arguments bundle. newInstance stores the
 * array, and onCreateView reads it back and shows it through SymbolAdapter in a six-column grid. A
 * tap on a cell sends that cell's string to the hosting SpecialCharacterActivity's addSymbol, so
 * the page works only inside that activity.
 */
package com.apps.sensibilidade20.java.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.sensibilidade20.databinding.ItemEmojiBinding;
import com.apps.sensibilidade20.databinding.LayoutFragmentEmojiBinding;
import com.apps.sensibilidade20.java.SpecialCharacterActivity;

/** One keyboard tab: a grid of symbols; a tapped symbol goes to the nickname being composed. */
public class SpecialKeyboardFragment extends Fragment {

    private static final String ARG_SYMBOLS = "symbols";

    /**
     * Unlike constructor parameters, arguments are restored when the system re-creates the
     * fragment, so the symbols stay available.
     */
    public static SpecialKeyboardFragment newInstance(String[] symbols, int position) {
        Bundle args = new Bundle();
        args.putStringArray(ARG_SYMBOLS, symbols);
        SpecialKeyboardFragment fragment = new SpecialKeyboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutFragmentEmojiBinding binding = LayoutFragmentEmojiBinding.inflate(inflater, container, false);
        // Six symbols per row; an array of 14 fills two full rows and two cells of a third.
        binding.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        binding.recycleView.setAdapter(new SymbolAdapter(requireArguments().getStringArray(ARG_SYMBOLS)));
        return binding.getRoot();
    }

    private class SymbolAdapter extends RecyclerView.Adapter<SymbolAdapter.Holder> {
        private final String[] symbols;

        SymbolAdapter(String[] symbols) {
            this.symbols = symbols;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemEmojiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String symbol = symbols[position];
            holder.binding.emojiType.setText(symbol);
            // Each listener captures its own row's symbol. The cast ties the page to
            // SpecialCharacterActivity, and any other host throws ClassCastException on tap.
            holder.binding.getRoot().setOnClickListener(v ->
                    ((SpecialCharacterActivity) requireActivity()).addSymbol(symbol));
        }

        @Override
        public int getItemCount() {
            // One cell per string in the array.
            return symbols.length;
        }

        /**
         * Keeps the item binding so onBindViewHolder reaches emojiType without a view lookup.
         */
        class Holder extends RecyclerView.ViewHolder {
            final ItemEmojiBinding binding;

            Holder(ItemEmojiBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
