/*
 * Wraps the activity_subscriptions layout and exposes its required text, image, button and
 * container views as final fields. inflate builds the tree and passes it to bind. bind finds each
 * child by id in a fixed order and throws with the first missing id's resource name if any lookup
 * returns null. The root is bound twice: once as rootView for getRoot and once as the public field
 * main. Both come from the same cast of the view passed to bind, so they always refer to one
 * object.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySubscriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView basicSubscription;

  @NonNull
  public final MaterialButton btnSubscription;

  @NonNull
  public final TextView descriptionBottom;

  @NonNull
  public final TextView descriptionSubscription;

  @NonNull
  public final ImageView ivCloseSubscription;

  @NonNull
  public final LinearLayout lyBenefits;

  @NonNull
  public final LinearLayout lyCheckBasicSubscription;

  @NonNull
  public final LinearLayout lyCheckPremiumSubscription;

  @NonNull
  public final LinearLayout lyImgSubscription;

  /**
   * Refers to the same object as rootView, so changes made through main also affect what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView premiumSubscription;

  @NonNull
  public final TextView priceSubscription;

  @NonNull
  public final TextView tvTitleSubscription;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * after checking it.
   */
  private ActivitySubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView basicSubscription,
      @NonNull MaterialButton btnSubscription, @NonNull TextView descriptionBottom,
      @NonNull TextView descriptionSubscription, @NonNull ImageView ivCloseSubscription,
      @NonNull LinearLayout lyBenefits, @NonNull LinearLayout lyCheckBasicSubscription,
      @NonNull LinearLayout lyCheckPremiumSubscription, @NonNull LinearLayout lyImgSubscription,
      @NonNull ConstraintLayout main, @NonNull TextView premiumSubscription,
      @NonNull TextView priceSubscription, @NonNull TextView tvTitleSubscription) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.basicSubscription = basicSubscription;
    this.btnSubscription = btnSubscription;
    this.descriptionBottom = descriptionBottom;
    this.descriptionSubscription = descriptionSubscription;
    this.ivCloseSubscription = ivCloseSubscription;
    this.lyBenefits = lyBenefits;
    this.lyCheckBasicSubscription = lyCheckBasicSubscription;
    this.lyCheckPremiumSubscription = lyCheckPremiumSubscription;
    this.lyImgSubscription = lyImgSubscription;
    this.main = main;
    this.premiumSubscription = premiumSubscription;
    this.priceSubscription = priceSubscription;
    this.tvTitleSubscription = tvTitleSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed to false gives the root layout params from the parent while
    // leaving attaching to the explicit step below.
    View root = inflater.inflate(R.layout.activity_subscriptions, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here, so a parent is required
      // whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionsBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching, and that is what lets the code after the block
    // name the view that failed.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.basic_subscription;
      TextView basicSubscription = ViewBindings.findChildViewById(rootView, id);
      if (basicSubscription == null) {
        break missingId;
      }

      id = R.id.btn_subscription;
      MaterialButton btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.description_bottom;
      TextView descriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBottom == null) {
        break missingId;
      }

      id = R.id.description_subscription;
      TextView descriptionSubscription = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSubscription == null) {
        break missingId;
      }

      id = R.id.iv_close_subscription;
      ImageView ivCloseSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSubscription == null) {
        break missingId;
      }

      id = R.id.lyBenefits;
      LinearLayout lyBenefits = ViewBindings.findChildViewById(rootView, id);
      if (lyBenefits == null) {
        break missingId;
      }

      id = R.id.ly_check_basic_subscription;
      LinearLayout lyCheckBasicSubscription = ViewBindings.findChildViewById(rootView, id);
      if (lyCheckBasicSubscription == null) {
        break missingId;
      }

      id = R.id.ly_check_premium_subscription;
      LinearLayout lyCheckPremiumSubscription = ViewBindings.findChildViewById(rootView, id);
      if (lyCheckPremiumSubscription == null) {
        break missingId;
      }

      id = R.id.ly_img_subscription;
      LinearLayout lyImgSubscription = ViewBindings.findChildViewById(rootView, id);
      if (lyImgSubscription == null) {
        break missingId;
      }

      // main is not looked up by id; it is the root itself cast to ConstraintLayout, so a root of
      // another type fails here with ClassCastException before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups after main continue in declaration order; if several views are missing, only the
      // first one reached here is reported.
      id = R.id.premium_subscription;
      TextView premiumSubscription = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscription == null) {
        break missingId;
      }

      id = R.id.price_subscription;
      TextView priceSubscription = ViewBindings.findChildViewById(rootView, id);
      if (priceSubscription == null) {
        break missingId;
      }

      id = R.id.tv_title_subscription;
      TextView tvTitleSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubscription == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside main, so the instance holds the same root
      // object under two fields.
      return new ActivitySubscriptionsBinding((ConstraintLayout) rootView, appIcon,
          basicSubscription, btnSubscription, descriptionBottom, descriptionSubscription,
          ivCloseSubscription, lyBenefits, lyCheckBasicSubscription, lyCheckPremiumSubscription,
          lyImgSubscription, main, premiumSubscription, priceSubscription, tvTitleSubscription);
    }
    // Reached only through a break, so id is always the last id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(decodeString(0, 31, 11880).concat(missingId));
  }
    private static short[] encodedChars =
            {11813, 11777, 11803, 11803, 11777, 11782, 11791, 11848, 11802, 11789, 11801, 11805, 11777, 11802, 11789, 11788, 11848, 11806, 11777, 11789, 11807, 11848, 11807, 11777, 11804, 11776, 11848, 11809, 11820, 11858, 11848};

    /**
     * XORs each short from index start with key and narrows it to char, producing end - start
     * characters; with 0 and 31 this covers the full array.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }
}
