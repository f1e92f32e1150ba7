/*
 * Gives typed access to the maintenance bottom sheet's root LinearLayout and its refresh button.
 * Both inflate overloads lead into bind, which finds the button by id and throws
 * NullPointerException naming the id if it is absent. A returned binding therefore holds both
 * views.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the refresh button of bottom_sheet_app_maintenance, the only id'd view of the layout.
 */
public final class BottomSheetAppMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonRefresh;

  private BottomSheetAppMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonRefresh) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAppMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAppMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when attachToParent is true, which then
    // needs a non-null parent; otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_app_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAppMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks out of this block with id still set, so the message below can name
    // it.
    missingId: {
      id = R.id.button_refresh;
      MaterialButton buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout.
      return new BottomSheetAppMaintenanceBinding((LinearLayout) rootView, buttonRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
