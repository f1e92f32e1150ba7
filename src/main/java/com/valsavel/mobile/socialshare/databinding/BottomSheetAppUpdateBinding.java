/*
 * Binds the views of the bottom_sheet_app_update layout to typed final fields, so callers can use
 * them without their own findViewById calls. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up twelve required children in a fixed order and builds the binding only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first ID it could
 * not find. The binding holds nothing but view references, set once in the constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier and the four guidelines are ConstraintLayout helpers, yet bind requires them like
   * any other child, so each must keep its ID in the layout or binding fails.
   */
  @NonNull
  public final Barrier buttonBarrier;

  /**
   * bind requires all three buttons, whether or not a caller later shows all of them.
   */
  @NonNull
  public final MaterialButton buttonSingle;

  @NonNull
  public final MaterialButton buttonTupleLeft;

  @NonNull
  public final MaterialButton buttonTupleRight;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTextEnd;

  @NonNull
  public final Guideline guidelineTextStart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView updateDescription;

  @NonNull
  public final TextView updateTitle;

  /**
   * Private so that instances come only from bind, which passes in only references it has already
   * checked for null.
   */
  private BottomSheetAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonBarrier, @NonNull MaterialButton buttonSingle,
      @NonNull MaterialButton buttonTupleLeft, @NonNull MaterialButton buttonTupleRight,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTextEnd, @NonNull Guideline guidelineTextStart,
      @NonNull ImageView ivLogo, @NonNull NestedScrollView scrollView,
      @NonNull TextView updateDescription, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.buttonSingle = buttonSingle;
    this.buttonTupleLeft = buttonTupleLeft;
    this.buttonTupleRight = buttonTupleRight;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTextEnd = guidelineTextEnd;
    this.guidelineTextStart = guidelineTextStart;
    this.ivLogo = ivLogo;
    this.scrollView = scrollView;
    this.updateDescription = updateDescription;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static BottomSheetAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens in the separate step below.
    View root = inflater.inflate(R.layout.bottom_sheet_app_update, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAppUpdateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    missingId: {
      id = R.id.button_barrier;
      // Each step assigns id before its lookup. For example, if button_single is absent, the block
      // exits with id set to R.id.button_single and the barrier already found is discarded.
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.button_single;
      MaterialButton buttonSingle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSingle == null) {
        break missingId;
      }

      id = R.id.button_tuple_left;
      MaterialButton buttonTupleLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonTupleLeft == null) {
        break missingId;
      }

      id = R.id.button_tuple_right;
      MaterialButton buttonTupleRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonTupleRight == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_text_end;
      Guideline guidelineTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextEnd == null) {
        break missingId;
      }

      id = R.id.guideline_text_start;
      Guideline guidelineTextStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextStart == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.update_description;
      TextView updateDescription = ViewBindings.findChildViewById(rootView, id);
      if (updateDescription == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new BottomSheetAppUpdateBinding((ConstraintLayout) rootView, buttonBarrier,
          buttonSingle, buttonTupleLeft, buttonTupleRight, guidelineEnd, guidelineStart,
          guidelineTextEnd, guidelineTextStart, ivLogo, scrollView, updateDescription, updateTitle);
    }
    // Converts the numeric ID into its resource name for the message, so only the first missing
    // view in lookup order is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
