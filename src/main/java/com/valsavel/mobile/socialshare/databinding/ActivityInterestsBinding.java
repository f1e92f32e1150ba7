/*
 * Holds typed references to the six required child views of the activity_interests layout, plus
 * its CoordinatorLayout root, so callers can reach them without repeated lookups. Both inflate
 * overloads lead to bind. bind finds every child once and fails fast with a NullPointerException
 * that names the first absent id. Only after all six are found does it call the private
 * constructor, so every field is final and set in one place.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.ToolbarSmall;
import com.google.android.material.button.MaterialButton;

/**
 * Interests Screen XML
 * <p>
 * This class contains all the UI elements for Interests Screen.
 */
public final class ActivityInterestsBinding implements ViewBinding {

  /**
   * Root of the inflated hierarchy; getRoot hands it back so callers can attach or display the
   * whole layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView interestsRecycler;

  @NonNull
  public final MaterialButton letsGo;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarSmall toolbar;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null.
   */
  private ActivityInterestsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView interestsRecycler, @NonNull MaterialButton letsGo,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title,
      @NonNull ToolbarSmall toolbar, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.interestsRecycler = interestsRecycler;
    this.letsGo = letsGo;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params are resolved against it.
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_interests, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterestsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id is written before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if lets_go is absent, the recycler check passes, id becomes
    // R.id.lets_go and the break fires; the views after it are never looked up.
    missingId: {
      id = R.id.interests_recycler;
      RecyclerView interestsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (interestsRecycler == null) {
        break missingId;
      }

      id = R.id.lets_go;
      MaterialButton letsGo = ViewBindings.findChildViewById(rootView, id);
      if (letsGo == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSmall toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ActivityInterestsBinding((CoordinatorLayout) rootView, interestsRecycler, letsGo,
          swipeRefresh, title, toolbar, tvDesc);
    }
    // getResourceName yields a package:type/entry string, so the message ends in something like
    // ":id/tv_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
