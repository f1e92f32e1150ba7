/*
 * Binds the bottom_sheet_picture_picker layout, a LinearLayout holding three text views: cancel,
 * pickPhoto and takePhoto. inflate builds the tree and passes it to bind, which finds each text
 * view by ID. The result is an instance whose fields are all non-null, or an exception naming the
 * first ID it could not find.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

public final class BottomSheetPicturePickerBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView pickPhoto;

  @NonNull
  public final TextView takePhoto;

  private BottomSheetPicturePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView pickPhoto, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.pickPhoto = pickPhoto;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent. Use the three-argument form when the root needs layout
   * params from a container.
   */
  @NonNull
  public static BottomSheetPicturePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPicturePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below performs the attach, and it needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_picture_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cancel, then pick_photo, then take_photo. The first one missing is the one named in the
   * exception.
   */
  @NonNull
  public static BottomSheetPicturePickerBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The label lets any failed lookup skip straight to the error path with id still set to the ID
    // that was not found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pick_photo;
      TextView pickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pickPhoto == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // Only reached once all three text views exist; the root cast happens after the child
      // lookups.
      return new BottomSheetPicturePickerBinding((LinearLayout) rootView, cancel, pickPhoto,
          takePhoto);
    }
    // Converts the failing integer ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
