/*
 * Holds the views of the item_emoji layout, whose root is a LinearLayout, together with a typed
 * reference to its emojiType TextView. Both inflate overloads end in bind, and so does any caller
 * that passes in a view it already inflated. bind looks up the child and throws a
 * NullPointerException naming the missing id if it is absent; otherwise it builds the binding.
 * getRoot returns the same view that was passed to bind.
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

@SuppressWarnings("unused")
public final class ItemEmojiBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView emojiType;

    private ItemEmojiBinding(@NonNull LinearLayout rootView, @NonNull TextView emojiType) {
        this.rootView = rootView;
        this.emojiType = emojiType;
    }

    public static ItemEmojiBinding bind(@NonNull View rootView) {
        int id = R.id.emojiType;
        TextView emojiType = ViewBindings.findChildViewById(rootView, id);
        if (emojiType == null) {
            // getResourceName turns the integer id into its full resource name so the exception
            // identifies which view was missing; this lookup runs only on the failure path.
            String resourceName = rootView.getResources().getResourceName(id);
            // The message is the decoded 31-character prefix from encodedChars followed directly
            // by the resource name.
            throw new NullPointerException(decode(0, 31, 15444).concat(resourceName));
        }
        // The root itself must be a LinearLayout; any other root type throws ClassCastException
        // here rather than taking the null path above.
        return new ItemEmojiBinding((LinearLayout) rootView,emojiType);
    }

    public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no parent layout params and is returned
        // unattached.
        return inflate(inflater,null,false);
    }

    public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use parent only to build the
        // root's layout params; attaching, if requested, happens in the next step instead.
        View view = inflater.inflate(R.layout.item_emoji,parent,false);
        if(attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this call throws
            // before bind is reached.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public @NonNull
    LinearLayout getRoot() {
        return rootView;
    }

    private static short[] encodedChars = new short[]{15385,15421,15399,15399,15421,15418,15411,15476,15398,15409,15397,15393,15421,15398,15409,15408,15476,15394,15421,15409,15395,15476,15395,15421,15392,15420,15476,15389,15376,15470,15476};
    // XOR-decodes the slice [start, end) of encodedChars with the given key
    private static String decode(final int start,final int end,final int key){
        // Each output char is the matching short XORed with the key and narrowed to char. start
        // must not exceed end, and end must not exceed the array length, or the array access
        // throws.
        final char[] charArray=new char[end-start];for(int i=0;i<end-start;++i){charArray[i]=(char)(encodedChars[start+i]^key);}
        return new String(charArray);
    }
}
