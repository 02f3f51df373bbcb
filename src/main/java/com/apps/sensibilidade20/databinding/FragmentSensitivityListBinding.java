/*
 * Holds typed references to the views of the sensitivity-list layout and follows the same path:
 * the inflate overloads produce the root and pass it to bind, which looks up each id in order and
 * builds the instance only when none is missing. The toolbar and the network-error block are two
 * included layouts, kept as their own binding objects instead of plain views. A missing id ends
 * binding with a NullPointerException that names that id's resource.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentSensitivityListBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so this layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnListOption1;

  @NonNull
  public final MaterialButton btnListOption2;

  @NonNull
  public final MaterialButton btnRequest;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView icSearch;

  /**
   * Nested binding created by ItemNetworkErrorBinding.bind on the view with id
   * included_network_error; its children are reached through this object.
   */
  @NonNull
  public final ItemNetworkErrorBinding includedNetworkError;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContentSensitivityList;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout toolbarLinear;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentSensitivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnListOption1, @NonNull MaterialButton btnListOption2,
      @NonNull MaterialButton btnRequest, @NonNull EditText etSearch, @NonNull ImageView icSearch,
      @NonNull ItemNetworkErrorBinding includedNetworkError, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContentSensitivityList,
      @NonNull MaterialButtonToggleGroup toggleButton, @NonNull ToolbarBinding toolbar,
      @NonNull LinearLayout toolbarLinear) {
    this.rootView = rootView;
    this.btnListOption1 = btnListOption1;
    this.btnListOption2 = btnListOption2;
    this.btnRequest = btnRequest;
    this.etSearch = etSearch;
    this.icSearch = icSearch;
    this.includedNetworkError = includedNetworkError;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.rlContentSensitivityList = rlContentSensitivityList;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
    this.toolbarLinear = toolbarLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensitivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensitivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the manual addView below keeps the returned root equal to
    // the inflated layout, and throws NullPointerException when attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_sensitivity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensitivityListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id that was not found; only that path reaches the code after
    // this block.
    missingId: {
      id = R.id.btnListOption1;
      MaterialButton btnListOption1 = ViewBindings.findChildViewById(rootView, id);
      if (btnListOption1 == null) {
        break missingId;
      }

      id = R.id.btnListOption2;
      MaterialButton btnListOption2 = ViewBindings.findChildViewById(rootView, id);
      if (btnListOption2 == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      MaterialButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icSearch;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.included_network_error;
      // Fetched as a plain View because the included layout's inner views are resolved by its own
      // binding.
      View includedNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (includedNetworkError == null) {
        break missingId;
      }
      // Bound straight after its lookup, so an error inside the nested bind surfaces before the
      // later ids are checked.
      ItemNetworkErrorBinding binding_includedNetworkError = ItemNetworkErrorBinding.bind(includedNetworkError);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlContentSensitivityList;
      RelativeLayout rlContentSensitivityList = ViewBindings.findChildViewById(rootView, id);
      if (rlContentSensitivityList == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbarLinear;
      LinearLayout toolbarLinear = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLinear == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is any view type other than
      // ConstraintLayout.
      return new FragmentSensitivityListBinding((ConstraintLayout) rootView, btnListOption1,
          btnListOption2, btnRequest, etSearch, icSearch, binding_includedNetworkError, progressbar,
          recyclerView, rlContentSensitivityList, toggleButton, binding_toolbar, toolbarLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is built from all 31 entries of this class's array with key 67, followed
    // by the missing id's full resource name.
    throw new NullPointerException(decodeXorString(0, 31, 67).concat(missingId));
  }

  /**
   * Its own 31 values, read only by this class's decodeXorString; the caller's range and key must
   * fit this array.
   */
  private static short[] xorEncodedChars = {14, 42, 48, 48, 42, 45, 36, 99, 49, 38, 50, 54, 42, 49, 38, 39, 99, 53, 42, 38, 52, 99, 52, 42, 55, 43, 99, 10, 7, 121, 99};

  // Builds a string from the array range [fromIndex, toIndex), each value XORed with the key.
  private static String decodeXorString(int fromIndex, int toIndex, int xorKey) {
    // A reversed range gives a negative array size, and a toIndex past 31 overruns the array
    // inside the loop.
    char[] decodedChars = new char[toIndex - fromIndex];

    for (int i=0 ; i<toIndex - fromIndex ; i++) {
      // The int result of the XOR is narrowed to a char, keeping its low 16 bits.
      decodedChars[i] = (char) (xorEncodedChars[fromIndex + i] ^ xorKey);
    }

    return new String(decodedChars);
  }
}
