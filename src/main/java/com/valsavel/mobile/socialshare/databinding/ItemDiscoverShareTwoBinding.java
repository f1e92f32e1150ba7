/*
 * Wraps the view tree of the item_discover_share_two layout and exposes its required children as
 * final fields. Either inflate overload builds the tree and passes it to bind. bind looks up nine
 * children by id in a fixed order and builds the instance only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. The card_view_layout child is
 * wrapped in an ItemDiscoverPostLayoutBinding, and that binding's own bind runs inside this one.
 * All fields are set once in the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

public final class ItemDiscoverShareTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView HideOuter;

  @NonNull
  public final ImageButton btnHide;

  @NonNull
  public final ItemDiscoverPostLayoutBinding cardViewLayout;

  @NonNull
  public final ConstraintLayout foregroundView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView labelHide;

  @NonNull
  public final ConstraintLayout motionBase;

  @NonNull
  public final CardView testRv1;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field ends up null.
   */
  private ItemDiscoverShareTwoBinding(@NonNull FrameLayout rootView, @NonNull ImageView HideOuter,
      @NonNull ImageButton btnHide, @NonNull ItemDiscoverPostLayoutBinding cardViewLayout,
      @NonNull ConstraintLayout foregroundView, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull TextView labelHide,
      @NonNull ConstraintLayout motionBase, @NonNull CardView testRv1) {
    this.rootView = rootView;
    this.HideOuter = HideOuter;
    this.btnHide = btnHide;
    this.cardViewLayout = cardViewLayout;
    this.foregroundView = foregroundView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.labelHide = labelHide;
    this.motionBase = motionBase;
    this.testRv1 = testRv1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverShareTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new root is not attached anywhere and the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverShareTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while a non-null
    // parent can still supply layout params. Attaching is then done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_discover_share_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverShareTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if btn_hide is absent, the break leaves R.id.btn_hide in id and the message names
    // that resource.
    missingId: {
      id = R.id._hide_outer;
      ImageView HideOuter = ViewBindings.findChildViewById(rootView, id);
      if (HideOuter == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      ImageButton btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.card_view_layout;
      View cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, before the remaining lookups. If
      // its bind throws, that exception leaves this method instead of the missing-id one.
      ItemDiscoverPostLayoutBinding binding_cardViewLayout = ItemDiscoverPostLayoutBinding.bind(cardViewLayout);

      id = R.id.foreground_view;
      ConstraintLayout foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.label_hide;
      TextView labelHide = ViewBindings.findChildViewById(rootView, id);
      if (labelHide == null) {
        break missingId;
      }

      id = R.id.motion_base;
      ConstraintLayout motionBase = ViewBindings.findChildViewById(rootView, id);
      if (motionBase == null) {
        break missingId;
      }

      id = R.id.test_rv_1;
      CardView testRv1 = ViewBindings.findChildViewById(rootView, id);
      if (testRv1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemDiscoverShareTwoBinding((FrameLayout) rootView, HideOuter, btnHide,
          binding_cardViewLayout, foregroundView, guideline2, guideline3, labelHide, motionBase,
          testRv1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
