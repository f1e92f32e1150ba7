package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

import java.util.Objects;

/**
 * Binding class for view view_removable_image.xml.
 */
public final class ViewRemovableImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final ImageView remove;

  private ViewRemovableImageBinding(@NonNull View rootView, @NonNull ImageView postImage,
      @NonNull ImageView remove) {
    this.rootView = rootView;
    this.postImage = postImage;
    this.remove = remove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates into parent and binds parent, so getRoot() is parent. The link and video bindings
   * also look up the id remove; with more than one such layout in the same parent, remove resolves
   * to the first one added.
   */
  @NonNull
  public static ViewRemovableImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_removable_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRemovableImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup exits here with id set to the missing view, which the message below names.
    missingId: {
      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new ViewRemovableImageBinding(rootView, postImage, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
