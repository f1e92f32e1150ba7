/*
 * Binds an informational dialog section: an icon, a title, a description and two ConstraintLayout
 * Guidelines. inflate places the views inside a caller's ViewGroup and binds that ViewGroup. bind
 * resolves five ids in order and throws if any is absent. Instances exist only through bind, so
 * every field refers to a view found under the root.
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

import java.util.Objects;

public final class ViewPostDialogShareInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Guidelines draw nothing, but they must still be present, because bind treats guideline_end and
   * guideline_start like any other required view.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView ivInfo;

  private ViewPostDialogShareInfoBinding(@NonNull View rootView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView infoDescription,
      @NonNull TextView infoTitle, @NonNull ImageView ivInfo) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.infoDescription = infoDescription;
    this.infoTitle = infoTitle;
    this.ivInfo = ivInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostDialogShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent", before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_post_dialog_share_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPostDialogShareInfoBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that was not found.
    int id;
    missingId: {
      // The share-success binding uses the same guideline ids. The lookup stays below rootView, so
      // each binding resolves them inside its own parent.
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

      id = R.id.info_description;
      TextView infoDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDescription == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // iv_info is checked last, so the error names it only when the four views before it were all
      // found.
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      return new ViewPostDialogShareInfoBinding(rootView, guidelineEnd, guidelineStart,
          infoDescription, infoTitle, ivInfo);
    }
    // Resource names take the package:id/entry form, so a missing info_title gives a message
    // ending in "id/info_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
