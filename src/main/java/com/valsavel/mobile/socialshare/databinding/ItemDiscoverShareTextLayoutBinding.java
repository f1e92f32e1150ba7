/*
 * Wraps an inflated item_discover_share_text_layout tree with a ConstraintLayout root and exposes
 * twelve required child views as final fields. Either inflate overload inflates the layout and
 * passes the root to bind. bind checks every child by id, from containerShare through twitter, and
 * constructs the binding only when all are present. No other code path calls the private
 * constructor, so every public field is non-null once an instance exists. The root is cast to
 * ConstraintLayout only at construction, after every lookup has succeeded.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.InterestsLayout;

public final class ItemDiscoverShareTextLayoutBinding implements ViewBinding {
  /**
   * The ConstraintLayout root received by bind; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerShare;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionSign;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView facebookBusiness;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final InterestsLayout interestsLayout;

  @NonNull
  public final TextView isNew;

  @NonNull
  public final ImageView linkedIn;

  @NonNull
  public final View stubView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView twitter;

  /**
   * Private, so that bind, which checks each argument for null first, is the only caller; it just
   * stores the references.
   */
  private ItemDiscoverShareTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerShare, @NonNull TextView description,
      @NonNull TextView descriptionSign, @NonNull ImageView facebook,
      @NonNull ImageView facebookBusiness, @NonNull ImageView instagram,
      @NonNull InterestsLayout interestsLayout, @NonNull TextView isNew, @NonNull ImageView linkedIn,
      @NonNull View stubView, @NonNull TextView title, @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.containerShare = containerShare;
    this.description = description;
    this.descriptionSign = descriptionSign;
    this.facebook = facebook;
    this.facebookBusiness = facebookBusiness;
    this.instagram = instagram;
    this.interestsLayout = interestsLayout;
    this.isNew = isNew;
    this.linkedIn = linkedIn;
    this.stubView = stubView;
    this.title = title;
    this.twitter = twitter;
  }

  /**
   * Returns the root bind was given, which an unattached caller can add to its own container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from the
   * inflater.
   */
  @NonNull
  public static ItemDiscoverShareTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for root layout params; attachToRoot is always false.
   * With attachToParent true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ItemDiscoverShareTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover_share_text_layout, parent, false);
    // Adding the view explicitly keeps root as the inflated layout, because inflate with
    // attachToRoot true returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in constructor-argument order. For example, if containerShare and description are
   * present but descriptionSign is not, the block is left with id equal to R.id.description_sign,
   * and that name appears in the exception.
   */
  @NonNull
  public static ItemDiscoverShareTextLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks out of this block, skipping the return at its end.
    missingId: {
      // id is updated before each lookup, so on a break it identifies the child that was missing.
      id = R.id.container_share;
      LinearLayout containerShare = ViewBindings.findChildViewById(rootView, id);
      if (containerShare == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_sign;
      TextView descriptionSign = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSign == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.facebook_business;
      ImageView facebookBusiness = ViewBindings.findChildViewById(rootView, id);
      if (facebookBusiness == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.interests_layout;
      InterestsLayout interestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestsLayout == null) {
        break missingId;
      }

      id = R.id.is_new;
      TextView isNew = ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.linked_in;
      ImageView linkedIn = ViewBindings.findChildViewById(rootView, id);
      if (linkedIn == null) {
        break missingId;
      }

      id = R.id.stubView;
      View stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails only at this cast, with ClassCastException,
      // once all twelve children have been found.
      return new ItemDiscoverShareTextLayoutBinding((ConstraintLayout) rootView, containerShare,
          description, descriptionSign, facebook, facebookBusiness, instagram, interestsLayout,
          isNew, linkedIn, stubView, title, twitter);
    }
    // getResourceName gives the id's package:type/entry name, such as one ending in
    // id/description_sign, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
