/*
 * Binds the bottom_sheet_new_interests layout: its two buttons, four guidelines, two text views,
 * an image view and a scroll view, all under a ConstraintLayout root. The inflate overloads create
 * the tree and pass its root to bind. bind resolves every child by ID and either returns a fully
 * populated instance or throws naming the first missing ID. Callers then use the public final
 * fields directly, for example to set click listeners on buttonActivate and buttonEdit.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetNewInterestsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the object passed to bind, cast to ConstraintLayout, so that cast
   * fails if the layout's root has another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonActivate;

  @NonNull
  public final MaterialButton buttonEdit;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTextEnd;

  @NonNull
  public final Guideline guidelineTextStart;

  @NonNull
  public final TextView interestsDescription;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so the only way to get an instance is through bind, after all ten children have been
   * found.
   */
  private BottomSheetNewInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonActivate, @NonNull MaterialButton buttonEdit,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTextEnd, @NonNull Guideline guidelineTextStart,
      @NonNull TextView interestsDescription, @NonNull ImageView ivLogo,
      @NonNull TextView newTitle, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.buttonActivate = buttonActivate;
    this.buttonEdit = buttonEdit;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTextEnd = guidelineTextEnd;
    this.guidelineTextStart = guidelineTextStart;
    this.interestsDescription = interestsDescription;
    this.ivLogo = ivLogo;
    this.newTitle = newTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The root then carries no
   * container-derived layout params until it is added somewhere.
   */
  @NonNull
  public static BottomSheetNewInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent requires a non-null parent, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static BottomSheetNewInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when the caller asks to; the attach is done by hand
    // below. This keeps parent available for building layout params either way.
    View root = inflater.inflate(R.layout.bottom_sheet_new_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a failure here can leave the root already
    // inside parent.
    return bind(root);
  }

  /**
   * The lookups run in declaration order: buttons, guidelines, text, image, scroll view. The first
   * null decides which ID the exception reports.
   */
  @NonNull
  public static BottomSheetNewInterestsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id set to the offending ID. Falling past
    // the block therefore always means a failure, and the return inside it always means success.
    missingId: {
      id = R.id.button_activate;
      MaterialButton buttonActivate = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivate == null) {
        break missingId;
      }

      id = R.id.button_edit;
      MaterialButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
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

      id = R.id.interests_description;
      TextView interestsDescription = ViewBindings.findChildViewById(rootView, id);
      if (interestsDescription == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.new_title;
      TextView newTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast of rootView comes last, so a wrong root type is
      // reported only once every child has been found.
      return new BottomSheetNewInterestsBinding((ConstraintLayout) rootView, buttonActivate,
          buttonEdit, guidelineEnd, guidelineStart, guidelineTextEnd, guidelineTextStart,
          interestsDescription, ivLogo, newTitle, scrollView);
    }
    // The resource name, for example the button_edit entry, makes the message readable in a stack
    // trace instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
