/*
 * Binds the page check image and page name text of one selectable page row. Unlike the other
 * bindings, inflate always attaches the layout into the given parent and binds against the parent
 * itself, so getRoot returns that parent rather than a separate layout root.
 */
package com.sylaria.mobile.fcshare.facebook_pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylaria.mobile.fcshare.facebook_pages.R;

import java.util.Objects;

public final class ViewPageSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView pageCheck;

  @NonNull
  public final TextView pageName;

  private ViewPageSelectBinding(@NonNull View rootView, @NonNull ImageView pageCheck,
      @NonNull TextView pageName) {
    this.rootView = rootView;
    this.pageCheck = pageCheck;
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
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate adds the inflated views to parent, which
    // is why bind searches parent.
    inflater.inflate(R.layout.view_page_select, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPageSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Lookups run page_check, then page_name; the first one not found keeps its id set and is
    // named in the thrown exception.
    missingId: {
      id = R.id.page_check;
      ImageView pageCheck = rootView.findViewById(id);
      if (pageCheck == null) {
        break missingId;
      }

      id = R.id.page_name;
      TextView pageName = rootView.findViewById(id);
      if (pageName == null) {
        break missingId;
      }

      return new ViewPageSelectBinding(rootView, pageCheck, pageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
