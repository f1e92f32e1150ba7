/*
 * Connects the post-editing section of a dialog to typed fields. These are the editable post text,
 * a list for image previews, and a link preview made of a container, a card, an image and two text
 * views. inflate places the layout inside a caller's ViewGroup and then binds that ViewGroup,
 * which becomes getRoot. bind resolves all seven views before building anything, so a binding
 * exists only when the layout holds every one of them.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

import java.util.Objects;

/**
 * The constructor is private, so bind is the only way an instance is created, and each public
 * field is set exactly once.
 */
public final class ViewPostDialogEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView imagePreviewList;

  @NonNull
  public final ImageView ivLinkPreview;

  @NonNull
  public final CardView ivLinkPreviewCard;

  @NonNull
  public final ConstraintLayout layoutLinkPreview;

  @NonNull
  public final EditText postText;

  @NonNull
  public final TextView tvLinkPreviewLink;

  @NonNull
  public final TextView tvLinkPreviewTitle;

  private ViewPostDialogEditTextBinding(@NonNull View rootView,
      @NonNull RecyclerView imagePreviewList, @NonNull ImageView ivLinkPreview,
      @NonNull CardView ivLinkPreviewCard, @NonNull ConstraintLayout layoutLinkPreview,
      @NonNull EditText postText, @NonNull TextView tvLinkPreviewLink,
      @NonNull TextView tvLinkPreviewTitle) {
    this.rootView = rootView;
    this.imagePreviewList = imagePreviewList;
    this.ivLinkPreview = ivLinkPreview;
    this.ivLinkPreviewCard = ivLinkPreviewCard;
    this.layoutLinkPreview = layoutLinkPreview;
    this.postText = postText;
    this.tvLinkPreviewLink = tvLinkPreviewLink;
    this.tvLinkPreviewTitle = tvLinkPreviewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostDialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before the inflater runs.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument LayoutInflater overload attaches the inflated views
    // to it, which is why the next line can search the parent.
    inflater.inflate(R.layout.view_post_dialog_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPostDialogEditTextBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that was not found.
    int id;
    // Lookups run in the same order as the constructor's parameters. The generic lookup casts on
    // assignment, so a view whose type in the layout differs from the declared type fails with a
    // ClassCastException instead of yielding null.
    missingId: {
      id = R.id.image_preview_list;
      RecyclerView imagePreviewList = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewList == null) {
        break missingId;
      }

      id = R.id.iv_link_preview;
      ImageView ivLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkPreview == null) {
        break missingId;
      }

      id = R.id.iv_link_preview_card;
      CardView ivLinkPreviewCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkPreviewCard == null) {
        break missingId;
      }

      id = R.id.layout_link_preview;
      ConstraintLayout layoutLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkPreview == null) {
        break missingId;
      }

      id = R.id.post_text;
      EditText postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.tv_link_preview_link;
      TextView tvLinkPreviewLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPreviewLink == null) {
        break missingId;
      }

      id = R.id.tv_link_preview_title;
      TextView tvLinkPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPreviewTitle == null) {
        break missingId;
      }

      return new ViewPostDialogEditTextBinding(rootView, imagePreviewList, ivLinkPreview,
          ivLinkPreviewCard, layoutLinkPreview, postText, tvLinkPreviewLink, tvLinkPreviewTitle);
    }
    // The message is built from the resource name, so a missing post_text reads like "Missing
    // required view with ID: <package>:id/post_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
