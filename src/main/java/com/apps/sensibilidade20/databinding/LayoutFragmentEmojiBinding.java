/*
 * Gives typed access to the layout_fragment_emoji layout, a FrameLayout root holding one
 * RecyclerView. inflate creates the layout and passes the root to bind. bind either returns a
 * binding holding both views or throws a NullPointerException naming the missing RecyclerView id.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;

public final class LayoutFragmentEmojiBinding implements ViewBinding {
    /**
     * Masked characters of the error prefix, turned into text only by decodeString with the mask
     * used in bind.
     */
    private static final short[] encodedChars = new short[]{585, 621, 631, 631, 621, 618, 611, 548, 630, 609, 629, 625, 621, 630, 609, 608, 548, 626, 621, 609, 627, 548, 627, 621, 624, 620, 548, 589, 576, 574, 548};
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    private final FrameLayout rootView;

    private LayoutFragmentEmojiBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycleView) {
        this.rootView = rootView;
        this.recycleView = recycleView;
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
    public static LayoutFragmentEmojiBinding bind(@NonNull View rootView) {
        int id = R.id.recycleView;
        RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
        // With a single view to find, the check is a plain null test; the id named in the message
        // is therefore always R.id.recycleView.
        if (recycleView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(decodeString(0, 31, 516).concat(missingId));
        }
        // The cast assumes the root is a FrameLayout; any other root type throws
        // ClassCastException here.
        return new LayoutFragmentEmojiBinding((FrameLayout) rootView, recycleView);
    }

    @NonNull
    public static LayoutFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView; with false, the parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_fragment_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return LayoutFragmentEmojiBinding.bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
