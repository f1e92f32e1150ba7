/*
 * Keeps references to the nine child views of the item_related_two_text layout, a text-only card
 * that holds a description and its sign instead of video, pager and navigation controls. The
 * inflate methods create the tree and hand its root to bind. bind checks every required child by
 * id in a fixed order before it constructs anything. A missing child ends the lookups at once and
 * raises a NullPointerException that names it, so a partly filled binding never exists.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.InterestsLayout;

public final class ItemRelatedTwoTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionSign;

  @NonNull
  public final ConstraintLayout foregroundView;

  @NonNull
  public final InterestsLayout interestsLayout;

  @NonNull
  public final TextView isNew;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final CardView testRv1;

  @NonNull
  public final TextView title;

  /**
   * The constructor is reachable only from bind, after all nine lookups have succeeded, so no
   * field can be null.
   */
  private ItemRelatedTwoTextBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cardViewLayout, @NonNull TextView description,
      @NonNull TextView descriptionSign, @NonNull ConstraintLayout foregroundView,
      @NonNull InterestsLayout interestsLayout, @NonNull TextView isNew,
      @NonNull ImageView postImage, @NonNull CardView testRv1, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardViewLayout = cardViewLayout;
    this.description = description;
    this.descriptionSign = descriptionSign;
    this.foregroundView = foregroundView;
    this.interestsLayout = interestsLayout;
    this.isNew = isNew;
    this.postImage = postImage;
    this.testRv1 = testRv1;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedTwoTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view_layout;
      ConstraintLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_sign;
      TextView descriptionSign = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSign == null) {
        break missingId;
      }

      id = R.id.foreground_view;
      ConstraintLayout foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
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

      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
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

      // This fails with ClassCastException if the root of item_related_two_text is not a
      // FrameLayout.
      return new ItemRelatedTwoTextBinding((FrameLayout) rootView, cardViewLayout, description,
          descriptionSign, foregroundView, interestsLayout, isNew, postImage, testRv1, title);
    }
    // getResourceName renders the failed id as package:type/entry, which gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
