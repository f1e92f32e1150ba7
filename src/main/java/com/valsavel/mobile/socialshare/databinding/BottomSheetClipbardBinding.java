/*
 * Binds the four required views of the bottom_sheet_clipbard layout to typed fields. The inflate
 * overloads create the view tree and pass its root to bind. bind checks alright, dont_show_again,
 * icon and text in that order and throws a NullPointerException naming the first one it cannot
 * find. A binding exists only when all four were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetClipbardBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton alright;

  @NonNull
  public final MaterialButton dontShowAgain;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Reachable only from bind, so every field is guaranteed non-null.
   */
  private BottomSheetClipbardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton alright, @NonNull MaterialButton dontShowAgain,
      @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.alright = alright;
    this.dontShowAgain = dontShowAgain;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetClipbardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetClipbardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while leaving the attach decision to the flag
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_clipbard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetClipbardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and names the
    // missing view.
    int id;
    missingId: {
      id = R.id.alright;
      // For example, if only icon is missing, alright and dont_show_again are found, then the
      // break leaves id as R.id.icon.
      MaterialButton alright = ViewBindings.findChildViewById(rootView, id);
      if (alright == null) {
        break missingId;
      }

      id = R.id.dont_show_again;
      MaterialButton dontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgain == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new BottomSheetClipbardBinding((ConstraintLayout) rootView, alright, dontShowAgain,
          icon, text);
    }
    // Turns the failed ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
