package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.PasswordCorrectnesIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/**
 * Binding class for view view_text_input_with_correctness.xml.
 */
public final class ViewTextInputWithCorrectnessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PasswordCorrectnesIndicator correctnessIndicator;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  private ViewTextInputWithCorrectnessBinding(@NonNull View rootView,
      @NonNull PasswordCorrectnesIndicator correctnessIndicator,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.correctnessIndicator = correctnessIndicator;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The views go straight into parent, which becomes the binding root. parent must be non-null.
   */
  @NonNull
  public static ViewTextInputWithCorrectnessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_text_input_with_correctness, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextInputWithCorrectnessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.correctnessIndicator;
      // The result is cast to PasswordCorrectnesIndicator here. A view with this id of another
      // class fails with ClassCastException instead of producing the missing-view message.
      PasswordCorrectnesIndicator correctnessIndicator = ViewBindings.findChildViewById(rootView, id);
      if (correctnessIndicator == null) {
        break missingId;
      }

      // editText and inputLayout are found independently under rootView. Nothing here checks that
      // one contains the other.
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new ViewTextInputWithCorrectnessBinding(rootView, correctnessIndicator, editText,
          inputLayout);
    }
    // The message names the first id, in field order, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
