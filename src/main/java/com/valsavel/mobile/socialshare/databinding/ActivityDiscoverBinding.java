/*
 * Binds a CoordinatorLayout root that holds a plain View, a RecyclerView, a FloatingActionButton,
 * a project SearchView, a SwipeRefreshLayout and a ToolbarSmall. Both inflate overloads finish in
 * bind. bind resolves six ids in sequence and returns a binding only when all are found; otherwise
 * it throws naming the first missing id.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.SearchView;
import com.valsavel.mobile.socialshare.newLook.widgets.ToolbarSmall;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDiscoverBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View box;

  @NonNull
  public final RecyclerView discoverRecycler;

  @NonNull
  public final FloatingActionButton filter;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * This is the project widget from newLook.widgets, not android.widget.SearchView, so the layout
   * must declare that class under this id.
   */
  @NonNull
  public final SearchView searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarSmall toolbar;

  private ActivityDiscoverBinding(@NonNull CoordinatorLayout rootView, @NonNull View box,
      @NonNull RecyclerView discoverRecycler, @NonNull FloatingActionButton filter,
      @NonNull CoordinatorLayout rootLayout, @NonNull SearchView searchLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarSmall toolbar) {
    this.rootView = rootView;
    this.box = box;
    this.discoverRecycler = discoverRecycler;
    this.filter = filter;
    this.rootLayout = rootLayout;
    this.searchLayout = searchLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the root element have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_discover, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.box;
      // If box is missing, the message names box even if later views are also absent, because this
      // lookup runs first.
      View box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.discover_recycler;
      RecyclerView discoverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (discoverRecycler == null) {
        break missingId;
      }

      id = R.id.filter;
      FloatingActionButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // The cast happens after box, discoverRecycler and filter are found. A non-CoordinatorLayout
      // root therefore fails with a ClassCastException only when those three lookups succeed.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.search_layout;
      SearchView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      return new ActivityDiscoverBinding((CoordinatorLayout) rootView, box, discoverRecycler,
          filter, rootLayout, searchLayout, swipeRefresh, toolbar);
    }
    // id holds the last id assigned before break. For example, if search_layout is missing, its
    // package-qualified name is reported and swipe_refresh and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
