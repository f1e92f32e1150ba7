/*
 * Binds the views of the bottom_sheet_feed_filter layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each child by resource ID and stops at the first one that is absent;
 * otherwise it builds one instance holding all eleven child references plus the root. Every field
 * is final and is set once in the private constructor, so an instance always reflects the tree it
 * was bound to, and a second tree needs a new call to bind.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.feedFilter.SelectableInterestsLayout;

public final class BottomSheetFeedFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline GuideEnd;

  @NonNull
  public final Guideline GuideStart;

  @NonNull
  public final TextView InstructionText;

  @NonNull
  public final TextView InstructionTextInterests;

  @NonNull
  public final NestedScrollView InterestScrollView;

  @NonNull
  public final TextView Title;

  @NonNull
  public final RadioButton filterAlreadyShared;

  @NonNull
  public final RadioButton filterDiscover;

  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final RadioButton filterHiddenPosts;

  /**
   * Looked up the same way as the platform widgets. findChildViewById is generic, so if a
   * different view class has this ID, the assignment in bind throws ClassCastException instead of
   * returning null.
   */
  @NonNull
  public final SelectableInterestsLayout interestsLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private BottomSheetFeedFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline GuideEnd, @NonNull Guideline GuideStart, @NonNull TextView InstructionText,
      @NonNull TextView InstructionTextInterests, @NonNull NestedScrollView InterestScrollView,
      @NonNull TextView Title, @NonNull RadioButton filterAlreadyShared,
      @NonNull RadioButton filterDiscover, @NonNull RadioGroup filterGroup,
      @NonNull RadioButton filterHiddenPosts, @NonNull SelectableInterestsLayout interestsLayout) {
    this.rootView = rootView;
    this.GuideEnd = GuideEnd;
    this.GuideStart = GuideStart;
    this.InstructionText = InstructionText;
    this.InstructionTextInterests = InstructionTextInterests;
    this.InterestScrollView = InterestScrollView;
    this.Title = Title;
    this.filterAlreadyShared = filterAlreadyShared;
    this.filterDiscover = filterDiscover;
    this.filterGroup = filterGroup;
    this.filterHiddenPosts = filterHiddenPosts;
    this.interestsLayout = interestsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static BottomSheetFeedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static BottomSheetFeedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive the root's layout params
    // from parent without attaching it, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.bottom_sheet_feed_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child is reported after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree already built from this layout, not only one from inflate. Lookups search the
   * descendants of rootView, not rootView itself.
   */
  @NonNull
  public static BottomSheetFeedFilterBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Only the success path lies inside the labeled block. Each null lookup breaks out while id
    // still holds the failing ID, so the code after the block can name it. The checks run in
    // order: if both _title and filterGroup were missing, only _title would be reported, because
    // it is checked first.
    missingId: {
      id = R.id._guide_end;
      Guideline GuideEnd = ViewBindings.findChildViewById(rootView, id);
      if (GuideEnd == null) {
        break missingId;
      }

      id = R.id._guide_start;
      Guideline GuideStart = ViewBindings.findChildViewById(rootView, id);
      if (GuideStart == null) {
        break missingId;
      }

      id = R.id._instruction_text;
      TextView InstructionText = ViewBindings.findChildViewById(rootView, id);
      if (InstructionText == null) {
        break missingId;
      }

      id = R.id._instruction_text_interests;
      TextView InstructionTextInterests = ViewBindings.findChildViewById(rootView, id);
      if (InstructionTextInterests == null) {
        break missingId;
      }

      id = R.id._interest_scroll_view;
      NestedScrollView InterestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (InterestScrollView == null) {
        break missingId;
      }

      id = R.id._title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.filterAlreadyShared;
      RadioButton filterAlreadyShared = ViewBindings.findChildViewById(rootView, id);
      if (filterAlreadyShared == null) {
        break missingId;
      }

      id = R.id.filterDiscover;
      RadioButton filterDiscover = ViewBindings.findChildViewById(rootView, id);
      if (filterDiscover == null) {
        break missingId;
      }

      id = R.id.filterGroup;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filterHiddenPosts;
      RadioButton filterHiddenPosts = ViewBindings.findChildViewById(rootView, id);
      if (filterHiddenPosts == null) {
        break missingId;
      }

      id = R.id.interestsLayout;
      SelectableInterestsLayout interestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestsLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The root cast happens here, after
      // the children have been found.
      return new BottomSheetFeedFilterBinding((ConstraintLayout) rootView, GuideEnd, GuideStart,
          InstructionText, InstructionTextInterests, InterestScrollView, Title,
          filterAlreadyShared, filterDiscover, filterGroup, filterHiddenPosts, interestsLayout);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message names
    // the entry, such as filterGroup, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
