/*
 * Binds the item_post_details_share_buttons layout to typed references: a horizontal scroll root
 * holding six ShareButtonView buttons, a Barrier and a plain View. Callers can inflate the layout
 * through one of the two inflate methods, both of which end in bind, or they can pass an already
 * inflated view to bind directly. bind resolves every child by id in a fixed order and builds the
 * object only once all eight are found, so every public field is non-null after construction. A
 * missing child stops the search at the first absent id and surfaces as a NullPointerException
 * naming that resource.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.discoverDetails.ShareButtonView;

public final class ItemPostDetailsShareButtonsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShareButtonView facebook;

  @NonNull
  public final ShareButtonView facebookPages;

  @NonNull
  public final ShareButtonView instagram;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup, and callers
   * get only generic View operations without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ShareButtonView linkedin;

  @NonNull
  public final ShareButtonView nativeShare;

  @NonNull
  public final ShareButtonView twitter;

  private ItemPostDetailsShareButtonsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull Barrier barrier, @NonNull ShareButtonView facebook,
      @NonNull ShareButtonView facebookPages, @NonNull ShareButtonView instagram,
      @NonNull View line1, @NonNull ShareButtonView linkedin, @NonNull ShareButtonView nativeShare,
      @NonNull ShareButtonView twitter) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.facebook = facebook;
    this.facebookPages = facebookPages;
    this.instagram = instagram;
    this.line1 = line1;
    this.linkedin = linkedin;
    this.nativeShare = nativeShare;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the returned root is detached and its layout params
   * are not resolved against any container.
   */
  @NonNull
  public static ItemPostDetailsShareButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailsShareButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the layout's root params can be resolved against it.
    // Attaching is never done by the inflater here but by addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_details_share_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailsShareButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id always holds
    // the last id tried, so the exception names exactly the view that was absent; for example, if
    // the barrier resolves but the next lookup does not, id holds that second id when the block is
    // left.
    missingId: {
      id = R.id.barrier;
      // The element type is inferred from this assignment, so a view with this id but a different
      // class fails with ClassCastException here rather than coming back null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.facebook;
      ShareButtonView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.facebook_pages;
      ShareButtonView facebookPages = ViewBindings.findChildViewById(rootView, id);
      if (facebookPages == null) {
        break missingId;
      }

      id = R.id.instagram;
      ShareButtonView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linkedin;
      ShareButtonView linkedin = ViewBindings.findChildViewById(rootView, id);
      if (linkedin == null) {
        break missingId;
      }

      id = R.id.nativeShare;
      ShareButtonView nativeShare = ViewBindings.findChildViewById(rootView, id);
      if (nativeShare == null) {
        break missingId;
      }

      id = R.id.twitter;
      ShareButtonView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a HorizontalScrollView,
      // even after every child was found.
      return new ItemPostDetailsShareButtonsBinding((HorizontalScrollView) rootView, barrier,
          facebook, facebookPages, instagram, line1, linkedin, nativeShare, twitter);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
