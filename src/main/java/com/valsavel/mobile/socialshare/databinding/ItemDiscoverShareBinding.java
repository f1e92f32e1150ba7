/*
 * Wraps an inflated item_discover_share tree whose root is a CardView and exposes ten required
 * child views, plus the root itself as cardViewRoot. inflate produces the tree and hands it to
 * bind. bind casts the root first, then looks up each child by id, and builds the binding only
 * when all are present. rootView and cardViewRoot always refer to the same CardView object.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.InterestsLayout;

public final class ItemDiscoverShareBinding implements ViewBinding {
  /**
   * Holds the same CardView as cardViewRoot, because bind passes rootView for both constructor
   * arguments; getRoot returns this one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final TextView description;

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
  public final ImageView postImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView twitter;

  /**
   * Called only from bind, after every child argument has passed its null check.
   */
  private ItemDiscoverShareBinding(@NonNull CardView rootView, @NonNull CardView cardViewRoot,
      @NonNull TextView description, @NonNull ImageView facebook, @NonNull ImageView facebookBusiness,
      @NonNull ImageView instagram, @NonNull InterestsLayout interestsLayout, @NonNull TextView isNew,
      @NonNull ImageView linkedIn, @NonNull ImageView postImage, @NonNull TextView title,
      @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.description = description;
    this.facebook = facebook;
    this.facebookBusiness = facebookBusiness;
    this.instagram = instagram;
    this.interestsLayout = interestsLayout;
    this.isNew = isNew;
    this.linkedIn = linkedIn;
    this.postImage = postImage;
    this.title = title;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params are built for the root and the tree is returned
   * unattached.
   */
  @NonNull
  public static ItemDiscoverShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params while attachToRoot stays false. If
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemDiscoverShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover_share, parent, false);
    // Adding the view here keeps root as the value passed to bind; inflating with attachToRoot
    // true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cardViewRoot is not looked up by id, since it is the root itself; the remaining children are
   * checked from description through twitter.
   */
  @NonNull
  public static ItemDiscoverShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child can be reported.
      CardView cardViewRoot = (CardView) rootView;

      // id is assigned ahead of the lookup so that, after a break, it names the child that could
      // not be found.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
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

      // Both of the first two arguments are the same rootView object, cast once more to CardView.
      return new ItemDiscoverShareBinding((CardView) rootView, cardViewRoot, description, facebook,
          facebookBusiness, instagram, interestsLayout, isNew, linkedIn, postImage, title, twitter);
    }
    // Converts the failing int id into its package:type/entry resource name for the exception
    // text, for example one ending in id/twitter when only twitter is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
