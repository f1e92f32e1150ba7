/*
 * Binds item_profile_header_collapsed, a Toolbar root holding a close button and a user-name text,
 * to typed fields. bind finds the two children by id and takes the toolbar field from the root
 * itself. ItemProfileHeaderBinding.bind calls this bind on the collapsed section it finds.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

public final class ItemProfileHeaderCollapsedBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView headerUserName;

  /**
   * Same instance as rootView, because the layout root is the toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ItemProfileHeaderCollapsedBinding(@NonNull Toolbar rootView, @NonNull ImageButton close,
      @NonNull TextView headerUserName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.headerUserName = headerUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeaderCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeaderCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; addView handles attachToParent, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_profile_header_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeaderCollapsedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header_user_name;
      TextView headerUserName = ViewBindings.findChildViewById(rootView, id);
      if (headerUserName == null) {
        break missingId;
      }

      // The toolbar is not looked up by id; it is the root view cast. This line is reached only
      // after both children exist, so a non-Toolbar root fails here with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ItemProfileHeaderCollapsedBinding((Toolbar) rootView, close, headerUserName, toolbar
          );
    }
    // Only a break from the block reaches here, with id still set to the lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
