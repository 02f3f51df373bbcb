/*
 * Binds the fragment_details_sensibilidade_dpi layout to typed final fields, so callers reach
 * every widget of the sensitivity detail screen without repeated id lookups. Creation always ends
 * in bind: inflate builds the view tree, may add it to a parent, then hands the root to bind. bind
 * resolves each child by id in a fixed order and stops at the first absent one. The included
 * network error block and the toolbar are stored as their own binding objects rather than raw
 * views. After construction nothing is reassigned, so the fields stay tied to the view tree that
 * was bound.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

public final class FragmentDetailsSensibilidadeDpiBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot. bind casts the view it
   * receives to RelativeLayout, so a root of any other type cannot produce an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView awm;

  @NonNull
  public final MaterialButton btnOption1;

  @NonNull
  public final MaterialButton btnOption2;

  @NonNull
  public final MaterialButton btnOption3;

  @NonNull
  public final MaterialButton btnOption4;

  @NonNull
  public final MaterialButton btnOption5;

  @NonNull
  public final TextView camara;

  @NonNull
  public final ConstraintLayout clDetailSensitivity;

  /**
   * Typed as RelativeLayout despite its name, because bind looks up the view with this id as a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final MaterialCardView cvSensitivity;

  @NonNull
  public final MaterialDivider divide;

  @NonNull
  public final TextView fireButton;

  @NonNull
  public final TextView fireButtonQuantity;

  /**
   * Holds the binding wrapper created from the view with id included_network_error, not the view
   * itself, so the included layout's children are reached through this object.
   */
  @NonNull
  public final ItemNetworkErrorBinding includedNetworkError;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final ProgressBar progressAwm;

  @NonNull
  public final ProgressBar progressCamera;

  @NonNull
  public final ProgressBar progressDotRed;

  @NonNull
  public final ProgressBar progressGeneral;

  @NonNull
  public final ProgressBar progressScopeX2;

  @NonNull
  public final ProgressBar progressScopeX4;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView quantityAwm;

  @NonNull
  public final TextView quantityCamera;

  @NonNull
  public final TextView quantityDotRed;

  @NonNull
  public final TextView quantityDpi;

  @NonNull
  public final TextView quantityGeneral;

  @NonNull
  public final TextView quantityScopeX2;

  @NonNull
  public final TextView quantityScopeX4;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  /**
   * Binding wrapper for the included toolbar layout. It is built by ToolbarModBinding.bind from
   * the view with id toolbar.
   */
  @NonNull
  public final ToolbarModBinding toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDotRed;

  @NonNull
  public final TextView tvDpi;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvScopeX2;

  @NonNull
  public final TextView tvScopeX4;

  private FragmentDetailsSensibilidadeDpiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView awm, @NonNull MaterialButton btnOption1, @NonNull MaterialButton btnOption2,
      @NonNull MaterialButton btnOption3, @NonNull MaterialButton btnOption4,
      @NonNull MaterialButton btnOption5, @NonNull TextView camara,
      @NonNull ConstraintLayout clDetailSensitivity, @NonNull RelativeLayout constraintLayout,
      @NonNull MaterialCardView cvSensitivity, @NonNull MaterialDivider divide,
      @NonNull TextView fireButton, @NonNull TextView fireButtonQuantity,
      @NonNull ItemNetworkErrorBinding includedNetworkError, @NonNull LinearLayout llButton,
      @NonNull MaterialDivider materialDivider, @NonNull ProgressBar progressAwm,
      @NonNull ProgressBar progressCamera, @NonNull ProgressBar progressDotRed,
      @NonNull ProgressBar progressGeneral, @NonNull ProgressBar progressScopeX2,
      @NonNull ProgressBar progressScopeX4, @NonNull ProgressBar progressbar,
      @NonNull TextView quantityAwm, @NonNull TextView quantityCamera,
      @NonNull TextView quantityDotRed, @NonNull TextView quantityDpi,
      @NonNull TextView quantityGeneral, @NonNull TextView quantityScopeX2,
      @NonNull TextView quantityScopeX4, @NonNull MaterialButtonToggleGroup toggleButton,
      @NonNull ToolbarModBinding toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvDotRed, @NonNull TextView tvDpi, @NonNull TextView tvGeneral,
      @NonNull TextView tvScopeX2, @NonNull TextView tvScopeX4) {
    this.rootView = rootView;
    this.awm = awm;
    this.btnOption1 = btnOption1;
    this.btnOption2 = btnOption2;
    this.btnOption3 = btnOption3;
    this.btnOption4 = btnOption4;
    this.btnOption5 = btnOption5;
    this.camara = camara;
    this.clDetailSensitivity = clDetailSensitivity;
    this.constraintLayout = constraintLayout;
    this.cvSensitivity = cvSensitivity;
    this.divide = divide;
    this.fireButton = fireButton;
    this.fireButtonQuantity = fireButtonQuantity;
    this.includedNetworkError = includedNetworkError;
    this.llButton = llButton;
    this.materialDivider = materialDivider;
    this.progressAwm = progressAwm;
    this.progressCamera = progressCamera;
    this.progressDotRed = progressDotRed;
    this.progressGeneral = progressGeneral;
    this.progressScopeX2 = progressScopeX2;
    this.progressScopeX4 = progressScopeX4;
    this.progressbar = progressbar;
    this.quantityAwm = quantityAwm;
    this.quantityCamera = quantityCamera;
    this.quantityDotRed = quantityDotRed;
    this.quantityDpi = quantityDpi;
    this.quantityGeneral = quantityGeneral;
    this.quantityScopeX2 = quantityScopeX2;
    this.quantityScopeX4 = quantityScopeX4;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvDotRed = tvDotRed;
    this.tvDpi = tvDpi;
    this.tvGeneral = tvGeneral;
    this.tvScopeX2 = tvScopeX2;
    this.tvScopeX4 = tvScopeX4;
  }

  /**
   * Returns the exact view that was passed to bind, which for the inflate paths is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. Without a parent, LayoutInflater does not
   * create layout params for the root, so the caller must supply them when adding the view
   * somewhere.
   */
  @NonNull
  public static FragmentDetailsSensibilidadeDpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, parent.addView is called, so
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentDetailsSensibilidadeDpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build layout params and the
    // returned view is the layout root. bind needs that root, not the parent, to find the
    // children.
    View root = inflater.inflate(R.layout.fragment_details_sensibilidade_dpi, parent, false);
    // Attaching is done by hand after inflation, so the same root view serves both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every id below with ViewBindings.findChildViewById on rootView, in source order. The
   * first miss breaks out of the labelled block with id still holding the failing id. Example: if
   * awm through tvGeneral are found but tvScopeX2 is absent, id is R.id.tvScopeX2 at the break,
   * and the thrown message ends with that id's resource name.
   */
  @NonNull
  public static FragmentDetailsSensibilidadeDpiBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and names the view that was
    // not found.
    int id;
    // The normal path returns from inside this block, so any code after it runs only after a
    // break.
    missingId: {
      id = R.id.awm;
      TextView awm = ViewBindings.findChildViewById(rootView, id);
      if (awm == null) {
        break missingId;
      }

      id = R.id.btnOption1;
      MaterialButton btnOption1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOption1 == null) {
        break missingId;
      }

      id = R.id.btnOption2;
      MaterialButton btnOption2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOption2 == null) {
        break missingId;
      }

      id = R.id.btnOption3;
      MaterialButton btnOption3 = ViewBindings.findChildViewById(rootView, id);
      if (btnOption3 == null) {
        break missingId;
      }

      id = R.id.btnOption4;
      MaterialButton btnOption4 = ViewBindings.findChildViewById(rootView, id);
      if (btnOption4 == null) {
        break missingId;
      }

      id = R.id.btnOption5;
      MaterialButton btnOption5 = ViewBindings.findChildViewById(rootView, id);
      if (btnOption5 == null) {
        break missingId;
      }

      id = R.id.camara;
      TextView camara = ViewBindings.findChildViewById(rootView, id);
      if (camara == null) {
        break missingId;
      }

      id = R.id.clDetailSensitivity;
      ConstraintLayout clDetailSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (clDetailSensitivity == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      RelativeLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cv_sensitivity;
      MaterialCardView cvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (cvSensitivity == null) {
        break missingId;
      }

      id = R.id.divide;
      MaterialDivider divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.fireButton;
      TextView fireButton = ViewBindings.findChildViewById(rootView, id);
      if (fireButton == null) {
        break missingId;
      }

      id = R.id.fireButtonQuantity;
      TextView fireButtonQuantity = ViewBindings.findChildViewById(rootView, id);
      if (fireButtonQuantity == null) {
        break missingId;
      }

      id = R.id.included_network_error;
      // The included layout is looked up as a plain View, since only its root carries this id.
      View includedNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (includedNetworkError == null) {
        break missingId;
      }
      // Wrapped right after the null check. The constructor receives the wrapper, and the
      // wrapper's field type is ItemNetworkErrorBinding.
      ItemNetworkErrorBinding binding_includedNetworkError = ItemNetworkErrorBinding.bind(includedNetworkError);

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.progressAwm;
      ProgressBar progressAwm = ViewBindings.findChildViewById(rootView, id);
      if (progressAwm == null) {
        break missingId;
      }

      id = R.id.progressCamera;
      ProgressBar progressCamera = ViewBindings.findChildViewById(rootView, id);
      if (progressCamera == null) {
        break missingId;
      }

      id = R.id.progressDotRed;
      ProgressBar progressDotRed = ViewBindings.findChildViewById(rootView, id);
      if (progressDotRed == null) {
        break missingId;
      }

      id = R.id.progressGeneral;
      ProgressBar progressGeneral = ViewBindings.findChildViewById(rootView, id);
      if (progressGeneral == null) {
        break missingId;
      }

      id = R.id.progressScopeX2;
      ProgressBar progressScopeX2 = ViewBindings.findChildViewById(rootView, id);
      if (progressScopeX2 == null) {
        break missingId;
      }

      id = R.id.progressScopeX4;
      ProgressBar progressScopeX4 = ViewBindings.findChildViewById(rootView, id);
      if (progressScopeX4 == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.quantityAwm;
      TextView quantityAwm = ViewBindings.findChildViewById(rootView, id);
      if (quantityAwm == null) {
        break missingId;
      }

      id = R.id.quantityCamera;
      TextView quantityCamera = ViewBindings.findChildViewById(rootView, id);
      if (quantityCamera == null) {
        break missingId;
      }

      id = R.id.quantityDotRed;
      TextView quantityDotRed = ViewBindings.findChildViewById(rootView, id);
      if (quantityDotRed == null) {
        break missingId;
      }

      id = R.id.quantityDpi;
      TextView quantityDpi = ViewBindings.findChildViewById(rootView, id);
      if (quantityDpi == null) {
        break missingId;
      }

      id = R.id.quantityGeneral;
      TextView quantityGeneral = ViewBindings.findChildViewById(rootView, id);
      if (quantityGeneral == null) {
        break missingId;
      }

      id = R.id.quantityScopeX2;
      TextView quantityScopeX2 = ViewBindings.findChildViewById(rootView, id);
      if (quantityScopeX2 == null) {
        break missingId;
      }

      id = R.id.quantityScopeX4;
      TextView quantityScopeX4 = ViewBindings.findChildViewById(rootView, id);
      if (quantityScopeX4 == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Also looked up as a plain View because it is an included layout. It is wrapped on the next
      // lines rather than stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarModBinding binding_toolbar = ToolbarModBinding.bind(toolbar);

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDotRed;
      TextView tvDotRed = ViewBindings.findChildViewById(rootView, id);
      if (tvDotRed == null) {
        break missingId;
      }

      id = R.id.tvDpi;
      TextView tvDpi = ViewBindings.findChildViewById(rootView, id);
      if (tvDpi == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvScopeX2;
      TextView tvScopeX2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScopeX2 == null) {
        break missingId;
      }

      id = R.id.tvScopeX4;
      TextView tvScopeX4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScopeX4 == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all 38 children were found. A root of a
      // different type fails here with ClassCastException rather than with the missing-view
      // exception.
      return new FragmentDetailsSensibilidadeDpiBinding((RelativeLayout) rootView, awm, btnOption1,
          btnOption2, btnOption3, btnOption4, btnOption5, camara, clDetailSensitivity,
          constraintLayout, cvSensitivity, divide, fireButton, fireButtonQuantity,
          binding_includedNetworkError, llButton, materialDivider, progressAwm, progressCamera,
          progressDotRed, progressGeneral, progressScopeX2, progressScopeX4, progressbar,
          quantityAwm, quantityCamera, quantityDotRed, quantityDpi, quantityGeneral,
          quantityScopeX2, quantityScopeX4, toggleButton, binding_toolbar, tvDescription, tvDotRed,
          tvDpi, tvGeneral, tvScopeX2, tvScopeX4);
    }
    // Reached only through a break. getResources().getResourceName turns the numeric id left in id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix decoded from all 31 entries of encodedMessage with key 15856,
    // followed by the resource name. Indices 0 and 31 must stay within the array's length.
    throw new NullPointerException(decodeString(0, 31, 15856).concat(missingId));
  }
  /**
   * Each entry is a prefix character combined with the key that bind passes. The array and that
   * key only work as a pair, so changing one without the other garbles the message.
   */
  private static short[] encodedMessage = new short[] {15805, 15769, 15747, 15747, 15769, 15774, 15767, 15824, 15746, 15765, 15745, 15749, 15769, 15746, 15765, 15764, 15824, 15750, 15769, 15765, 15751, 15824, 15751, 15769, 15748, 15768, 15824, 15801, 15796, 15818, 15824};
  // XOR-decodes the slice [start, end) of encodedMessage with the given key.
  private static String decodeString(int start, int end, int key) {
    // The length is end minus start. For the call in bind, 31 - 0 gives 31 characters, exactly the
    // array's size, so every entry is read.
    char[] result = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      // XOR of a short and an int yields an int, and the char cast keeps only its low 16 bits. The
      // same key is used for every position.
      result[i] = (char) (encodedMessage[start + i] ^ key);
    }
    return new String(result);
  }
}
