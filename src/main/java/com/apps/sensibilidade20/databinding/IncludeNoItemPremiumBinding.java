/*
 * Gives typed access to an empty-state layout with an extra button,
 * R.layout.include_no_item_premium. inflate builds it, optionally attaches it, and calls bind.
 * bind finds three children by id in a fixed order: the one with id noDate, the message text view,
 * then a MaterialButton. It wraps them with the root in an immutable binding. The first child not
 * found ends the lookup with a NullPointerException that names its resource.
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
import com.google.android.material.button.MaterialButton;

public final class IncludeNoItemPremiumBinding implements ViewBinding {
  /**
   * Decoded in full by bind, with key 16240 and the range 0 to 31, into the missing-view message
   * prefix, so its 31-entry length is relied on.
   */
  private static short[] encodedText = {16189, 16153, 16131, 16131, 16153, 16158, 16151, 16208, 16130, 16149,
      16129, 16133, 16153, 16130, 16149, 16148, 16208, 16134, 16153, 16149, 16135, 16208, 16135, 16153, 16132,
      16152, 16208, 16185, 16180, 16202, 16208};

  /**
   * bind casts the given root to RelativeLayout, so the layout must use that type at the top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noDate;

  @NonNull
  public final TextView noItemMessage;

  /**
   * Unlike the plain empty-state binding, this layout also requires this button; bind fails when
   * it is absent.
   */
  @NonNull
  public final MaterialButton requestInclude;

  private IncludeNoItemPremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout noDate, @NonNull TextView noItemMessage,
      @NonNull MaterialButton requestInclude) {
    this.rootView = rootView;
    this.noDate = noDate;
    this.noItemMessage = noItemMessage;
    this.requestInclude = requestInclude;
  }

  // XOR-decodes the characters in encodedText from start to end with the given key.
  private static String decodeText(int start, int end, int key) {
    // Creates end minus start characters, 31 here, each one a table entry XORed with key and
    // narrowed to char.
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
  public static IncludeNoItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens separately and needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.include_no_item_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoItemPremiumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed check breaks out with id still set to the missing view's id, and the code after the
    // block reports it.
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

      // Checked last, so when several views are missing the message names an earlier one, not this
      // one.
      id = R.id.request_include;
      MaterialButton requestInclude = ViewBindings.findChildViewById(rootView, id);
      if (requestInclude == null) {
        break missingId;
      }

      // Even with every child found, a root that is not a RelativeLayout fails on this cast.
      return new IncludeNoItemPremiumBinding((RelativeLayout) rootView, noDate, noItemMessage,
          requestInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the decoded prefix with the package:type/entry name of the first missing
    // id.
    throw new NullPointerException(decodeText(0, 31, 16240).concat(missingId));
  }
}
