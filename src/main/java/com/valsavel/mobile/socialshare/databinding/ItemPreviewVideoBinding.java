/*
 * Wraps the item_preview_video layout so callers get its play button and video view as typed
 * fields under a ConstraintLayout root. Inflation through either inflate method ends in bind,
 * which looks the two children up in turn, play button first, and constructs the object only when
 * both resolve.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.discoverDetails.ValsavelVideoView;

/**
 * Holds the views of item_preview_video: a play button and a ValsavelVideoView. Both are required;
 * bind throws rather than leave either null.
 */
public final class ItemPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ValsavelVideoView postVideo;

  private ItemPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnPlay, @NonNull ValsavelVideoView postVideo) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.postVideo = postVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-param resolution. Attaching happens through addView, so
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.item_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // When both ids are missing, the play button's id is the one reported. id is overwritten only
    // as each lookup begins, and the first failure breaks out.
    missingId: {
      id = R.id.btn_play;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.post_video;
      // Typed as ValsavelVideoView, so a view with this id of another class fails the implicit
      // cast at this assignment.
      ValsavelVideoView postVideo = ViewBindings.findChildViewById(rootView, id);
      if (postVideo == null) {
        break missingId;
      }

      return new ItemPreviewVideoBinding((ConstraintLayout) rootView, btnPlay, postVideo);
    }
    // getResourceName converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
