/*
 * Binds the item_leadboard_other layout, a ConstraintLayout root with a barrier, three TextViews
 * and an ImageView. Either inflate overload creates the tree and passes it to bind. bind resolves
 * the five children by id in a fixed order, and the first null result ends the lookups with a
 * NullPointerException naming that id. When all are found, the private constructor stores them,
 * together with the root cast to ConstraintLayout, in final fields.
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

public final class ItemLeadboardOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  /**
   * Typed as TextView here, so the lookup's generic return is assigned as a TextView.
   */
  @NonNull
  public final TextView leadPosition;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final ImageView square;

  private ItemLeadboardOtherBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
      @NonNull TextView leadPosition, @NonNull TextView name, @NonNull TextView shareCount,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadboardOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadboardOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; the explicit addView afterwards attaches it
    // only on request and fails if parent is null.
    View root = inflater.inflate(R.layout.item_leadboard_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadboardOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each assignment to id comes before its lookup, so breaking out keeps the id that failed. If
    // square were the only missing view, the first four lookups would pass and id would end as
    // R.id.square.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.lead_position;
      TextView leadPosition = ViewBindings.findChildViewById(rootView, id);
      if (leadPosition == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share_count;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemLeadboardOtherBinding((ConstraintLayout) rootView, barrier2, leadPosition,
          name, shareCount, square);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
