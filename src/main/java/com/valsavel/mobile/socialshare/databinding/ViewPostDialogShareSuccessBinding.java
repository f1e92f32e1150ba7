/*
 * Binds a dialog section shown after a successful share: a success image, a title, a description,
 * a MaterialButton for finishing and two Guidelines. inflate adds the layout's views to the
 * caller's ViewGroup and then binds that same ViewGroup, so getRoot returns it. bind looks up six
 * ids in a fixed order, and the first absent id ends the search with a NullPointerException that
 * names it.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public final class ViewPostDialogShareSuccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is a Material Components button, and the layout's view must be of this type, since the
   * generic lookup casts on assignment.
   */
  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView successDescription;

  @NonNull
  public final TextView successTitle;

  private ViewPostDialogShareSuccessBinding(@NonNull View rootView,
      @NonNull MaterialButton buttonDone, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivSuccess,
      @NonNull TextView successDescription, @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivSuccess = ivSuccess;
    this.successDescription = successDescription;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostDialogShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null with the message "parent"; the parent must exist because it becomes the root.
    Objects.requireNonNull(parent, "parent");
    // This inflate overload attaches to a non-null root, so the views are already under parent
    // when bind runs.
    inflater.inflate(R.layout.view_post_dialog_share_success, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPostDialogShareSuccessBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that was not found.
    int id;
    missingId: {
      // button_done is checked first; if it is missing, none of the other five lookups run.
      id = R.id.button_done;
      MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.success_description;
      TextView successDescription = ViewBindings.findChildViewById(rootView, id);
      if (successDescription == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      return new ViewPostDialogShareSuccessBinding(rootView, buttonDone, guidelineEnd,
          guidelineStart, ivSuccess, successDescription, successTitle);
    }
    // getResourceName gives the package:id/entry form, so a missing success_title gives a message
    // ending in "id/success_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
