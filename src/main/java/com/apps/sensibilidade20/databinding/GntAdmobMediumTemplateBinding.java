/*
 * Gives typed access to the views of a medium native-ad template built from
 * R.layout.gnt_admob_medium_template. Its fields, lookup order and failure handling match the
 * template2 binding; only the inflated layout and the message table and key differ. inflate builds
 * the layout, optionally attaches it, and calls bind. bind resolves eleven children by id and uses
 * the root for one more field. The first missing child ends the lookup with a NullPointerException
 * carrying that id's resource name.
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

public final class GntAdmobMediumTemplateBinding implements ViewBinding {
  /**
   * Holds the 31 values that bind decodes, all at once, into the missing-view message prefix. The
   * range 0 to 31 used there depends on this length.
   */
  private static short[] encodedText = {14965, 14929, 14923, 14923, 14929, 14934, 14943, 14872, 14922, 14941,
      14921, 14925, 14929, 14922, 14941, 14940, 14872, 14926, 14929, 14941, 14927, 14872, 14927, 14929, 14924,
      14928, 14872, 14961, 14972, 14850, 14872};

  /**
   * Reached through getRoot only. bind's cast requires the layout's root to be a FrameLayout.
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
   * Filled from the root view in bind rather than by id, so it is the same object as rootView.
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

  private GntAdmobMediumTemplateBinding(@NonNull FrameLayout rootView,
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
  public static GntAdmobMediumTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GntAdmobMediumTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here. Attaching is done after inflation and dereferences
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gnt_admob_medium_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GntAdmobMediumTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it names exactly the
    // view that was not found.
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

      // The root is reused instead of searched for, since it is the element this field refers to.
      // The FrameLayout cast assumes the layout's top-level type.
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

      // The root cast comes after all lookups, so a wrong root type throws ClassCastException even
      // when every child exists.
      return new GntAdmobMediumTemplateBinding((FrameLayout) rootView, adOptionsView,
          advertiserTextView, background, body, cta, icon, includeAdNativeSmall, mediaView,
          nativeAdView, primary, ratingBar, secondary);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Combines the decoded 31-character prefix with the resource name.
    throw new NullPointerException(decodeText(0, 31, 14904).concat(missingId));
  }

  // XOR-decodes the characters in encodedText from start to end with the given key.
  private static String decodeText(int start, int end, int key) {
    // Produces end minus start characters, 31 in bind's call. Each is the table value XORed with
    // key, narrowed to its low 16 bits by the char cast.
    char[] chars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      chars[index] = (char) (encodedText[start + index] ^ key);
    }
    return new String(chars);
  }
}
