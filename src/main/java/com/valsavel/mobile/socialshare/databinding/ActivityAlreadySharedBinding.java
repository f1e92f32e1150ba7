/*
 * Binds a CoordinatorLayout root that holds a RecyclerView, a SwipeRefreshLayout and a
 * ToolbarSmall. inflate always ends in bind. bind resolves the three ids in order and either
 * returns a full binding or throws with the resource name of the first view it could not find.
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
import com.valsavel.mobile.socialshare.newLook.widgets.ToolbarSmall;

public final class ActivityAlreadySharedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView historyRecycler;

  /**
   * This is the same object as rootView, exposed under a second name. bind takes it from a cast
   * rather than an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarSmall toolbar;

  private ActivityAlreadySharedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView historyRecycler, @NonNull CoordinatorLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarSmall toolbar) {
    this.rootView = rootView;
    this.historyRecycler = historyRecycler;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlreadySharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlreadySharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand below, so bind always gets the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_already_shared, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlreadySharedBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      // This cast sits after the historyRecycler lookup. If that view is absent, the
      // NullPointerException wins; otherwise a root that is not a CoordinatorLayout fails here
      // with a ClassCastException.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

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

      return new ActivityAlreadySharedBinding((CoordinatorLayout) rootView, historyRecycler,
          rootLayout, swipeRefresh, toolbar);
    }
    // This is reached only through break, with id still holding the failed lookup. For example, if
    // swipe_refresh is missing, its name is reported and toolbar is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
