/*
 * Binds one image preview item, a CardView holding an image and a play-icon image, to typed
 * fields. The layout has its own CardView root: inflate builds it detached, optionally adds it to
 * a parent, and bind then searches inside that new root rather than inside the parent.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

/**
 * Typed as CardView, so getRoot hands callers the card without a cast.
 */
public final class ViewPostDialogEditTextImagePreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imagePlayView;

  @NonNull
  public final ImageView imageView;

  private ViewPostDialogEditTextImagePreviewBinding(@NonNull CardView rootView,
      @NonNull ImageView imagePlayView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imagePlayView = imagePlayView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostDialogEditTextImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, which leaves the caller to add the card
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostDialogEditTextImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater take layout parameters from the
    // parent without adding the view. Calling with attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.view_post_dialog_edit_text_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostDialogEditTextImagePreviewBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.image_play_view;
      ImageView imagePlayView = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a CardView, and it runs only after both
      // child lookups succeed.
      return new ViewPostDialogEditTextImagePreviewBinding((CardView) rootView, imagePlayView,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
