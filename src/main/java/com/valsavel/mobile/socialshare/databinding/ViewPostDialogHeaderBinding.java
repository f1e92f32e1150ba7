/*
 * Exposes the icon and text of a dialog header that names a social network. inflate adds the
 * header views to a caller's ViewGroup and binds that ViewGroup. bind requires both views; if
 * either is missing it throws and names the first one absent.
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

import java.util.Objects;

public final class ViewPostDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView socialNetworkIcon;

  @NonNull
  public final TextView socialNetworkText;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private ViewPostDialogHeaderBinding(@NonNull View rootView, @NonNull ImageView socialNetworkIcon,
      @NonNull TextView socialNetworkText) {
    this.rootView = rootView;
    this.socialNetworkIcon = socialNetworkIcon;
    this.socialNetworkText = socialNetworkText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_post_dialog_header, parent);
    // The parent, not a newly created view, becomes rootView, so getRoot returns the ViewGroup
    // supplied here.
    return bind(parent);
  }

  @NonNull
  public static ViewPostDialogHeaderBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that was not found.
    int id;
    // social_network_icon is checked first, so if both views are missing the error names the icon.
    missingId: {
      id = R.id.social_network_icon;
      ImageView socialNetworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkIcon == null) {
        break missingId;
      }

      id = R.id.social_network_text;
      TextView socialNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworkText == null) {
        break missingId;
      }

      return new ViewPostDialogHeaderBinding(rootView, socialNetworkIcon, socialNetworkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
