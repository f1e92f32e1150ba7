/*
 * Keeps direct references to the child views of the item_related_two layout, so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and a caller can also pass a
 * view that is already inflated straight to bind. bind finds thirteen child views by id in a fixed
 * order and builds the object only when every one of them is present. The first absent id stops
 * the search and is named in a NullPointerException. Every field is final, so one instance stays
 * tied to the single view tree it was built from.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.InterestsLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ItemRelatedTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ConstraintLayout cardViewLayout;

  @NonNull
  public final ConstraintLayout foregroundView;

  @NonNull
  public final ImageView iconNextImage;

  @NonNull
  public final ImageView iconPreviousImage;

  @NonNull
  public final InterestsLayout interestsLayout;

  @NonNull
  public final TextView isNew;

  @NonNull
  public final ViewPager2 multiImagePreview;

  @NonNull
  public final ImageView postImage;

  /**
   * This is the player widget from the ExoPlayer UI library. bind does not check its type; the
   * assignment from the generic lookup does, so a different widget under post_video fails with
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final PlayerView postVideo;

  @NonNull
  public final View stubView;

  @NonNull
  public final CardView testRv1;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument exists. The constructor itself only stores references and checks nothing.
   */
  private ItemRelatedTwoBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnPlay,
      @NonNull ConstraintLayout cardViewLayout, @NonNull ConstraintLayout foregroundView,
      @NonNull ImageView iconNextImage, @NonNull ImageView iconPreviousImage,
      @NonNull InterestsLayout interestsLayout, @NonNull TextView isNew,
      @NonNull ViewPager2 multiImagePreview, @NonNull ImageView postImage,
      @NonNull PlayerView postVideo, @NonNull View stubView, @NonNull CardView testRv1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.cardViewLayout = cardViewLayout;
    this.foregroundView = foregroundView;
    this.iconNextImage = iconNextImage;
    this.iconPreviousImage = iconPreviousImage;
    this.interestsLayout = interestsLayout;
    this.isNew = isNew;
    this.multiImagePreview = multiImagePreview;
    this.postImage = postImage;
    this.postVideo = postVideo;
    this.stubView = stubView;
    this.testRv1 = testRv1;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_play;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.card_view_layout;
      ConstraintLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.foreground_view;
      ConstraintLayout foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.icon_next_image;
      ImageView iconNextImage = ViewBindings.findChildViewById(rootView, id);
      if (iconNextImage == null) {
        break missingId;
      }

      id = R.id.icon_previous_image;
      ImageView iconPreviousImage = ViewBindings.findChildViewById(rootView, id);
      if (iconPreviousImage == null) {
        break missingId;
      }

      id = R.id.interests_layout;
      InterestsLayout interestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestsLayout == null) {
        break missingId;
      }

      id = R.id.is_new;
      TextView isNew = ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.multi_image_preview;
      ViewPager2 multiImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (multiImagePreview == null) {
        break missingId;
      }

      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.post_video;
      PlayerView postVideo = ViewBindings.findChildViewById(rootView, id);
      if (postVideo == null) {
        break missingId;
      }

      id = R.id.stubView;
      View stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      id = R.id.test_rv_1;
      CardView testRv1 = ViewBindings.findChildViewById(rootView, id);
      if (testRv1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type raises
      // ClassCastException here instead of the NullPointerException used for missing ids.
      return new ItemRelatedTwoBinding((FrameLayout) rootView, btnPlay, cardViewLayout,
          foregroundView, iconNextImage, iconPreviousImage, interestsLayout, isNew,
          multiImagePreview, postImage, postVideo, stubView, testRv1, title);
    }
    // This line is reached only through a break. getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
