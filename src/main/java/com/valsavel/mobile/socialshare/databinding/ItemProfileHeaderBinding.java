/*
 * Binds the item_profile_header layout, whose AppBarLayout root contains two sections, each bound
 * through its own binding class. bind casts the root first, then finds the collapsed and expanded
 * containers by id and hands them to ItemProfileHeaderCollapsedBinding.bind and
 * ItemProfileHeaderExpandedBinding.bind. A failure can therefore come from this method or from
 * either nested one. The resulting object exposes the nested bindings rather than raw views.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ItemProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ItemProfileHeaderCollapsedBinding collapsed;

  @NonNull
  public final ItemProfileHeaderExpandedBinding expanded;

  private ItemProfileHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ItemProfileHeaderCollapsedBinding collapsed,
      @NonNull ItemProfileHeaderExpandedBinding expanded) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsed = collapsed;
    this.expanded = expanded;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeaderBinding bind(@NonNull View rootView) {
    // This cast sits outside the labeled block, so a root of the wrong type throws
    // ClassCastException before any child is searched.
    AppBarLayout appbarLayout = (AppBarLayout) rootView;

    int id;
    missingId: {
      id = R.id.collapsed;
      View collapsed = ViewBindings.findChildViewById(rootView, id);
      if (collapsed == null) {
        break missingId;
      }
      // The nested bind runs before the expanded section is looked up. A missing view inside the
      // collapsed section throws from there, naming that inner id rather than one of the ids in
      // this method.
      ItemProfileHeaderCollapsedBinding binding_collapsed = ItemProfileHeaderCollapsedBinding.bind(collapsed);

      id = R.id.expanded;
      View expanded = ViewBindings.findChildViewById(rootView, id);
      if (expanded == null) {
        break missingId;
      }
      ItemProfileHeaderExpandedBinding binding_expanded = ItemProfileHeaderExpandedBinding.bind(expanded);

      // rootView is cast again here and yields the same instance as appbarLayout.
      return new ItemProfileHeaderBinding((AppBarLayout) rootView, appbarLayout, binding_collapsed,
          binding_expanded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
