/*
 * Wraps the view tree of the item_discover_share_two_text layout. It has the same nine required
 * children as the post variant, except that the card child, card_view_root, is wrapped in an
 * ItemDiscoverShareTextLayoutBinding. inflate builds the tree and bind resolves each child by id
 * in declaration order. If a lookup returns null, bind throws a NullPointerException naming that
 * id. Otherwise it passes every view to the private constructor, which stores them in final
 * fields.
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

public final class ItemDiscoverShareTwoTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView HideOuter;

  @NonNull
  public final ImageButton btnHide;

  /**
   * Built from the view with id card_view_root by the nested binding's bind, so callers reach the
   * card's inner views through this object.
   */
  @NonNull
  public final ItemDiscoverShareTextLayoutBinding cardViewRoot;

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
   * Private, so bind is the only way in, and it calls this only when every view was found.
   */
  private ItemDiscoverShareTwoTextBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView HideOuter, @NonNull ImageButton btnHide,
      @NonNull ItemDiscoverShareTextLayoutBinding cardViewRoot,
      @NonNull ConstraintLayout foregroundView, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull TextView labelHide,
      @NonNull ConstraintLayout motionBase, @NonNull CardView testRv1) {
    this.rootView = rootView;
    this.HideOuter = HideOuter;
    this.btnHide = btnHide;
    this.cardViewRoot = cardViewRoot;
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
  public static ItemDiscoverShareTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverShareTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value equal to the new root; the parent, if
    // given, is used only for layout params. The manual addView below runs only when asked and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.item_discover_share_two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverShareTwoTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each step writes its id before calling findChildViewById, so breaking out of this block
    // keeps the failing id. If label_hide were missing, for example, id would still equal
    // R.id.label_hide and the six earlier lookups would already have succeeded.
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

      id = R.id.card_view_root;
      View cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }
      // Runs before foreground_view and the later ids are checked, so a failure inside the nested
      // bind surfaces ahead of any missing id further down.
      ItemDiscoverShareTextLayoutBinding binding_cardViewRoot = ItemDiscoverShareTextLayoutBinding.bind(cardViewRoot);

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

      // Casting rootView to FrameLayout assumes the layout's top element is one; otherwise a
      // ClassCastException replaces the missing-id error.
      return new ItemDiscoverShareTwoTextBinding((FrameLayout) rootView, HideOuter, btnHide,
          binding_cardViewRoot, foregroundView, guideline2, guideline3, labelHide, motionBase,
          testRv1);
    }
    // Only a break reaches this point; the numeric id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
