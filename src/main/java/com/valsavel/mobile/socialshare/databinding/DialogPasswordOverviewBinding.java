/*
 * Binds the dialog_password_overview layout: a FrameLayout root, a MaterialButton named done and a
 * LinearLayout named passwordRequirements. inflate creates the tree and defers to bind, which
 * resolves both children by ID. bind returns an instance only when both are present; otherwise it
 * throws, naming the first missing ID.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.google.android.material.button.MaterialButton;

public final class DialogPasswordOverviewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. A root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton done;

  /**
   * Typed as LinearLayout, so a different view class at this ID fails in bind with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout passwordRequirements;

  private DialogPasswordOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton done, @NonNull LinearLayout passwordRequirements) {
    this.rootView = rootView;
    this.done = done;
    this.passwordRequirements = passwordRequirements;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static DialogPasswordOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only shapes the root's layout params; attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.dialog_password_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * done is checked before password_requirements, so if both are missing, the exception names
   * done.
   */
  @NonNull
  public static DialogPasswordOverviewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out of the labeled block with id still set to the failing ID,
    // leading to the exception after it.
    missingId: {
      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.password_requirements;
      LinearLayout passwordRequirements = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequirements == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast only at this point.
      return new DialogPasswordOverviewBinding((FrameLayout) rootView, done,
          passwordRequirements);
    }
    // The resource name replaces the raw integer ID in the message, naming the missing entry such
    // as password_requirements.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
