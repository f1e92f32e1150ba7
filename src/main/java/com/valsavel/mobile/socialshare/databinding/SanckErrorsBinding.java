/*
 * Binds the sanck_errors layout, an error bar with a message and an action text whose outermost
 * FrameLayout is itself the view with the error_view id. The inflate methods build the tree and
 * pass its root to bind. bind finds the children by id, but it takes errorView from the root
 * directly instead of searching for it. Any missing child aborts with a NullPointerException that
 * names it.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

public final class SanckErrorsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorAction;

  @NonNull
  public final ConstraintLayout errorBar;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final TextView message;

  private SanckErrorsBinding(@NonNull FrameLayout rootView, @NonNull TextView errorAction,
      @NonNull ConstraintLayout errorBar, @NonNull FrameLayout errorView, @NonNull TextView message) {
    this.rootView = rootView;
    this.errorAction = errorAction;
    this.errorBar = errorBar;
    this.errorView = errorView;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SanckErrorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no LayoutParams until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SanckErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sanck_errors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SanckErrorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_action;
      TextView errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      id = R.id.error_bar;
      ConstraintLayout errorBar = ViewBindings.findChildViewById(rootView, id);
      if (errorBar == null) {
        break missingId;
      }

      // The root is used as errorView without a lookup, which means this step can never break out.
      // id keeps the error_bar value until the next assignment, and no failure can be reported
      // under it.
      FrameLayout errorView = (FrameLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Both of these casts throw ClassCastException if the sanck_errors root is not a
      // FrameLayout.
      return new SanckErrorsBinding((FrameLayout) rootView, errorAction, errorBar, errorView,
          message);
    }
    // This is reached only after a break, with id naming the lookup that failed. getResourceName
    // turns it into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
