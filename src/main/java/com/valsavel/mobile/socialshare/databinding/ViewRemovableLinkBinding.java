package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

import java.util.Objects;

/**
 * Binding class for view view_removable_link.xml.
 */
public final class ViewRemovableLinkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final CardView siteCard;

  @NonNull
  public final TextView siteDescription;

  @NonNull
  public final ImageView siteImage;

  @NonNull
  public final TextView siteTitle;

  @NonNull
  public final TextView siteUrl;

  @NonNull
  public final TextView siteUrlUgly;

  private ViewRemovableLinkBinding(@NonNull View rootView, @NonNull ImageView remove,
      @NonNull CardView siteCard, @NonNull TextView siteDescription, @NonNull ImageView siteImage,
      @NonNull TextView siteTitle, @NonNull TextView siteUrl, @NonNull TextView siteUrlUgly) {
    this.rootView = rootView;
    this.remove = remove;
    this.siteCard = siteCard;
    this.siteDescription = siteDescription;
    this.siteImage = siteImage;
    this.siteTitle = siteTitle;
    this.siteUrl = siteUrl;
    this.siteUrlUgly = siteUrlUgly;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The binding root is parent itself. If several removable views share one parent, ids such as
   * remove are searched across all of them, and each lookup returns the earliest match.
   */
  @NonNull
  public static ViewRemovableLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_removable_link, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRemovableLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Seven lookups run in field order. A null exits the block with id naming that view, so fixing
    // one missing view may reveal the next on the following run.
    missingId: {
      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.site_card;
      // siteCard is found as a descendant of rootView like the rest. Nothing here checks that the
      // site views sit inside it.
      CardView siteCard = ViewBindings.findChildViewById(rootView, id);
      if (siteCard == null) {
        break missingId;
      }

      id = R.id.site_description;
      TextView siteDescription = ViewBindings.findChildViewById(rootView, id);
      if (siteDescription == null) {
        break missingId;
      }

      id = R.id.site_image;
      ImageView siteImage = ViewBindings.findChildViewById(rootView, id);
      if (siteImage == null) {
        break missingId;
      }

      id = R.id.site_title;
      TextView siteTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteTitle == null) {
        break missingId;
      }

      id = R.id.site_url;
      TextView siteUrl = ViewBindings.findChildViewById(rootView, id);
      if (siteUrl == null) {
        break missingId;
      }

      id = R.id.site_url_ugly;
      TextView siteUrlUgly = ViewBindings.findChildViewById(rootView, id);
      if (siteUrlUgly == null) {
        break missingId;
      }

      return new ViewRemovableLinkBinding(rootView, remove, siteCard, siteDescription, siteImage,
          siteTitle, siteUrl, siteUrlUgly);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
