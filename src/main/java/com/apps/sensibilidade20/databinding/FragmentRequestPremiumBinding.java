/*
 * Holds typed references to the views of the fragment_request_premium layout, including two
 * autocomplete fields, a switch and a FrameLayout container. Either inflate overload inflates
 * R.layout.fragment_request_premium and passes the root to bind. bind looks up each required child
 * by id, in a fixed order, and wraps the three included sub-layouts in their own binding types. It
 * then calls the private constructor, which only stores references. When a lookup fails, bind
 * throws a NullPointerException whose message ends with the resource name of the first missing id.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRequestPremiumBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView acBrand;

  @NonNull
  public final MaterialAutoCompleteTextView acModel;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton commentDevice;

  /**
   * Stores the included layout's binding object, so its inner views are reached through that
   * binding's fields instead of through lookups here.
   */
  @NonNull
  public final ItemNetworkErrorBinding includeNetwork;

  @NonNull
  public final NoTicketBinding includedNoTicket;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout relativeLayoutCardView;

  @NonNull
  public final MaterialSwitch switchDpi;

  @NonNull
  public final TextInputLayout tilDevice;

  @NonNull
  public final TextInputLayout tilModel;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescriptionRequest;

  @NonNull
  public final TextView tvRequest;

  /**
   * Private, so every instance comes from bind after all seventeen references were found; the
   * constructor itself performs no validation.
   */
  private FragmentRequestPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView acBrand, @NonNull MaterialAutoCompleteTextView acModel,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialButton btnSend,
      @NonNull MaterialButton commentDevice, @NonNull ItemNetworkErrorBinding includeNetwork,
      @NonNull NoTicketBinding includedNoTicket, @NonNull MaterialCardView materialCardView,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout relativeLayoutCardView,
      @NonNull MaterialSwitch switchDpi, @NonNull TextInputLayout tilDevice,
      @NonNull TextInputLayout tilModel, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvDescriptionRequest, @NonNull TextView tvRequest) {
    this.rootView = rootView;
    this.acBrand = acBrand;
    this.acModel = acModel;
    this.adViewContainer = adViewContainer;
    this.btnSend = btnSend;
    this.commentDevice = commentDevice;
    this.includeNetwork = includeNetwork;
    this.includedNoTicket = includedNoTicket;
    this.materialCardView = materialCardView;
    this.progressbar = progressbar;
    this.relativeLayoutCardView = relativeLayoutCardView;
    this.switchDpi = switchDpi;
    this.tilDevice = tilDevice;
    this.tilModel = tilModel;
    this.toolbar = toolbar;
    this.tvDescriptionRequest = tvDescriptionRequest;
    this.tvRequest = tvRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and its layout_* attributes get
    // no container to produce LayoutParams; the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes become matching LayoutParams, while
    // attachment is always deferred to addView below. This keeps the inflated root, rather than
    // the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_request_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPremiumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Each step stores its id before the lookup and leaves the labeled block on null, so id
    // afterwards names the first gap in this order. For example, with acModel and switchDpi both
    // absent, acModel is reported, because it is checked third.
    missingId: {
      id = R.id.acBrand;
      MaterialAutoCompleteTextView acBrand = ViewBindings.findChildViewById(rootView, id);
      if (acBrand == null) {
        break missingId;
      }

      id = R.id.acModel;
      MaterialAutoCompleteTextView acModel = ViewBindings.findChildViewById(rootView, id);
      if (acModel == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.comment_device;
      MaterialButton commentDevice = ViewBindings.findChildViewById(rootView, id);
      if (commentDevice == null) {
        break missingId;
      }

      id = R.id.includeNetwork;
      View includeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (includeNetwork == null) {
        break missingId;
      }
      // Binding of the included layout happens only after its root view was found; resolving that
      // layout's own children is left to ItemNetworkErrorBinding.bind.
      ItemNetworkErrorBinding binding_includeNetwork = ItemNetworkErrorBinding.bind(includeNetwork);

      id = R.id.included_no_ticket;
      View includedNoTicket = ViewBindings.findChildViewById(rootView, id);
      if (includedNoTicket == null) {
        break missingId;
      }
      // Same pattern for the second included layout: its root must exist here, and its inner views
      // are resolved by NoTicketBinding.bind.
      NoTicketBinding binding_includedNoTicket = NoTicketBinding.bind(includedNoTicket);

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCardView;
      RelativeLayout relativeLayoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCardView == null) {
        break missingId;
      }

      id = R.id.switchDpi;
      MaterialSwitch switchDpi = ViewBindings.findChildViewById(rootView, id);
      if (switchDpi == null) {
        break missingId;
      }

      id = R.id.tilDevice;
      TextInputLayout tilDevice = ViewBindings.findChildViewById(rootView, id);
      if (tilDevice == null) {
        break missingId;
      }

      id = R.id.tilModel;
      TextInputLayout tilModel = ViewBindings.findChildViewById(rootView, id);
      if (tilModel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout as well, so only its root is looked up here and
      // ToolbarBinding.bind resolves the rest.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_description_request;
      TextView tvDescriptionRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRequest == null) {
        break missingId;
      }

      id = R.id.tv_request;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires rootView to be a
      // ConstraintLayout; any other root type fails with a ClassCastException rather than the
      // missing-id message.
      return new FragmentRequestPremiumBinding((ConstraintLayout) rootView, acBrand, acModel,
          adViewContainer, btnSend, commentDevice, binding_includeNetwork, binding_includedNoTicket,
          materialCardView, progressbar, relativeLayoutCardView, switchDpi, tilDevice, tilModel,
          binding_toolbar, tvDescriptionRequest, tvRequest);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // decodeString(0, 31, key) rebuilds a 31-char prefix from the 31 entries of encodedChars, and
    // the missing resource name is appended after it.
    throw new NullPointerException(decodeString(0, 31, 8506).concat(missingId));
  }

  /**
   * Builds a string of end - start chars, where char i is encodedChars[start + i] XORed with key
   * and narrowed to char. For example, start 0 and end 3 read indices 0, 1 and 2. Indices must
   * stay within encodedChars, and an end below start gives a negative array size.
   */
  private static String decodeString(int start, int end, int key) {
    char[] result = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      result[i] = (char) (encodedChars[start + i] ^ key);
    }
    return new String(result);
  }

  /**
   * Source values for decodeString; each entry becomes a char only after being XORed with the key
   * passed by the caller.
   */
  private static short[] encodedChars = {8567, 8531, 8521, 8521, 8531, 8532, 8541, 8474, 8520, 8543, 8523,
      8527, 8531, 8520, 8543, 8542, 8474, 8524, 8531, 8543, 8525, 8474, 8525, 8531, 8526, 8530,
      8474, 8563, 8574, 8448, 8474 };
}
