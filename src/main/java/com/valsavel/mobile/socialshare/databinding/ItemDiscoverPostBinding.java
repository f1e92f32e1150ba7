/*
 * Binds the item_discover_post layout, whose root is a CardView containing the title, description
 * and isNew text views, six image views and an InterestsLayout. inflate creates the tree and
 * passes it to bind. bind takes the root itself as cardViewRoot, then resolves the ten children by
 * ID, returning a complete instance or throwing on the first missing one. Because the root is
 * stored twice, rootView and cardViewRoot always refer to the same CardView.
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

public final class ItemDiscoverPostBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed to the constructor as the same object as cardViewRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by ID; bind sets it to the root view, so it duplicates getRoot().
   */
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

  private ItemDiscoverPostBinding(@NonNull CardView rootView, @NonNull CardView cardViewRoot,
      @NonNull TextView description, @NonNull ImageView facebook,
      @NonNull ImageView facebookBusiness, @NonNull ImageView instagram,
      @NonNull InterestsLayout interestsLayout, @NonNull TextView isNew,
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

  @NonNull
  public static ItemDiscoverPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemDiscoverPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The attach, if requested,
    // happens in the branch below.
    View root = inflater.inflate(R.layout.item_discover_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, which is why the card itself is taken by cast
   * rather than by ID.
   */
  @NonNull
  public static ItemDiscoverPostBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child exists.
      CardView cardViewRoot = (CardView) rootView;

      // From here on, each null lookup breaks out with id holding the failed ID. With description
      // and twitter both missing, only description is reported, because it is checked first.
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
      // Typed as InterestsLayout, so a view of another class at interests_layout fails with
      // ClassCastException at this assignment.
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

      // Reached only after all ten lookups succeed. The repeated cast of rootView yields the same
      // object already held in cardViewRoot.
      return new ItemDiscoverPostBinding((CardView) rootView, cardViewRoot, description, facebook,
          facebookBusiness, instagram, interestsLayout, isNew, linkedIn, postImage, title, twitter);
    }
    // getResourceName gives the missing view's full resource name, so the message names an entry
    // such as post_image rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
