/*
 * Holds typed references to the views of a layout whose root is a CoordinatorLayout: three
 * FrameLayouts, two Guidelines, a ToolbarSmall and a TextView. Both inflate overloads funnel into
 * bind. bind looks up each id in a fixed order and builds the binding only if every view is found.
 * Otherwise it throws a NullPointerException that names the first absent id, so the layout file
 * and these lookups must change together.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.ToolbarSmall;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * This is the view handed to bind. It is never looked up by id and is returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout VersionLayout;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final FrameLayout legalNotices;

  @NonNull
  public final ToolbarSmall toolbar;

  @NonNull
  public final FrameLayout tos;

  @NonNull
  public final TextView version;

  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout VersionLayout, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull FrameLayout legalNotices,
      @NonNull ToolbarSmall toolbar, @NonNull FrameLayout tos, @NonNull TextView version) {
    this.rootView = rootView;
    this.VersionLayout = VersionLayout;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.legalNotices = legalNotices;
    this.toolbar = toolbar;
    this.tos = tos;
    this.version = version;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root rather than the
    // parent, and bind receives that root. The parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id._version_layout;
      // findChildViewById searches below rootView, so an id that exists only outside this layout
      // yields null and ends the block here.
      FrameLayout VersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (VersionLayout == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.legal_notices;
      FrameLayout legalNotices = ViewBindings.findChildViewById(rootView, id);
      if (legalNotices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSmall toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tos;
      FrameLayout tos = ViewBindings.findChildViewById(rootView, id);
      if (tos == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given something other than a
      // CoordinatorLayout, for example a child of this layout. This only happens after all seven
      // lookups succeed.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, VersionLayout, guideEnd,
          guideStart, legalNotices, toolbar, tos, version);
    }
    // getResourceName returns the package-qualified form, so a missing guide_end is reported as
    // package:id/guide_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
