/*
 * Binds item_profile_share_hero, a shimmer layout root holding a hero card, a bottom view and the
 * hero image, to typed fields. ItemProfileShareBinding.bind calls bind on its hero container, and
 * the inflate methods reach the same bind after inflating the layout themselves. Lookups run card,
 * then bottom view, then image. The first missing one ends the search with a NullPointerException
 * naming its id.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valsavel.mobile.socialshare.R;

public final class ItemProfileShareHeroBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardHero;

  /**
   * Kept as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View heroBottom;

  @NonNull
  public final ImageView postHeroImage;

  private ItemProfileShareHeroBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout cardHero, @NonNull View heroBottom,
      @NonNull ImageView postHeroImage) {
    this.rootView = rootView;
    this.cardHero = cardHero;
    this.heroBottom = heroBottom;
    this.postHeroImage = postHeroImage;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileShareHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileShareHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses only the parent's layout params. Attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_share_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileShareHeroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_hero;
      ConstraintLayout cardHero = ViewBindings.findChildViewById(rootView, id);
      if (cardHero == null) {
        break missingId;
      }

      id = R.id.hero_bottom;
      View heroBottom = ViewBindings.findChildViewById(rootView, id);
      if (heroBottom == null) {
        break missingId;
      }

      id = R.id.post_hero_image;
      ImageView postHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (postHeroImage == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout. When reached from ItemProfileShareBinding, that
      // root is the hero container itself, and a container of another type fails here with
      // ClassCastException.
      return new ItemProfileShareHeroBinding((ShimmerFrameLayout) rootView, cardHero, heroBottom,
          postHeroImage);
    }
    // Runs only after a break, with id naming the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
