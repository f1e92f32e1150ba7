/*
 * Wraps one inflated item_discover_post_layout tree and exposes its seventeen required child views
 * as final fields, so callers reach them without repeated lookups. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up every child by id in a fixed order, stops at
 * the first one that is absent, and calls the private constructor only when all are found. Since
 * only bind calls the constructor, no instance is built with a null field. The root must be a
 * ConstraintLayout, and bind casts it only after every lookup succeeds.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.InterestsLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ItemDiscoverPostLayoutBinding implements ViewBinding {
  /**
   * Root of the tree that bind received; it stays private and is handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final LinearLayout containerShare;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView facebookBusiness;

  @NonNull
  public final ImageView iconNextImage;

  @NonNull
  public final ImageView iconPreviousImage;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final InterestsLayout interestsLayout;

  @NonNull
  public final TextView isNew;

  @NonNull
  public final ImageView linkedIn;

  @NonNull
  public final ViewPager2 multiImagePreview;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final PlayerView postVideo;

  @NonNull
  public final View stubView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView twitter;

  /**
   * Private, so that bind, which has already null-checked every argument, is the only way to build
   * an instance; it stores references and does no lookups.
   */
  private ItemDiscoverPostLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnPlay, @NonNull LinearLayout containerShare,
      @NonNull TextView description, @NonNull ImageView facebook,
      @NonNull ImageView facebookBusiness, @NonNull ImageView iconNextImage,
      @NonNull ImageView iconPreviousImage, @NonNull ImageView instagram,
      @NonNull InterestsLayout interestsLayout, @NonNull TextView isNew, @NonNull ImageView linkedIn,
      @NonNull ViewPager2 multiImagePreview, @NonNull ImageView postImage,
      @NonNull PlayerView postVideo, @NonNull View stubView, @NonNull TextView title,
      @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.containerShare = containerShare;
    this.description = description;
    this.facebook = facebook;
    this.facebookBusiness = facebookBusiness;
    this.iconNextImage = iconNextImage;
    this.iconPreviousImage = iconPreviousImage;
    this.instagram = instagram;
    this.interestsLayout = interestsLayout;
    this.isNew = isNew;
    this.linkedIn = linkedIn;
    this.multiImagePreview = multiImagePreview;
    this.postImage = postImage;
    this.postVideo = postVideo;
    this.stubView = stubView;
    this.title = title;
    this.twitter = twitter;
  }

  /**
   * Returns the exact root given to bind, so a caller that inflated without attaching can add this
   * view to a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, so layout_ attributes on
   * the root element of the XML are not applied.
   */
  @NonNull
  public static ItemDiscoverPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only so the inflater can build layout params for the root; attachToRoot stays
   * false, so the tree comes back unattached. When attachToParent is true, parent must be
   * non-null, because addView is then called on it directly.
   */
  @NonNull
  public static ItemDiscoverPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover_post_layout, parent, false);
    // Attaching here instead of through inflate keeps root as the returned view, because inflate
    // with attachToRoot true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order btnPlay through twitter, the same order as the constructor
   * arguments. For example, if btnPlay and containerShare are found but description is not, id
   * still holds R.id.description when the block is left, so the exception names that view.
   */
  @NonNull
  public static ItemDiscoverPostLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // missing.
      id = R.id.btn_play;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.container_share;
      LinearLayout containerShare = ViewBindings.findChildViewById(rootView, id);
      if (containerShare == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.facebook_business;
      ImageView facebookBusiness = ViewBindings.findChildViewById(rootView, id);
      if (facebookBusiness == null) {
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

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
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

      id = R.id.linked_in;
      ImageView linkedIn = ViewBindings.findChildViewById(rootView, id);
      if (linkedIn == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, but only after
      // every child has been found.
      return new ItemDiscoverPostLayoutBinding((ConstraintLayout) rootView, btnPlay, containerShare,
          description, facebook, facebookBusiness, iconNextImage, iconPreviousImage, instagram,
          interestsLayout, isNew, linkedIn, multiImagePreview, postImage, postVideo, stubView, title,
          twitter);
    }
    // getResourceName turns the int id into the readable package:type/entry form, one ending in
    // id/description for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
