/*
 * Binds the fragment_full_screen layout: a close ImageView, a previewImage ImageView and a
 * previewVideo ExoVideoView under a ConstraintLayout root. inflate builds the tree and passes its
 * root to bind, which resolves the three children by ID. The result is either an instance with
 * every field set, or a NullPointerException naming the first ID not found.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

public final class FragmentFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView previewImage;

  /**
   * The lookup is generic, so if a view of another class holds preview_video, bind fails with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final ExoVideoView previewVideo;

  private FragmentFullScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView previewImage, @NonNull ExoVideoView previewVideo) {
    this.rootView = rootView;
    this.close = close;
    this.previewImage = previewImage;
    this.previewVideo = previewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static FragmentFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build layout params for the root; the root is
    // attached afterwards, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up close, preview_image and preview_video in that order. Only the first missing ID is
   * reported, even if several are absent.
   */
  @NonNull
  public static FragmentFullScreenBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out here with id still naming the failed view, which the statements
    // after the block turn into the message.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_video;
      ExoVideoView previewVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewVideo == null) {
        break missingId;
      }

      // All three children were found; only now is rootView cast, so a wrong root type surfaces
      // after the child checks.
      return new FragmentFullScreenBinding((ConstraintLayout) rootView, close, previewImage,
          previewVideo);
    }
    // Turns the numeric ID into its resource name for the message, for example preview_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
