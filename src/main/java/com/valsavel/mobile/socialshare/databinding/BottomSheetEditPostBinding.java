/*
 * Binds the bottom_sheet_edit_post layout to six typed fields. The header is a
 * PostDialogHeaderView, a view class from this app's editPostDialog package. As in the other
 * bindings, both inflate overloads end in bind. bind looks up each child by ID in a fixed order
 * and builds the instance only when all six are present. The first absent ID ends the search with
 * a NullPointerException carrying its resource name. Callers reach the scroll view, the container
 * and the two buttons through the public final fields set in the constructor.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.PostDialogHeaderView;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetEditPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier carries an ID in the layout and bind requires it, although it is a
   * ConstraintLayout helper rather than visible content.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  /**
   * findChildViewById is generic, so the result is cast to PostDialogHeaderView where bind assigns
   * it. A view of another class under this ID throws ClassCastException rather than being treated
   * as missing.
   */
  @NonNull
  public final PostDialogHeaderView header;

  /**
   * A LinearLayout inside the scroll view hierarchy, exposed so callers can reach it directly.
   */
  @NonNull
  public final LinearLayout postDialogContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private; bind is the only caller and passes only non-null references.
   */
  private BottomSheetEditPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonBarrier, @NonNull MaterialButton buttonNegative,
      @NonNull MaterialButton buttonPositive, @NonNull PostDialogHeaderView header,
      @NonNull LinearLayout postDialogContainer, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.header = header;
    this.postDialogContainer = postDialogContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params, and attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_post, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditPostBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still names the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.button_barrier;
      // For example, if header is missing, the barrier and both buttons are found, then the break
      // leaves id as R.id.header and the message names header.
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.button_negative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.header;
      PostDialogHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.post_dialog_container;
      LinearLayout postDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (postDialogContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new BottomSheetEditPostBinding((ConstraintLayout) rootView, buttonBarrier,
          buttonNegative, buttonPositive, header, postDialogContainer, scrollView);
    }
    // Converts the failed ID to its resource name, so only the first missing view in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
