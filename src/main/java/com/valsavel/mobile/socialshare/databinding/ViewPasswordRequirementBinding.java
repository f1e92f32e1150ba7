/*
 * Binds view_password_requirement, a LinearLayout row that pairs a PasswordCorrectnesIndicator
 * with a text describing the requirement. Both inflate methods end in bind, which looks up the
 * indicator and then the text by id. If either is missing, bind throws a NullPointerException that
 * names the missing id instead of returning a partial binding.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.PasswordCorrectnesIndicator;

public final class ViewPasswordRequirementBinding implements ViewBinding {
  /**
   * This is the row itself. getRoot returns it with its LinearLayout type preserved.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This has the app's own indicator type. The assignment in bind casts to it, so a different view
   * under correctness_indicator fails with ClassCastException.
   */
  @NonNull
  public final PasswordCorrectnesIndicator correctnessIndicator;

  @NonNull
  public final TextView requirementsText;

  private ViewPasswordRequirementBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordCorrectnesIndicator correctnessIndicator,
      @NonNull TextView requirementsText) {
    this.rootView = rootView;
    this.correctnessIndicator = correctnessIndicator;
    this.requirementsText = requirementsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_password_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordRequirementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.correctness_indicator;
      PasswordCorrectnesIndicator correctnessIndicator = ViewBindings.findChildViewById(rootView, id);
      if (correctnessIndicator == null) {
        break missingId;
      }

      id = R.id.requirements_text;
      TextView requirementsText = ViewBindings.findChildViewById(rootView, id);
      if (requirementsText == null) {
        break missingId;
      }

      // This throws ClassCastException if the root of view_password_requirement is not a
      // LinearLayout.
      return new ViewPasswordRequirementBinding((LinearLayout) rootView, correctnessIndicator,
          requirementsText);
    }
    // This is reached only through a break. getResourceName gives the package:type/entry name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
