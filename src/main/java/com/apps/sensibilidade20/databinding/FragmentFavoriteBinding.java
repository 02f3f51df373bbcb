/*
 * Binds the fragment_favorite layout to typed fields: an ad container, a progress bar, a recycler
 * view, an included empty-state layout and an included toolbar. inflate creates the tree and may
 * attach it to a parent, then bind resolves each child by id and fails on the first one it cannot
 * find. The root must be a RelativeLayout because bind casts to it when building the instance.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Binding wrapper built by IncludeNoItemBinding.bind from the included layout with id
   * no_favorite, rather than the raw view.
   */
  @NonNull
  public final IncludeNoItemBinding noFavorite;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarModBinding toolbar;

  /**
   * Called only from bind, after all five lookups succeeded, so every field is non-null.
   */
  private FragmentFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull IncludeNoItemBinding noFavorite,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarModBinding toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.noFavorite = noFavorite;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflation itself never attaches, so the returned root is always the layout root.
   */
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ad_view_container, no_favorite, progressBar, recyclerView and toolbar in that order.
   * On the first null, id keeps that lookup's id and control leaves the labelled block for the
   * error path.
   */
  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.no_favorite;
      // Found as a plain View, since only the include's root has this id. It is wrapped in its own
      // binding below.
      View noFavorite = ViewBindings.findChildViewById(rootView, id);
      if (noFavorite == null) {
        break missingId;
      }
      IncludeNoItemBinding binding_noFavorite = IncludeNoItemBinding.bind(noFavorite);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarModBinding binding_toolbar = ToolbarModBinding.bind(toolbar);

      // The root is cast to RelativeLayout only after every child exists. Another root type throws
      // ClassCastException here.
      return new FragmentFavoriteBinding((RelativeLayout) rootView, adViewContainer,
          binding_noFavorite, progressBar, recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. The message is the prefix decoded from encodedMessage with key
    // 14817, followed by the resource name of the id that was not found.
    throw new NullPointerException(decodeString(0, 31, 14817).concat(missingId));
  }
  /**
   * Prefix characters for the missing-view message, each combined with the key used in bind. The
   * key differs from the one in the other bindings, so arrays cannot be shared between them.
   */
  private static short[] encodedMessage = new short[] {14764, 14728, 14738, 14738, 14728, 14735, 14726, 14785, 14739, 14724, 14736, 14740, 14728, 14739, 14724, 14725, 14785, 14743, 14728, 14724, 14742, 14785, 14742, 14728, 14741, 14729, 14785, 14760, 14757, 14811, 14785};
  // XOR-decodes the slice [start, end) of encodedMessage with the given key.
  private static String decodeString(int start, int end, int key) {
    // The slice (0, 31) spans the whole 31-entry array. Each entry is XORed with the key and cast
    // to char.
    char[] result = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      result[i] = (char) (encodedMessage[start + i] ^ key);
    }
    return new String(result);
  }
}
