/*
 * Gives typed access to a dialog section that offers installing an app: its icon and name, two
 * text labels, a get button and a ConstraintLayout Barrier. inflate adds the layout's views to a
 * caller's ViewGroup and binds that ViewGroup, so the binding's root is the caller's view. bind
 * looks up the six ids in a fixed order, throws on the first one it cannot find, and names it.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

import java.util.Objects;

public final class ViewPostDialogInstallOfficialAppBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView lblGetItOnPlayStore;

  @NonNull
  public final TextView lblText;

  @NonNull
  public final TextView tvAppName;

  private ViewPostDialogInstallOfficialAppBinding(@NonNull View rootView,
      @NonNull Barrier barrier, @NonNull Button btnGet, @NonNull ImageView ivAppIcon,
      @NonNull TextView lblGetItOnPlayStore, @NonNull TextView lblText,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnGet = btnGet;
    this.ivAppIcon = ivAppIcon;
    this.lblGetItOnPlayStore = lblGetItOnPlayStore;
    this.lblText = lblText;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostDialogInstallOfficialAppBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check gives an immediate NullPointerException with the message "parent" before the
    // layout is touched.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_post_dialog_install_official_app, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPostDialogInstallOfficialAppBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that was not found.
    int id;
    missingId: {
      // The Barrier draws nothing, yet it must still be present or binding fails.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_get;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.lbl_get_it_on_play_store;
      TextView lblGetItOnPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (lblGetItOnPlayStore == null) {
        break missingId;
      }

      // The copy-to-clipboard binding looks up the same lbl_text id. Each lookup searches only
      // below its own rootView, so each binding finds the view inside the parent it was given.
      id = R.id.lbl_text;
      TextView lblText = ViewBindings.findChildViewById(rootView, id);
      if (lblText == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ViewPostDialogInstallOfficialAppBinding(rootView, barrier, btnGet, ivAppIcon,
          lblGetItOnPlayStore, lblText, tvAppName);
    }
    // For example, if tv_app_name is the only absent view, the message ends in "id/tv_app_name",
    // since the five earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
