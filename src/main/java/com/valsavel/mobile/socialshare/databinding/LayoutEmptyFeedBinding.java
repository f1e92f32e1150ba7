/*
 * Binds the views of layout_empty_feed, a layout whose elements are inflated straight into a
 * container that the caller supplies instead of under a root of their own. inflate therefore
 * requires a parent, places the layout's children inside it, and then binds the parent itself.
 * bind looks up a constraint Group, two text views and a refresh button in turn, and raises a
 * NullPointerException naming the first one it cannot find.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutEmptyFeedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group emptyFeedGroup;

  @NonNull
  public final TextView emptyFeedText;

  @NonNull
  public final TextView emptyFeedTitle;

  @NonNull
  public final MaterialButton refresh;

  private LayoutEmptyFeedBinding(@NonNull View rootView, @NonNull Group emptyFeedGroup,
      @NonNull TextView emptyFeedText, @NonNull TextView emptyFeedTitle,
      @NonNull MaterialButton refresh) {
    this.rootView = rootView;
    this.emptyFeedGroup = emptyFeedGroup;
    this.emptyFeedText = emptyFeedText;
    this.emptyFeedTitle = emptyFeedTitle;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check stops a null parent before the
    // inflater has anything to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children directly to parent. That is why the
    // next line binds parent and searches its subtree, rather than using the return value.
    inflater.inflate(R.layout.layout_empty_feed, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutEmptyFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyFeedGroup;
      Group emptyFeedGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedGroup == null) {
        break missingId;
      }

      id = R.id.emptyFeedText;
      TextView emptyFeedText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedText == null) {
        break missingId;
      }

      id = R.id.emptyFeedTitle;
      TextView emptyFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedTitle == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View. This is what lets any
      // container type act as the parent.
      return new LayoutEmptyFeedBinding(rootView, emptyFeedGroup, emptyFeedText, emptyFeedTitle,
          refresh);
    }
    // This is reached only when one of the four lookups breaks out. id still holds that lookup's
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
