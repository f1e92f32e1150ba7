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

/**
 * Binding class for view view_setting_button.xml.
 */
public final class ViewSettingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonCheron;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final ConstraintLayout root;

  private ViewSettingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonCheron, @NonNull TextView buttonText,
      @NonNull TextView buttonTitle, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.buttonCheron = buttonCheron;
    this.buttonText = buttonText;
    this.buttonTitle = buttonTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view by hand only when attachToParent is true. Passing true
   * with a null parent throws at addView.
   */
  @NonNull
  public static ViewSettingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // without attaching it yet.
    View root = inflater.inflate(R.layout.view_setting_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.button_cheron;
      ImageView buttonCheron = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheron == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. It runs only
      // after all three children are found, and root ends up as the same object getRoot() returns.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ViewSettingButtonBinding((ConstraintLayout) rootView, buttonCheron, buttonText,
          buttonTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
