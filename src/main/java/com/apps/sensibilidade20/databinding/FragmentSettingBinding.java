/*
 * Gives typed access to the settings screen's views. inflate builds R.layout.fragment_setting,
 * optionally adds it to a parent, and hands the root to bind. bind looks up twelve child views by
 * id and passes them, with the root, to the private constructor. Every field is final and set
 * once, so a binding holds exactly the views found when bind ran. If a child is absent, bind stops
 * at the first missing id and throws a NullPointerException whose message ends with that id's
 * resource name. The toolbar is held as its own ToolbarBinding, not as a raw view.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Table of 31 values that decodeText reads as a whole, with bind's range of 0 to 31 and bind's
   * key, to build the prefix of the missing-view message. Changing its length or that key changes
   * or breaks the message.
   */
  private static short[] encodedText = {14749, 14777, 14755, 14755, 14777, 14782, 14775, 14832, 14754, 14773,
      14753, 14757, 14777, 14754, 14773, 14772, 14832, 14758, 14777, 14773, 14759, 14832, 14759, 14777, 14756,
      14776, 14832, 14745, 14740, 14826, 14832};

  /**
   * Kept private and reached only through getRoot. bind casts the given root to LinearLayout, so
   * the layout's top-level view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAbout;

  @NonNull
  public final LinearLayout btnMoreApps;

  @NonNull
  public final RelativeLayout btnNotification;

  @NonNull
  public final RelativeLayout btnPremium;

  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final LinearLayout btnRate;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final RelativeLayout btnSwitchTheme;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final MaterialSwitch switchTheme;

  /**
   * A nested binding for the included toolbar layout; that layout's own views are reached through
   * this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAbout,
      @NonNull LinearLayout btnMoreApps, @NonNull RelativeLayout btnNotification,
      @NonNull RelativeLayout btnPremium, @NonNull LinearLayout btnPrivacyPolicy,
      @NonNull LinearLayout btnRate, @NonNull LinearLayout btnShare,
      @NonNull RelativeLayout btnSwitchTheme, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout parentView, @NonNull MaterialSwitch switchTheme,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnMoreApps = btnMoreApps;
    this.btnNotification = btnNotification;
    this.btnPremium = btnPremium;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.btnSwitchTheme = btnSwitchTheme;
    this.nestedScrollView = nestedScrollView;
    this.parentView = parentView;
    this.switchTheme = switchTheme;
    this.toolbar = toolbar;
  }

  // XOR-decodes the characters in encodedText from start to end with the given key.
  private static String decodeText(int start, int end, int key) {
    // The output length is end minus start, so the call in bind with 0 and 31 yields 31
    // characters, one per table entry. An end below start gives a negative array size, and an end
    // past the table fails on the index.
    char[] chars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      // The XOR result is an int; the cast to char keeps its low 16 bits as one UTF-16 unit.
      chars[index] = (char) (encodedText[start + index] ^ key);
    }
    return new String(chars);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the parent only supplies layout params; attaching, when
    // asked, happens through the explicit addView. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out while id still holds the id that failed, so the code after the
    // block knows what to name. A full success returns from inside the block and never reaches
    // that code.
    missingId: {
      id = R.id.btn_about;
      LinearLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_more_apps;
      LinearLayout btnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApps == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      RelativeLayout btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      RelativeLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      LinearLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      LinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_switch_theme;
      RelativeLayout btnSwitchTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchTheme == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.parent_view;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.switch_theme;
      MaterialSwitch switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only handed to ToolbarBinding.bind, which works out
      // the included layout's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // All children may be found and this can still fail: a root that is not a LinearLayout
      // throws ClassCastException on this cast.
      return new FragmentSettingBinding((LinearLayout) rootView, btnAbout, btnMoreApps,
          btnNotification, btnPremium, btnPrivacyPolicy, btnRate, btnShare, btnSwitchTheme,
          nestedScrollView, parentView, switchTheme, binding_toolbar);
    }
    // Reached only through a break. The failing id becomes its full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the 31-character decoded prefix with the resource name appended.
    throw new NullPointerException(decodeText(0, 31, 14800).concat(missingId));
  }
}
