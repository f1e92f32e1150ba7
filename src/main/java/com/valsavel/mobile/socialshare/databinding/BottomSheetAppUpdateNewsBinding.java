/*
 * Gives typed access to the nine required views of the bottom_sheet_app_update_news layout. Both
 * inflate overloads create the hierarchy and hand its root to bind. bind searches the children of
 * that root one ID at a time and constructs the binding only after all nine are found. A missing
 * view stops the search and becomes a NullPointerException carrying that view's resource name. No
 * state is kept beyond the references captured in the constructor.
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

public final class BottomSheetAppUpdateNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  /**
   * bind requires each guideline by ID, so removing or renaming one in the layout makes every bind
   * call throw.
   */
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
  public final TextView newTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView updateDescription;

  /**
   * Only bind calls this constructor, after checking each reference for null.
   */
  private BottomSheetAppUpdateNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTextEnd,
      @NonNull Guideline guidelineTextStart, @NonNull ImageView ivLogo, @NonNull TextView newTitle,
      @NonNull NestedScrollView scrollView, @NonNull TextView updateDescription) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTextEnd = guidelineTextEnd;
    this.guidelineTextStart = guidelineTextStart;
    this.ivLogo = ivLogo;
    this.newTitle = newTitle;
    this.scrollView = scrollView;
    this.updateDescription = updateDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAppUpdateNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAppUpdateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, when requested, is done by the addView call
    // below instead.
    View root = inflater.inflate(R.layout.bottom_sheet_app_update_news, parent, false);
    if (attachToParent) {
      // parent must not be null here, since it is dereferenced directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAppUpdateNewsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; the labeled break leaves it pointing at the first view
    // not found.
    int id;
    missingId: {
      id = R.id.button_close;
      // Lookups run in a fixed order. For example, if button_close is missing, the search stops at
      // once and the message names button_close, whatever else is absent.
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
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

      id = R.id.update_description;
      TextView updateDescription = ViewBindings.findChildViewById(rootView, id);
      if (updateDescription == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new BottomSheetAppUpdateNewsBinding((ConstraintLayout) rootView, buttonClose,
          guidelineEnd, guidelineStart, guidelineTextEnd, guidelineTextStart, ivLogo, newTitle,
          scrollView, updateDescription);
    }
    // Reached only through a break, so id is always the failed lookup's ID, which is resolved to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
