/*
 * Binds the item_leadboard_selected layout, a ConstraintLayout root with a barrier, four TextViews
 * and an ImageView. inflate creates the tree and hands it to bind, which looks up six children by
 * id in declaration order. bind throws a NullPointerException naming the first id that is not
 * found, and only a complete set reaches the private constructor. Unlike the other leaderboard
 * bindings, it looks up position and shares_left rather than lead_position.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

public final class ItemLeadboardSelectedBinding implements ViewBinding {
  /**
   * The inflated ConstraintLayout, returned by getRoot; it is the view a caller attaches when
   * inflate was not asked to attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView name;

  /**
   * Looked up under the id position, which the other leaderboard items do not use.
   */
  @NonNull
  public final TextView position;

  @NonNull
  public final TextView shareCount;

  /**
   * The sixth required child; a layout without shares_left makes bind throw.
   */
  @NonNull
  public final TextView sharesLeft;

  @NonNull
  public final ImageView square;

  private ItemLeadboardSelectedBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
      @NonNull TextView name, @NonNull TextView position, @NonNull TextView shareCount,
      @NonNull TextView sharesLeft, @NonNull ImageView square) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.name = name;
    this.position = position;
    this.shareCount = shareCount;
    this.sharesLeft = sharesLeft;
    this.square = square;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadboardSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadboardSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attach false returns the new root, and the optional addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_leadboard_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadboardSelectedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id always holds the id about to be looked up, so after a break it names the view that was
    // absent. If position is missing, for example, barrier2 and name have already been found and
    // id equals R.id.position.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.share_count;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.shares_left;
      TextView sharesLeft = ViewBindings.findChildViewById(rootView, id);
      if (sharesLeft == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-id error.
      return new ItemLeadboardSelectedBinding((ConstraintLayout) rootView, barrier2, name,
          position, shareCount, sharesLeft, square);
    }
    // Only a break reaches this line; getResourceName supplies a readable name for the missing
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
