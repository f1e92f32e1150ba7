/*
 * Binds view_leadboard_hero, a ConstraintLayout that contains three nested item views. Each of
 * these gets its own ItemLeadboardHeroBinding instead of plain view fields. The inflate methods
 * create the tree and pass it to bind. bind finds each item by id as a plain View and immediately
 * wraps it by calling ItemLeadboardHeroBinding.bind, so item1 through item3 expose the nested
 * layout's children. A missing item view stops the process with a NullPointerException naming its
 * id.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

public final class ViewLeadboardHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding, not a view. Its root is the view found under item_1.
   */
  @NonNull
  public final ItemLeadboardHeroBinding item1;

  @NonNull
  public final ItemLeadboardHeroBinding item2;

  @NonNull
  public final ItemLeadboardHeroBinding item3;

  private ViewLeadboardHeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLeadboardHeroBinding item1, @NonNull ItemLeadboardHeroBinding item2,
      @NonNull ItemLeadboardHeroBinding item3) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeadboardHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent, so the ConstraintLayout root has no LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeadboardHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_leadboard_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeadboardHeroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The view that was found becomes the root of the nested binding, and its child lookups
      // happen inside that class's bind.
      ItemLeadboardHeroBinding binding_item1 = ItemLeadboardHeroBinding.bind(item1);

      id = R.id.item_2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemLeadboardHeroBinding binding_item2 = ItemLeadboardHeroBinding.bind(item2);

      id = R.id.item_3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ItemLeadboardHeroBinding binding_item3 = ItemLeadboardHeroBinding.bind(item3);

      // This requires the view_leadboard_hero root to be a ConstraintLayout, which matches the
      // type returned by getRoot.
      return new ViewLeadboardHeroBinding((ConstraintLayout) rootView, binding_item1, binding_item2,
          binding_item3);
    }
    // This covers only item_1 to item_3 being absent. id holds whichever of them broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
