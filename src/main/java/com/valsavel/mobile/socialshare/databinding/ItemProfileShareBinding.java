/*
 * Binds item_profile_share, a FrameLayout root, to typed fields. The root holds a card with a hero
 * section, a post image, text and time, two icons and an inner ConstraintLayout. bind walks the
 * children by id in a fixed order. The hero container is passed to
 * ItemProfileShareHeroBinding.bind, so its own three children must exist too. The first missing
 * id, whether here or inside the hero, aborts with a NullPointerException naming it, and the
 * object is built only once all lookups succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

public final class ItemProfileShareBinding implements ViewBinding {
  /**
   * The outer FrameLayout returned by getRoot, distinct from the root field below.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ItemProfileShareHeroBinding hero;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final TextView postText;

  @NonNull
  public final TextView postTime;

  /**
   * A child ConstraintLayout found by the id R.id.root, not the layout's top-level view; getRoot
   * returns the FrameLayout instead.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView socBq;

  @NonNull
  public final ImageView socialIcon;

  private ItemProfileShareBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout card,
      @NonNull ItemProfileShareHeroBinding hero, @NonNull ImageView postImage,
      @NonNull TextView postText, @NonNull TextView postTime, @NonNull ConstraintLayout root,
      @NonNull ImageView socBq, @NonNull ImageView socialIcon) {
    this.rootView = rootView;
    this.card = card;
    this.hero = hero;
    this.postImage = postImage;
    this.postText = postText;
    this.postTime = postTime;
    this.root = root;
    this.socBq = socBq;
    this.socialIcon = socialIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the inflated top-level view, unrelated to the root field.
    // Attachment goes through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.hero;
      View hero = ViewBindings.findChildViewById(rootView, id);
      if (hero == null) {
        break missingId;
      }
      // The nested bind casts the hero view to ShimmerFrameLayout and checks its children. A
      // failure there throws before post_image is even looked up.
      ItemProfileShareHeroBinding binding_hero = ItemProfileShareHeroBinding.bind(hero);

      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.post_text;
      TextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.post_time;
      TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.root;
      // The view under R.id.root has to be a ConstraintLayout, or this assignment throws
      // ClassCastException.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.soc_bq;
      ImageView socBq = ViewBindings.findChildViewById(rootView, id);
      if (socBq == null) {
        break missingId;
      }

      id = R.id.social_icon;
      ImageView socialIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Swapping the two TextViews or
      // the two icons would still compile but bind them to the wrong fields.
      return new ItemProfileShareBinding((FrameLayout) rootView, card, binding_hero, postImage,
          postText, postTime, root, socBq, socialIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
