/*
 * Gives typed access to the views of a medium native-ad template. inflate builds
 * R.layout.gnt_admob_medium_template2, optionally adds it to a parent, and hands the root to bind.
 * bind looks up eleven children by id, reuses the root itself as one more field, and passes
 * everything to the private constructor. If a child is missing, bind stops at the first absent id
 * and throws a NullPointerException naming that id's resource.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class GntAdmobMediumTemplate2Binding implements ViewBinding {
  /**
   * A 31-entry table. bind decodes all of it with its own key to form the prefix of the
   * missing-view message, so its length must stay in step with the range 0 to 31 passed in bind.
   */
  private static short[] encodedText = {1659, 1631, 1605, 1605, 1631, 1624, 1617, 1558, 1604, 1619, 1607, 1603,
      1631, 1604, 1619, 1618, 1558, 1600, 1631, 1619, 1601, 1558, 1601, 1631, 1602, 1630, 1558, 1663, 1650, 1548,
      1558};

  /**
   * Exposed only through getRoot. bind casts the root to FrameLayout, so the layout's top-level
   * view must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adOptionsView;

  @NonNull
  public final TextView advertiserTextView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button cta;

  @NonNull
  public final ImageView icon;

  /**
   * Not looked up by id: bind stores the root view here, so this field and rootView hold the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout includeAdNativeSmall;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView secondary;

  private GntAdmobMediumTemplate2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adOptionsView, @NonNull TextView advertiserTextView,
      @NonNull LinearLayout background, @NonNull TextView body, @NonNull Button cta,
      @NonNull ImageView icon, @NonNull FrameLayout includeAdNativeSmall,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView, @NonNull TextView primary,
      @NonNull RatingBar ratingBar, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adOptionsView = adOptionsView;
    this.advertiserTextView = advertiserTextView;
    this.background = background;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.includeAdNativeSmall = includeAdNativeSmall;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GntAdmobMediumTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GntAdmobMediumTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Adding to it is a separate
    // step that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gnt_admob_medium_template2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GntAdmobMediumTemplate2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out with id set to the one not found, and the code after the block
    // uses that id. A full success returns from inside the block.
    missingId: {
      id = R.id.ad_options_view;
      LinearLayout adOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (adOptionsView == null) {
        break missingId;
      }

      id = R.id.advertiser_textView;
      TextView advertiserTextView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserTextView == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup and no null check: the root, already known to exist, is cast and reused for this
      // field. It shares the FrameLayout precondition with the cast in the constructor call.
      FrameLayout includeAdNativeSmall = (FrameLayout) rootView;

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // Children are found before the root's type is checked, so a root of the wrong type fails
      // here with ClassCastException rather than with the missing-view message.
      return new GntAdmobMediumTemplate2Binding((FrameLayout) rootView, adOptionsView,
          advertiserTextView, background, body, cta, icon, includeAdNativeSmall, mediaView,
          nativeAdView, primary, ratingBar, secondary);
    }
    // Reached only by break. The id becomes its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded 31-character prefix followed by that resource name.
    throw new NullPointerException(decodeText(0, 31, 1590).concat(missingId));
  }

  // XOR-decodes the characters in encodedText from start to end with the given key.
  private static String decodeText(int start, int end, int key) {
    // The array length is end minus start, 31 for bind's call. Each table value is XORed with key
    // and cast to char, which keeps the low 16 bits.
    char[] chars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      chars[index] = (char) (encodedText[start + index] ^ key);
    }
    return new String(chars);
  }
}
