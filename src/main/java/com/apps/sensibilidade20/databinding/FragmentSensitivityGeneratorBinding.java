/*
 * Holds typed references to every view with an id in the sensitivity-generator layout, so callers
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which hand the new root to bind, or call bind directly on a root they already
 * have. bind looks up each id below the root in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Only when every id is found does it call the
 * private constructor, which stores each reference once in a final field. The toolbar is kept as
 * its own ToolbarBinding rather than as a plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSensitivityGeneratorBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a root of any other type fails with
   * ClassCastException before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView awm;

  @NonNull
  public final MaterialButtonToggleGroup btnToggle;

  @NonNull
  public final TextView camara;

  @NonNull
  public final MaterialTextView coinCounter;

  /**
   * Typed and looked up as a RelativeLayout, whatever its name suggests.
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

  @NonNull
  public final LinearLayout infoDevice;

  @NonNull
  public final LinearLayout llButton;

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
  public final MaterialSwitch switchGenerate;

  /**
   * Not a view but a nested binding, built by ToolbarBinding.bind on the view with id toolbar, so
   * the toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialButton tvCoinSensitivity;

  @NonNull
  public final TextView tvDotRed;

  @NonNull
  public final TextView tvDpi;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final MaterialButton tvGenerateSensitivity;

  @NonNull
  public final MaterialTextView tvInfoDevice;

  @NonNull
  public final MaterialTextView tvInfoDpi;

  @NonNull
  public final MaterialButton tvSaveSensitivity;

  @NonNull
  public final TextView tvScopeX2;

  @NonNull
  public final TextView tvScopeX4;

  @NonNull
  public final MaterialTextView tvTitleDevice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references and runs no checks of its own.
   */
  private FragmentSensitivityGeneratorBinding(@NonNull RelativeLayout rootView, @NonNull TextView awm,
      @NonNull MaterialButtonToggleGroup btnToggle, @NonNull TextView camara,
      @NonNull MaterialTextView coinCounter, @NonNull RelativeLayout constraintLayout,
      @NonNull MaterialCardView cvSensitivity, @NonNull MaterialDivider divide,
      @NonNull TextView fireButton, @NonNull TextView fireButtonQuantity,
      @NonNull LinearLayout infoDevice, @NonNull LinearLayout llButton,
      @NonNull ProgressBar progressAwm, @NonNull ProgressBar progressCamera,
      @NonNull ProgressBar progressDotRed, @NonNull ProgressBar progressGeneral,
      @NonNull ProgressBar progressScopeX2, @NonNull ProgressBar progressScopeX4,
      @NonNull ProgressBar progressbar, @NonNull TextView quantityAwm,
      @NonNull TextView quantityCamera, @NonNull TextView quantityDotRed,
      @NonNull TextView quantityDpi, @NonNull TextView quantityGeneral,
      @NonNull TextView quantityScopeX2, @NonNull TextView quantityScopeX4,
      @NonNull MaterialSwitch switchGenerate, @NonNull ToolbarBinding toolbar,
      @NonNull MaterialButton tvCoinSensitivity, @NonNull TextView tvDotRed, @NonNull TextView tvDpi,
      @NonNull TextView tvGeneral, @NonNull MaterialButton tvGenerateSensitivity,
      @NonNull MaterialTextView tvInfoDevice, @NonNull MaterialTextView tvInfoDpi,
      @NonNull MaterialButton tvSaveSensitivity, @NonNull TextView tvScopeX2,
      @NonNull TextView tvScopeX4, @NonNull MaterialTextView tvTitleDevice) {
    this.rootView = rootView;
    this.awm = awm;
    this.btnToggle = btnToggle;
    this.camara = camara;
    this.coinCounter = coinCounter;
    this.constraintLayout = constraintLayout;
    this.cvSensitivity = cvSensitivity;
    this.divide = divide;
    this.fireButton = fireButton;
    this.fireButtonQuantity = fireButtonQuantity;
    this.infoDevice = infoDevice;
    this.llButton = llButton;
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
    this.switchGenerate = switchGenerate;
    this.toolbar = toolbar;
    this.tvCoinSensitivity = tvCoinSensitivity;
    this.tvDotRed = tvDotRed;
    this.tvDpi = tvDpi;
    this.tvGeneral = tvGeneral;
    this.tvGenerateSensitivity = tvGenerateSensitivity;
    this.tvInfoDevice = tvInfoDevice;
    this.tvInfoDpi = tvInfoDpi;
    this.tvSaveSensitivity = tvSaveSensitivity;
    this.tvScopeX2 = tvScopeX2;
    this.tvScopeX4 = tvScopeX4;
    this.tvTitleDevice = tvTitleDevice;
  }

  /**
   * Returns the exact view passed to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build layout params from, so the root's
   * layout_* attributes are not applied until it is added to some container.
   */
  @NonNull
  public static FragmentSensitivityGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensitivityGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given, so the parent only
    // shapes layout params; attaching by hand below keeps root equal to the inflated layout rather
    // than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_sensitivity_generator, parent, false);
    // A parent is required only in this branch: attachToParent true with a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id in the freshly inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, whether it was inflated by this class
   * or elsewhere.
   */
  @NonNull
  public static FragmentSensitivityGeneratorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Every path that completes normally returns from inside this block, so the code after it runs
    // only when some view was not found.
    missingId: {
      id = R.id.awm;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // local type; a view with this id but an incompatible class throws ClassCastException
      // instead of taking the break.
      TextView awm = ViewBindings.findChildViewById(rootView, id);
      if (awm == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      MaterialButtonToggleGroup btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.camara;
      TextView camara = ViewBindings.findChildViewById(rootView, id);
      if (camara == null) {
        break missingId;
      }

      id = R.id.coinCounter;
      MaterialTextView coinCounter = ViewBindings.findChildViewById(rootView, id);
      if (coinCounter == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      RelativeLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Ids written with underscores, such as cv_sensitivity, are looked up by that resource name
      // but stored in camel-case fields, here cvSensitivity.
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

      id = R.id.info_device;
      LinearLayout infoDevice = ViewBindings.findChildViewById(rootView, id);
      if (infoDevice == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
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

      id = R.id.switchGenerate;
      MaterialSwitch switchGenerate = ViewBindings.findChildViewById(rootView, id);
      if (switchGenerate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, since only its presence is checked here; its inner views are
      // resolved by ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside ToolbarBinding.bind propagates from
      // that call rather than through the labeled break, and later ids are never checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_coin_sensitivity;
      MaterialButton tvCoinSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSensitivity == null) {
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

      id = R.id.tv_generate_sensitivity;
      MaterialButton tvGenerateSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_info_device;
      MaterialTextView tvInfoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDevice == null) {
        break missingId;
      }

      id = R.id.tv_info_dpi;
      MaterialTextView tvInfoDpi = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDpi == null) {
        break missingId;
      }

      id = R.id.tv_save_sensitivity;
      MaterialButton tvSaveSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSensitivity == null) {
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

      id = R.id.tv_title_device;
      MaterialTextView tvTitleDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDevice == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded; the cast requires the root itself to be a
      // RelativeLayout.
      return new FragmentSensitivityGeneratorBinding((RelativeLayout) rootView, awm, btnToggle,
          camara, coinCounter, constraintLayout, cvSensitivity, divide, fireButton, fireButtonQuantity,
          infoDevice, llButton, progressAwm, progressCamera, progressDotRed, progressGeneral,
          progressScopeX2, progressScopeX4, progressbar, quantityAwm, quantityCamera, quantityDotRed,
          quantityDpi, quantityGeneral, quantityScopeX2, quantityScopeX4, switchGenerate,
          binding_toolbar, tvCoinSensitivity, tvDotRed, tvDpi, tvGeneral, tvGenerateSensitivity,
          tvInfoDevice, tvInfoDpi, tvSaveSensitivity, tvScopeX2, tvScopeX4, tvTitleDevice);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/entry
    // name, so the message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is rebuilt at call time from xorEncodedChars entries 0 through 30, the
    // whole array, with key 11707, and the resource name is appended to it.
    throw new NullPointerException(decodeXorString(0, 31, 11707).concat(missingId));
  }

  /**
   * Holds 31 values that decodeXorString combines with a key to produce text; the range and key
   * passed in by the caller must match this array.
   */
  private static short[] xorEncodedChars = {11766, 11730, 11720, 11720, 11730, 11733, 11740, 11675, 11721, 11742, 11722, 11726, 11730, 11721, 11742, 11743, 11675, 11725, 11730, 11742, 11724, 11675, 11724, 11730, 11727, 11731, 11675, 11762, 11775, 11649, 11675};

  // Builds a string from the array range [fromIndex, toIndex), each value XORed with the key.
  private static String decodeXorString(int fromIndex, int toIndex, int xorKey) {
    // The length is toIndex - fromIndex; a reversed range gives a negative size and
    // NegativeArraySizeException, and a toIndex past 31 throws ArrayIndexOutOfBoundsException
    // inside the loop.
    char[] decodedChars = new char[toIndex - fromIndex];

    for (int i=0 ; i<toIndex - fromIndex ; i++) {
      // XOR of a short with an int yields an int, and the cast keeps its low 16 bits as a char;
      // for example, a stored value of 5 with key 3 yields char 6.
      decodedChars[i] = (char) (xorEncodedChars[fromIndex + i] ^ xorKey);
    }

    return new String(decodedChars);
  }
}
