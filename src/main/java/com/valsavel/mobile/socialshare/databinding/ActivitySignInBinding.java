/*
 * Inflates or wraps the sign-in layout and keeps typed references to its views, so callers avoid
 * repeated lookups. Both inflate overloads end in bind. bind looks up each required child by id in
 * a fixed order and fails on the first one that is absent. getRoot returns the CoordinatorLayout
 * that was passed to bind, and the fields never change after construction.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of activity_sign_in: the two input fields, the sign-in button and the links to
 * the forgotten-password page and the about screen.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout aboutLayout;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextInputLayout password;

  private ActivitySignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout aboutLayout, @NonNull TextView appVersion,
      @NonNull TextInputLayout email, @NonNull TextView forgotPassword,
      @NonNull MaterialButton login, @NonNull TextInputLayout password) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.appVersion = appVersion;
    this.email = email;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.password = password;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, so bind receives the
    // layout's own root and not the parent; parent still supplies layout params. attachToParent
    // therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the missing view's
    // id, so the single throw below can name it.
    missingId: {
      id = R.id.about_layout;
      FrameLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast expects the layout root to be a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivitySignInBinding((CoordinatorLayout) rootView, aboutLayout, appVersion,
          email, forgotPassword, login, password);
    }
    // getResourceName turns the int id into its full name, of the form package:id/email, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
