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

/**
 * Binding class for view view_share_button.xml.
 */
public final class ViewShareButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final ImageView socialIcon;

  private ViewShareButtonBinding(@NonNull View rootView, @NonNull ImageView checkIcon,
      @NonNull TextView networkName, @NonNull ImageView socialIcon) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.networkName = networkName;
    this.socialIcon = socialIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the layout's views into parent and binds parent, so getRoot() is parent. check_icon,
   * network_name and social_icon are searched among all of parent's children.
   */
  @NonNull
  public static ViewShareButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_share_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShareButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup, in field order, leaves id on that view and skips the constructor.
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.network_name;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.social_icon;
      ImageView socialIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon == null) {
        break missingId;
      }

      return new ViewShareButtonBinding(rootView, checkIcon, networkName, socialIcon);
    }
    // getResourceName resolves the id through rootView's resources, so the message shows the name
    // rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
