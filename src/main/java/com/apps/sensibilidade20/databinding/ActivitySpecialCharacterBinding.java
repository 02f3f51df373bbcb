/*
 * Wraps the activity_special_character layout and exposes its fifteen required children, plus the
 * root, as final fields set once by a private constructor. inflate builds the tree and delegates
 * to bind. bind looks up each id in declaration order and wraps the view found under viewAds in
 * its own LayoutBannerControlBinding. It constructs the instance only after every lookup succeeds,
 * so no instance ever holds a partial set of views. When a lookup fails, the id it tried is turned
 * into a resource name and appended to a message prefix from decodeString.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.apps.sensibilidade20.R;
import com.apps.sensibilidade20.java.MyEdittext;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field except rootView is public and final, so callers read views directly but cannot swap
 * them after binding.
 */
public final class ActivitySpecialCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout SpecialKeyboard;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final MaterialCardView cvEditNickname;

  /**
   * editSpecial and editSpecial2 are typed as the app's MyEdittext, so the layout must declare
   * that class for these ids or the typed lookup result will not match.
   */
  @NonNull
  public final MyEdittext editSpecial;

  @NonNull
  public final MyEdittext editSpecial2;

  @NonNull
  public final ImageButton ibBackCharacterSpecial;

  @NonNull
  public final ImageView imageEmoji;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final RecyclerView recycleSpecialText;

  @NonNull
  public final RelativeLayout relaEdit;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialTextView title;

  /**
   * Unlike the other fields, this holds a binding of an included layout rather than a view; the
   * view found under the viewAds id becomes that binding's input and is not kept itself.
   */
  @NonNull
  public final LayoutBannerControlBinding viewAds;

  @NonNull
  public final ViewPager viewPagerSpecialText;

  @NonNull
  public final RelativeLayout viewToolbar;

  /**
   * Arguments are stored without checks because bind, the only caller, passes only values that
   * were found non-null.
   */
  private ActivitySpecialCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout SpecialKeyboard, @NonNull ImageView btnDelete,
      @NonNull MaterialCardView cvEditNickname, @NonNull MyEdittext editSpecial,
      @NonNull MyEdittext editSpecial2, @NonNull ImageButton ibBackCharacterSpecial,
      @NonNull ImageView imageEmoji, @NonNull LinearLayout layoutTabs,
      @NonNull RecyclerView recycleSpecialText, @NonNull RelativeLayout relaEdit,
      @NonNull TabLayout tabs, @NonNull MaterialTextView title,
      @NonNull LayoutBannerControlBinding viewAds, @NonNull ViewPager viewPagerSpecialText,
      @NonNull RelativeLayout viewToolbar) {
    this.rootView = rootView;
    this.SpecialKeyboard = SpecialKeyboard;
    this.btnDelete = btnDelete;
    this.cvEditNickname = cvEditNickname;
    this.editSpecial = editSpecial;
    this.editSpecial2 = editSpecial2;
    this.ibBackCharacterSpecial = ibBackCharacterSpecial;
    this.imageEmoji = imageEmoji;
    this.layoutTabs = layoutTabs;
    this.recycleSpecialText = recycleSpecialText;
    this.relaEdit = relaEdit;
    this.tabs = tabs;
    this.title = title;
    this.viewAds = viewAds;
    this.viewPagerSpecialText = viewPagerSpecialText;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; attach is always false
    // here and is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_special_character, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call, so callers asking to attach
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialCharacterBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.Special_keyboard;
      // Lookups run in the same order as the fields, so when several views are missing, the one
      // reported is the earliest in this sequence.
      RelativeLayout SpecialKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (SpecialKeyboard == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cv_edit_nickname;
      MaterialCardView cvEditNickname = ViewBindings.findChildViewById(rootView, id);
      if (cvEditNickname == null) {
        break missingId;
      }

      id = R.id.edit_special;
      MyEdittext editSpecial = ViewBindings.findChildViewById(rootView, id);
      if (editSpecial == null) {
        break missingId;
      }

      id = R.id.edit_special2;
      MyEdittext editSpecial2 = ViewBindings.findChildViewById(rootView, id);
      if (editSpecial2 == null) {
        break missingId;
      }

      id = R.id.ib_back_character_special;
      ImageButton ibBackCharacterSpecial = ViewBindings.findChildViewById(rootView, id);
      if (ibBackCharacterSpecial == null) {
        break missingId;
      }

      id = R.id.image_emoji;
      ImageView imageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageEmoji == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.recycle_special_text;
      RecyclerView recycleSpecialText = ViewBindings.findChildViewById(rootView, id);
      if (recycleSpecialText == null) {
        break missingId;
      }

      id = R.id.rela_edit;
      RelativeLayout relaEdit = ViewBindings.findChildViewById(rootView, id);
      if (relaEdit == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewAds;
      // Fetched as a plain View because only its nested binding is stored, and the null check
      // still has to happen before that binding is built.
      View viewAds = ViewBindings.findChildViewById(rootView, id);
      if (viewAds == null) {
        break missingId;
      }
      // This nested bind runs before the last two lookups, so anything it raises surfaces ahead of
      // a missing view_pager_special_text or viewToolbar.
      LayoutBannerControlBinding binding_viewAds = LayoutBannerControlBinding.bind(viewAds);

      id = R.id.view_pager_special_text;
      ViewPager viewPagerSpecialText = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSpecialText == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      RelativeLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type raises ClassCastException here
      // after all lookups have already passed.
      return new ActivitySpecialCharacterBinding((ConstraintLayout) rootView, SpecialKeyboard,
          btnDelete, cvEditNickname, editSpecial, editSpecial2, ibBackCharacterSpecial, imageEmoji,
          layoutTabs, recycleSpecialText, relaEdit, tabs, title, binding_viewAds, viewPagerSpecialText,
          viewToolbar);
    }
    // id was last set to the lookup that failed, so the resource name printed identifies exactly
    // which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix from decodeString is joined to the resource name with concat, so the message is
    // the prefix directly followed by the view's full resource name.
    throw new NullPointerException(decodeString(0, 31, 13820).concat(missingId));
  }
    /**
     * Holds 31 entries; the single decodeString call reads them all with key 13820, so changing
     * the array's length or values also changes the exception message.
     */
    private static short[] encodedChars =
            {13745, 13717, 13711, 13711, 13717, 13714, 13723, 13788, 13710, 13721, 13709, 13705, 13717, 13710, 13721, 13720, 13788, 13706, 13717, 13721, 13707, 13788, 13707, 13717, 13704, 13716, 13788, 13749, 13752, 13766, 13788};

    /**
     * Returns a string of end - start chars, each the XOR of encodedChars[start + i] with key
     * narrowed to char; start must not exceed end and end must stay within the array.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; ++i) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }
}
