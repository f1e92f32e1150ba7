/*
 * Binds view_page_select, a layout that is inflated straight into a container that the caller
 * supplies. inflate requires a parent, adds the layout's views to it, and binds that parent.
 * Because of this, getRoot returns the container. bind finds a check image, a page image and a
 * name text in that order, and throws a NullPointerException naming the first one missing.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

public final class ViewPageSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView pageCheck;

  @NonNull
  public final ImageView pageImage;

  @NonNull
  public final TextView pageName;

  private ViewPageSelectBinding(@NonNull View rootView, @NonNull ImageView pageCheck,
      @NonNull ImageView pageImage, @NonNull TextView pageName) {
    this.rootView = rootView;
    this.pageCheck = pageCheck;
    this.pageImage = pageImage;
    this.pageName = pageName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull on the parameter is only an annotation, so this check is what actually rejects null
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the inflated views to parent, which is why bind is called with parent rather
    // than with the return value.
    inflater.inflate(R.layout.view_page_select, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_check;
      ImageView pageCheck = ViewBindings.findChildViewById(rootView, id);
      if (pageCheck == null) {
        break missingId;
      }

      id = R.id.page_image;
      ImageView pageImage = ViewBindings.findChildViewById(rootView, id);
      if (pageImage == null) {
        break missingId;
      }

      id = R.id.page_name;
      TextView pageName = ViewBindings.findChildViewById(rootView, id);
      if (pageName == null) {
        break missingId;
      }

      return new ViewPageSelectBinding(rootView, pageCheck, pageImage, pageName);
    }
    // id names the lookup that failed, because it is assigned just before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
