/*
 * Wraps an inflated item_discover_share_text tree with a CardView root and exposes nine required
 * child views, plus the root as cardViewRoot. Unlike the share binding, it has no postImage.
 * inflate produces the tree and passes it to bind. bind casts the root, checks each child by id,
 * and constructs the binding only when none is missing. The private rootView and the public
 * cardViewRoot end up as the same object.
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

public final class ItemDiscoverShareTextBinding implements ViewBinding {
  /**
   * Same instance as cardViewRoot, since bind passes rootView for both; returned by getRoot.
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
  public final TextView title;

  @NonNull
  public final ImageView twitter;

  /**
   * Only bind calls this, and only once all nine children have been found.
   */
  private ItemDiscoverShareTextBinding(@NonNull CardView rootView, @NonNull CardView cardViewRoot,
      @NonNull TextView description, @NonNull ImageView facebook, @NonNull ImageView facebookBusiness,
      @NonNull ImageView instagram, @NonNull InterestsLayout interestsLayout, @NonNull TextView isNew,
      @NonNull ImageView linkedIn, @NonNull TextView title, @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.description = description;
    this.facebook = facebook;
    this.facebookBusiness = facebookBusiness;
    this.instagram = instagram;
    this.interestsLayout = interestsLayout;
    this.isNew = isNew;
    this.linkedIn = linkedIn;
    this.title = title;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent means the root gets no layout params from the inflater and is not attached anywhere.
   */
  @NonNull
  public static ItemDiscoverShareTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater derive layout params for the root, while attachToRoot remains false.
   * Passing attachToParent true with a null parent reaches addView on null.
   */
  @NonNull
  public static ItemDiscoverShareTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover_share_text, parent, false);
    // Attaching separately keeps root as the view to bind, because inflate with attachToRoot true
    // returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked from description through twitter in constructor-argument order. If
   * description, facebook and facebookBusiness exist but instagram does not, the block exits with
   * id equal to R.id.instagram.
   */
  @NonNull
  public static ItemDiscoverShareTextBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CardView throws ClassCastException before
      // any child lookup runs.
      CardView cardViewRoot = (CardView) rootView;

      // Setting id before the lookup keeps it pointing at the failing view once break leaves the
      // block.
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

      // rootView is cast again and passed twice, so getRoot and cardViewRoot return one object.
      return new ItemDiscoverShareTextBinding((CardView) rootView, cardViewRoot, description,
          facebook, facebookBusiness, instagram, interestsLayout, isNew, linkedIn, title, twitter);
    }
    // Resolves the id to its package:type/entry name so the message shows which view is absent,
    // not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
