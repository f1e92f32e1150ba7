/*
 * Gives typed access to a progress bar and two text views in a download-progress dialog section.
 * inflate adds the layout's views to the given parent and binds that parent, so getRoot returns
 * the caller's own ViewGroup rather than a new view. bind checks the three ids in a fixed order
 * and stops at the first one it cannot find.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

import java.util.Objects;

/**
 * The constructor is private and is called only from bind after every lookup has succeeded, so
 * each field holds a found view and is assigned once.
 */
public final class ViewPostDialogDownloadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView lblDownloading;

  @NonNull
  public final TextView tvProgress;

  private ViewPostDialogDownloadingBinding(@NonNull View rootView,
      @NonNull ProgressBar downloadProgress, @NonNull TextView lblDownloading,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.lblDownloading = lblDownloading;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostDialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_post_dialog_downloading, parent);
    // Binding the parent instead of the inflate result works because the inflated children now
    // live under the parent.
    return bind(parent);
  }

  @NonNull
  public static ViewPostDialogDownloadingBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.lbl_downloading;
      TextView lblDownloading = ViewBindings.findChildViewById(rootView, id);
      if (lblDownloading == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ViewPostDialogDownloadingBinding(rootView, downloadProgress, lblDownloading,
          tvProgress);
    }
    // Only the first missing id is named: if download_progress and tv_progress are both absent,
    // the message names download_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
