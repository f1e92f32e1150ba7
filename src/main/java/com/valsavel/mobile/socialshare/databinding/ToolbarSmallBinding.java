/*
 * Binds toolbar_small, a layout that is inflated into a caller-supplied container instead of under
 * its own root. inflate requires a parent, attaches the toolbar's views to it, and binds that
 * parent, so the binding's root is the container and not a view from the layout. bind locates the
 * Toolbar, a left and a right image button, and the title text in that order. It fails with a
 * NullPointerException naming the first one absent.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

public final class ToolbarSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbarInternal;

  @NonNull
  public final ImageButton toolbarLeft;

  @NonNull
  public final ImageButton toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarSmallBinding(@NonNull View rootView, @NonNull Toolbar toolbarInternal,
      @NonNull ImageButton toolbarLeft, @NonNull ImageButton toolbarRight,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarInternal = toolbarInternal;
    this.toolbarLeft = toolbarLeft;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This guards against a null parent at run time, since the annotation alone does not stop one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the inflated views to parent, so the next line binds parent and searches
    // beneath it, rather than using the returned view.
    inflater.inflate(R.layout.toolbar_small, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_internal;
      Toolbar toolbarInternal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInternal == null) {
        break missingId;
      }

      id = R.id.toolbar_left;
      ImageButton toolbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      ImageButton toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarSmallBinding(rootView, toolbarInternal, toolbarLeft, toolbarRight,
          toolbarTitle);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
