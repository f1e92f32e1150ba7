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

/**
 * Binding class for view view_post_dialog_user_info.xml.
 */
public final class ViewPostDialogUserInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivUserInfoIcon;

  @NonNull
  public final TextView tvUserInfoText1;

  @NonNull
  public final TextView tvUserInfoText2;

  @NonNull
  public final TextView tvUserInfoTitle;

  private ViewPostDialogUserInfoBinding(@NonNull View rootView, @NonNull ImageView ivUserInfoIcon,
      @NonNull TextView tvUserInfoText1, @NonNull TextView tvUserInfoText2,
      @NonNull TextView tvUserInfoTitle) {
    this.rootView = rootView;
    this.ivUserInfoIcon = ivUserInfoIcon;
    this.tvUserInfoText1 = tvUserInfoText1;
    this.tvUserInfoText2 = tvUserInfoText2;
    this.tvUserInfoTitle = tvUserInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Adds the layout's views straight into parent and binds parent itself, so getRoot() returns
   * parent rather than a newly inflated view.
   */
  @NonNull
  public static ViewPostDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the name "parent", because the views cannot be attached without a container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_post_dialog_user_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPostDialogUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks out of this block with id still holding that view's id. Lookups run in
    // field order, so only the first gap is reported.
    missingId: {
      id = R.id.iv_user_info_icon;
      ImageView ivUserInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfoIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_info_text_1;
      TextView tvUserInfoText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoText1 == null) {
        break missingId;
      }

      id = R.id.tv_user_info_text_2;
      TextView tvUserInfoText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoText2 == null) {
        break missingId;
      }

      id = R.id.tv_user_info_title;
      TextView tvUserInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoTitle == null) {
        break missingId;
      }

      return new ViewPostDialogUserInfoBinding(rootView, ivUserInfoIcon,
          tvUserInfoText1, tvUserInfoText2, tvUserInfoTitle);
    }
    // Turns the numeric id into its resource name for the message. The label and this local can
    // share a name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
