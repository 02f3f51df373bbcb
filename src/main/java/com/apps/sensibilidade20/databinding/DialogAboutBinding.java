/*
 * Wraps the dialog_about layout, whose LinearLayout root must contain a txt_app_version TextView,
 * and throws with that id's resource name if the TextView is absent.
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

public final class DialogAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAppVersion;

  /**
   * Only bind calls this, after finding txtAppVersion, so both fields are always non-null.
   */
  private DialogAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAppVersion) {
    this.rootView = rootView;
    this.txtAppVersion = txtAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach is forced to false and done by the explicit
    // addView when requested.
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txt_app_version;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise this throws ClassCastException.
      return new DialogAboutBinding((LinearLayout) rootView, txtAppVersion);
    }
    // id still holds R.id.txt_app_version, the only id tried, so this is the name always reported
    // on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(decodeString(0, 31, 15611).concat(missingId));
  }
    private static short[] encodedChars =
            {15542, 15506, 15496, 15496, 15506, 15509, 15516, 15579, 15497, 15518, 15498, 15502, 15506, 15497, 15518, 15519, 15579, 15501, 15506, 15518, 15500, 15579, 15500, 15506, 15503, 15507, 15579, 15538, 15551, 15553, 15579};

    /**
     * Returns end - start characters, each the XOR of encodedChars[start + i] with key narrowed to
     * char.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }
}
