/*
 * Binds a CoordinatorLayout root that holds three CorrectnessIndicatorTextInput fields, two
 * TextViews, a plain View, a MaterialButton, a SwipeRefreshLayout and a ToolbarSmall. Callers
 * either inflate the layout or wrap an existing root; both routes go through bind. bind checks
 * nine ids in a fixed order and throws on the first one it cannot find, so a partial binding is
 * never built.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.CorrectnessIndicatorTextInput;
import com.valsavel.mobile.socialshare.newLook.widgets.ToolbarSmall;
import com.google.android.material.button.MaterialButton;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a plain View, so callers need a cast to reach any subclass methods.
   */
  @NonNull
  public final View CurrentPassBackground;

  @NonNull
  public final TextView EnterCurrentText;

  @NonNull
  public final TextView EnterNewText;

  @NonNull
  public final CorrectnessIndicatorTextInput passwordCurrent;

  @NonNull
  public final CorrectnessIndicatorTextInput passwordNew;

  @NonNull
  public final CorrectnessIndicatorTextInput passwordNewSecond;

  /**
   * This is the root itself, not a separate child. bind assigns it from the cast of rootView.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final MaterialButton saveChanges;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarSmall toolbar;

  private ActivityChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View CurrentPassBackground, @NonNull TextView EnterCurrentText,
      @NonNull TextView EnterNewText, @NonNull CorrectnessIndicatorTextInput passwordCurrent,
      @NonNull CorrectnessIndicatorTextInput passwordNew,
      @NonNull CorrectnessIndicatorTextInput passwordNewSecond,
      @NonNull CoordinatorLayout rootLayout, @NonNull MaterialButton saveChanges,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarSmall toolbar) {
    this.rootView = rootView;
    this.CurrentPassBackground = CurrentPassBackground;
    this.EnterCurrentText = EnterCurrentText;
    this.EnterNewText = EnterNewText;
    this.passwordCurrent = passwordCurrent;
    this.passwordNew = passwordNew;
    this.passwordNewSecond = passwordNewSecond;
    this.rootLayout = rootLayout;
    this.saveChanges = saveChanges;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout parameters are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that inflate returns the layout root; attachment happens on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id._current_pass_background;
      // Lookups run in field order. When several views are absent, only the earliest one in this
      // sequence is named in the error.
      View CurrentPassBackground = ViewBindings.findChildViewById(rootView, id);
      if (CurrentPassBackground == null) {
        break missingId;
      }

      id = R.id._enter_current_text;
      TextView EnterCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (EnterCurrentText == null) {
        break missingId;
      }

      id = R.id._enter_new_text;
      TextView EnterNewText = ViewBindings.findChildViewById(rootView, id);
      if (EnterNewText == null) {
        break missingId;
      }

      id = R.id.password_current;
      CorrectnessIndicatorTextInput passwordCurrent = ViewBindings.findChildViewById(rootView, id);
      if (passwordCurrent == null) {
        break missingId;
      }

      id = R.id.password_new;
      CorrectnessIndicatorTextInput passwordNew = ViewBindings.findChildViewById(rootView, id);
      if (passwordNew == null) {
        break missingId;
      }

      id = R.id.password_new_second;
      CorrectnessIndicatorTextInput passwordNewSecond = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewSecond == null) {
        break missingId;
      }

      // The cast comes after six successful lookups. A wrong root type therefore surfaces as a
      // ClassCastException only if none of those six ids is missing.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.save_changes;
      MaterialButton saveChanges = ViewBindings.findChildViewById(rootView, id);
      if (saveChanges == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSmall toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root returned by getRoot, and once, through
      // rootLayout, as a public field.
      return new ActivityChangePasswordBinding((CoordinatorLayout) rootView,
          CurrentPassBackground, EnterCurrentText, EnterNewText, passwordCurrent, passwordNew,
          passwordNewSecond, rootLayout, saveChanges, swipeRefresh, toolbar);
    }
    // For example, if both save_changes and toolbar are absent, break leaves with id set to
    // save_changes, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
