/*
 * Binds the item_interests_hero layout, whose root is a ShimmerFrameLayout holding an ImageView
 * with id image. bind looks up only that one child and throws, naming the id, if it is absent. The
 * root is exposed twice, through getRoot and through the shimmerLayout field, and both hold the
 * same object.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valsavel.mobile.socialshare.R;

public final class ItemInterestsHeroBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView; no lookup is done for it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ItemInterestsHeroBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ImageView image,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.image = image;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestsHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestsHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interests_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestsHeroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // With one lookup, the only id a break can leave here is R.id.image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself becomes this field; the cast requires the layout's top element to be a
      // ShimmerFrameLayout.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      return new ItemInterestsHeroBinding((ShimmerFrameLayout) rootView, image, shimmerLayout);
    }
    // getResourceName converts the failed id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
