/*
 * Binds the item_leadboard_hero layout, whose root is a ShimmerFrameLayout. bind checks five
 * children in order (barrier2, lead_position, name, share_count, square) and throws, naming the
 * first id that returns null. Otherwise the private constructor stores them. Three of the fields
 * are typed as plain View, so callers get only View methods on them unless they cast.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valsavel.mobile.socialshare.R;

public final class ItemLeadboardHeroBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Barrier barrier2;

  /**
   * Typed as View rather than a subclass, unlike the same id in the other leaderboard bindings.
   * The lookup accepts whatever view carries lead_position.
   */
  @NonNull
  public final View leadPosition;

  /**
   * Also a plain View, so no text methods are available without a cast.
   */
  @NonNull
  public final View name;

  @NonNull
  public final View shareCount;

  @NonNull
  public final ImageView square;

  private ItemLeadboardHeroBinding(@NonNull ShimmerFrameLayout rootView, @NonNull Barrier barrier2,
      @NonNull View leadPosition, @NonNull View name, @NonNull View shareCount,
      @NonNull ImageView square) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.leadPosition = leadPosition;
    this.name = name;
    this.shareCount = shareCount;
    this.square = square;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadboardHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadboardHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root; attachment happens below
    // only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_leadboard_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadboardHeroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id is assigned before each lookup, so a break leaves the failing id behind. For example, a
    // missing share_count leaves R.id.share_count after barrier2, lead_position and name were
    // found.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.lead_position;
      View leadPosition = ViewBindings.findChildViewById(rootView, id);
      if (leadPosition == null) {
        break missingId;
      }

      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share_count;
      View shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ShimmerFrameLayout.
      return new ItemLeadboardHeroBinding((ShimmerFrameLayout) rootView, barrier2, leadPosition,
          name, shareCount, square);
    }
    // Only a break reaches here; the id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
