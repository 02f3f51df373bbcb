/*
 * Binds the fragment_players layout, whose root is a CoordinatorLayout, to typed fields: an
 * extended floating action button, a progress bar, a recycler view and three included layouts. The
 * included layouts are held as IncludeNoItemPremiumBinding, ItemNetworkErrorBinding and
 * ToolbarBinding wrappers. inflate creates the tree and may attach it to a parent, then hands the
 * root to bind, which resolves children in order and throws on the first missing id.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentPlayersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnPublic;

  /**
   * Wrapper for the included layout whose root has id include. It is built by
   * IncludeNoItemPremiumBinding.bind.
   */
  @NonNull
  public final IncludeNoItemPremiumBinding include;

  /**
   * Wrapper for the network error include, id includeNetwork. It uses the same binding type as
   * other screens' network error blocks.
   */
  @NonNull
  public final ItemNetworkErrorBinding includeNetwork;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Uses ToolbarBinding, not the ToolbarModBinding of the favorite and detail screens, so it
   * exposes that layout's own children.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private. bind calls it only once all six lookups are non-null, so every field is always
   * non-null.
   */
  private FragmentPlayersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton btnPublic, @NonNull IncludeNoItemPremiumBinding include,
      @NonNull ItemNetworkErrorBinding includeNetwork, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnPublic = btnPublic;
    this.include = include;
    this.includeNetwork = includeNetwork;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly. Inflation
   * never attaches, so bind always receives the layout root.
   */
  @NonNull
  public static FragmentPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves btn_public, include, includeNetwork, progressbar, recycler_view and toolbar in that
   * order. Example: if recycler_view is absent, the first four succeed and id is
   * R.id.recycler_view when the break runs, so the exception names that resource.
   */
  @NonNull
  public static FragmentPlayersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_public;
      ExtendedFloatingActionButton btnPublic = ViewBindings.findChildViewById(rootView, id);
      if (btnPublic == null) {
        break missingId;
      }

      id = R.id.include;
      // The three includes are found as plain Views and then wrapped. Their own child lookups
      // happen in the wrapper's bind, not here.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeNoItemPremiumBinding binding_include = IncludeNoItemPremiumBinding.bind(include);

      id = R.id.includeNetwork;
      View includeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (includeNetwork == null) {
        break missingId;
      }
      ItemNetworkErrorBinding binding_includeNetwork = ItemNetworkErrorBinding.bind(includeNetwork);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The CoordinatorLayout cast comes after all lookups. A root of another type throws
      // ClassCastException here, not the missing-view exception.
      return new FragmentPlayersBinding((CoordinatorLayout) rootView, btnPublic, binding_include,
          binding_includeNetwork, progressbar, recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break. The message is the prefix decoded from all 31 entries with key
    // 10837, followed by the resource name of the missing id.
    throw new NullPointerException(decodeString(0, 31, 10837).concat(missingId));
  }
  /**
   * Encoded message prefix, paired with the key 10837 passed from bind. Changing either one alone
   * changes the decoded text.
   */
  private static short[] encodedMessage = new short[] {10776, 10812, 10790, 10790, 10812, 10811, 10802, 10869, 10791, 10800, 10788, 10784, 10812, 10791, 10800, 10801, 10869, 10787, 10812, 10800, 10786, 10869, 10786, 10812, 10785, 10813, 10869, 10780, 10769, 10863, 10869};
  // XOR-decodes the slice [start, end) of encodedMessage with the given key.
  private static String decodeString(int start, int end, int key) {
    // The slice length is end minus start, so (0, 31) reads the full array. Each entry is XORed
    // with the key and narrowed to a char.
    char[] result = new char[end - start];
    for (int i = 0; i < end - start; i++) {
      result[i] = (char) (encodedMessage[start + i] ^ key);
    }
    return new String(result);
  }
}
