/*
 * Binds item_profile_header_expanded, a ConstraintLayout root with description and title text
 * views and an avatar image, to typed fields. Either inflate method ends in bind, and
 * ItemProfileHeaderBinding.bind also calls it on the expanded section it finds. Lookups run
 * description, then title, then avatar. The first absent one ends the search and is reported by
 * resource name in a NullPointerException.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

public final class ItemProfileHeaderExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView headerUserAvatar;

  private ItemProfileHeaderExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerDescription, @NonNull TextView headerTitle,
      @NonNull ImageView headerUserAvatar) {
    this.rootView = rootView;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
    this.headerUserAvatar = headerUserAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeaderExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeaderExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attaching is left to addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_header_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeaderExpandedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, which is how the shared error path knows what failed.
    // For example, if description and title resolve but the avatar does not, id equals
    // R.id.header_user_avatar at the break.
    missingId: {
      id = R.id.header_description;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_user_avatar;
      ImageView headerUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headerUserAvatar == null) {
        break missingId;
      }

      // The root cast can still throw ClassCastException after all three children were found.
      return new ItemProfileHeaderExpandedBinding((ConstraintLayout) rootView, headerDescription,
          headerTitle, headerUserAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
