/*
 * Wraps the select-page bottom sheet layout in a holder of typed view references. Either inflate
 * overload loads the layout and passes its root to bind. bind looks up the cancel and next
 * buttons, the page radio group and the title, and fails with the resource name of the first one
 * not found.
 */
package com.sylaria.mobile.fcshare.facebook_pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylaria.mobile.fcshare.facebook_pages.R;
import com.sylaria.mobile.fcshare.facebook_pages.ui.CustomRadioGroup;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetSelectPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final CustomRadioGroup pageSelectGroup;

  @NonNull
  public final TextView title;

  private BottomSheetSelectPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton next,
      @NonNull CustomRadioGroup pageSelectGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.next = next;
    this.pageSelectGroup = pageSelectGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container to resolve the layout
    // root's layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root rather than the
    // parent. Attaching is done by hand below, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.bottom_sheet_select_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so lookups run
    // in a fixed order and only the first missing view is reported.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.page_select_group;
      CustomRadioGroup pageSelectGroup = rootView.findViewById(id);
      if (pageSelectGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new BottomSheetSelectPageBinding((ConstraintLayout) rootView, cancel, next,
          pageSelectGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
