/*
 * Binds the bottom_sheet_edit_page_post layout, whose root is a LinearLayout, to five typed
 * fields. The inflate overloads build the hierarchy and pass its root to bind. bind looks up
 * cancel, editable_layout, message, next and title in that order and constructs the binding only
 * when all five exist. The first missing one is reported by name in a NullPointerException.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetEditPagePostBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  /**
   * A nested LinearLayout inside the root, looked up by ID like the other children.
   */
  @NonNull
  public final LinearLayout editableLayout;

  /**
   * Typed as EditText, so the view with this ID must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText message;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private BottomSheetEditPagePostBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancel, @NonNull LinearLayout editableLayout,
      @NonNull EditText message, @NonNull MaterialButton next, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editableLayout = editableLayout;
    this.message = message;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditPagePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditPagePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_page_post, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, since parent is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditPagePostBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it identifies the lookup that failed.
    int id;
    missingId: {
      id = R.id.cancel;
      // For example, if message is missing, cancel and editable_layout are found first and the
      // exception then names message.
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.editable_layout;
      LinearLayout editableLayout = ViewBindings.findChildViewById(rootView, id);
      if (editableLayout == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new BottomSheetEditPagePostBinding((LinearLayout) rootView, cancel, editableLayout,
          message, next, title);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
