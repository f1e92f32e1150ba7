/*
 * Binds an error image, a title and a description for a dialog section that reports a failed
 * share. inflate adds those views to a supplied ViewGroup and binds that ViewGroup as the root.
 * bind checks all three ids and throws a NullPointerException naming the first one missing.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

import java.util.Objects;

public final class ViewPostDialogShareErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView ivError;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind.
   */
  private ViewPostDialogShareErrorBinding(@NonNull View rootView,
      @NonNull TextView errorDescription, @NonNull TextView errorTitle, @NonNull ImageView ivError) {
    this.rootView = rootView;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.ivError = ivError;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding was built through inflate, this is the parent passed there, since that
    // parent is what bind received.
    return rootView;
  }

  @NonNull
  public static ViewPostDialogShareErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_post_dialog_share_error, parent);
    // The inflated views are now children of parent, so bind searches the parent rather than the
    // value inflate returns.
    return bind(parent);
  }

  @NonNull
  public static ViewPostDialogShareErrorBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that was not found.
    int id;
    // If error_description is present but error_title is absent, the block exits at the second
    // check and id still names error_title.
    missingId: {
      id = R.id.error_description;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      return new ViewPostDialogShareErrorBinding(rootView, errorDescription, errorTitle, ivError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
