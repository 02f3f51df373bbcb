/*
 * Holds typed references to the views of the fragment_request layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_request and hand its root to bind. bind resolves each required child by id,
 * wraps the three included sub-layouts in their own binding classes, and passes everything to the
 * private constructor. All fields are final, so a binding never changes after construction. If a
 * child id cannot be found, bind throws a NullPointerException whose message ends with that id's
 * resource name.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentRequestBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton commentDevice;

  @NonNull
  public final TextInputEditText etDevice;

  /**
   * Holds the binding of an included sub-layout rather than its raw view, so that layout's
   * children are reached through this object's own fields.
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
  public final MaterialTextView ticketCounter;

  @NonNull
  public final TextInputLayout tilDevice;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescriptionRequest;

  @NonNull
  public final TextView tvRequest;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * tree; the constructor only stores references and checks nothing itself.
   */
  private FragmentRequestBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSend,
      @NonNull MaterialButton commentDevice, @NonNull TextInputEditText etDevice,
      @NonNull ItemNetworkErrorBinding includeNetwork, @NonNull NoTicketBinding includedNoTicket,
      @NonNull MaterialCardView materialCardView, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout relativeLayoutCardView, @NonNull MaterialTextView ticketCounter,
      @NonNull TextInputLayout tilDevice, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvDescriptionRequest, @NonNull TextView tvRequest) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.commentDevice = commentDevice;
    this.etDevice = etDevice;
    this.includeNetwork = includeNetwork;
    this.includedNoTicket = includedNoTicket;
    this.materialCardView = materialCardView;
    this.progressbar = progressbar;
    this.relativeLayoutCardView = relativeLayoutCardView;
    this.ticketCounter = ticketCounter;
    this.tilDevice = tilDevice;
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
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no container to build
    // LayoutParams from, and the view is attached nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes produce matching LayoutParams, but
    // attaching is deferred here and done by addView only when requested; this keeps the inflated
    // root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in a fixed order, so only the first absent view is named; if both et_device and
    // progressbar were missing, et_device would be reported because it is checked earlier.
    missingId: {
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

      id = R.id.et_device;
      TextInputEditText etDevice = ViewBindings.findChildViewById(rootView, id);
      if (etDevice == null) {
        break missingId;
      }

      id = R.id.includeNetwork;
      View includeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (includeNetwork == null) {
        break missingId;
      }
      // The included layout is bound as a unit only after its root view was found, and its own
      // children are resolved inside ItemNetworkErrorBinding.bind.
      ItemNetworkErrorBinding binding_includeNetwork = ItemNetworkErrorBinding.bind(includeNetwork);

      id = R.id.included_no_ticket;
      View includedNoTicket = ViewBindings.findChildViewById(rootView, id);
      if (includedNoTicket == null) {
        break missingId;
      }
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

      id = R.id.ticketCounter;
      MaterialTextView ticketCounter = ViewBindings.findChildViewById(rootView, id);
      if (ticketCounter == null) {
        break missingId;
      }

      id = R.id.til_device;
      TextInputLayout tilDevice = ViewBindings.findChildViewById(rootView, id);
      if (tilDevice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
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

      // Reached only when every lookup succeeded. The cast requires the given view to be a
      // ConstraintLayout; any other root type fails here with a ClassCastException instead of the
      // missing-id message.
      return new FragmentRequestBinding((ConstraintLayout) rootView, btnSend, commentDevice,
          etDevice, binding_includeNetwork, binding_includedNoTicket, materialCardView, progressbar,
          relativeLayoutCardView, ticketCounter, tilDevice, binding_toolbar, tvDescriptionRequest,
          tvRequest);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is rebuilt at run time by decodeString from encodedChars with this key,
    // and the missing resource name is appended to it.
    throw new NullPointerException(decodeString(0, 31, 14545).concat(missingId));
  }

  /**
   * Builds a string of end - start chars, where char i is encodedChars[start + i] XORed with key
   * and narrowed to char. For example, start 2 and end 5 read indices 2, 3 and 4 into a three-char
   * result. An end below start gives a negative array size.
   */
  private static String decodeString(int start, int end, int key) {
    char[] result = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      result[i] = (char) (encodedChars[start + i] ^ key);
    }
    return new String(result);
  }

  /**
   * Source values for decodeString; each one yields a char only after being XORed with the key the
   * caller supplies.
   */
  private static short[] encodedChars = {14492, 14520, 14498, 14498, 14520, 14527, 14518, 14577, 14499, 14516,
      14496, 14500, 14520, 14499, 14516, 14517, 14577, 14503, 14520, 14516, 14502, 14577, 14502,
      14520, 14501, 14521, 14577, 14488, 14485, 14571, 14577 };
}
