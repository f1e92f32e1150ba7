package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import java.util.Objects;

/**
 * Binding class for view view_removable_video.xml.
 */
public final class ViewRemovableVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ExoVideoView postVideo;

  @NonNull
  public final ImageView remove;

  private ViewRemovableVideoBinding(@NonNull View rootView, @NonNull ExoVideoView postVideo,
      @NonNull ImageView remove) {
    this.rootView = rootView;
    this.postVideo = postVideo;
    this.remove = remove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches into parent and binds parent. Because remove is searched across all of parent's
   * children, sharing a parent with another removable layout makes it resolve to whichever was
   * added first.
   */
  @NonNull
  public static ViewRemovableVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_removable_video, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRemovableVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.post_video;
      // The result is cast to ExoVideoView at this assignment. A view with this id of another
      // class fails with ClassCastException rather than reaching the missing-view message.
      ExoVideoView postVideo = ViewBindings.findChildViewById(rootView, id);
      if (postVideo == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new ViewRemovableVideoBinding(rootView, postVideo, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
