/*
 * Gives typed access to a small empty-state layout, R.layout.include_no_item. inflate builds it,
 * optionally attaches it, and calls bind. bind finds two children, checking first for the one with
 * id noDate and then the message text view, and wraps them with the root. The first one absent
 * stops the lookup and throws a NullPointerException ending in its resource name.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;

public final class IncludeNoItemBinding implements ViewBinding {
  /**
   * 31 values that bind decodes whole, with key 424, into the prefix of the missing-view message.
   */
  private static short[] encodedText = {485, 449, 475, 475, 449, 454, 463, 392, 474, 461, 473, 477, 449, 474,
      461, 460, 392, 478, 449, 461, 479, 392, 479, 449, 476, 448, 392, 481, 492, 402, 392};

  /**
   * The root must be a RelativeLayout, since bind casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noDate;

  @NonNull
  public final TextView noItemMessage;

  private IncludeNoItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout noDate,
      @NonNull TextView noItemMessage) {
    this.rootView = rootView;
    this.noDate = noDate;
    this.noItemMessage = noItemMessage;
  }

  // XOR-decodes the characters in encodedText from start to end with the given key.
  private static String decodeText(int start, int end, int key) {
    // Length is end minus start, so bind's call builds 31 characters.
    char[] chars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      chars[index] = (char) (encodedText[start + index] ^ key);
    }
    return new String(chars);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // When a lookup fails, id is left holding that lookup's id for the message after the block.
    missingId: {
      id = R.id.noDate;
      LinearLayout noDate = ViewBindings.findChildViewById(rootView, id);
      if (noDate == null) {
        break missingId;
      }

      id = R.id.no_item_message;
      TextView noItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (noItemMessage == null) {
        break missingId;
      }

      // The root's type is checked only here, after both children are found.
      return new IncludeNoItemBinding((RelativeLayout) rootView, noDate, noItemMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is followed by the missing id's package:type/entry name.
    throw new NullPointerException(decodeText(0, 31, 424).concat(missingId));
  }
}
