/*
 * Binds the item_interests layout, whose root view is itself the only CheckBox. bind does no child
 * lookup: it casts the root and stores that same object twice, so getRoot() and
 * interestsRadioButton refer to one view.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsavel.mobile.socialshare.R;

public final class ItemInterestsBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox interestsRadioButton;

  private ItemInterestsBinding(@NonNull CheckBox rootView, @NonNull CheckBox interestsRadioButton) {
    this.rootView = rootView;
    // Same reference as rootView, stored under a second name.
    this.interestsRadioButton = interestsRadioButton;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestsBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CheckBox.
    CheckBox interestsRadioButton = (CheckBox) rootView;

    return new ItemInterestsBinding((CheckBox) rootView, interestsRadioButton);
  }
}
