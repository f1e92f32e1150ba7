/*
 * Binds the activity_profile layout: a CoordinatorLayout root, individually located buttons, text,
 * list and refresh views, and two nested bindings built from the leadboard_hero and profile_header
 * views. inflate creates the hierarchy and hands it to bind. bind checks the children in a fixed
 * order and stops at the first missing id with a NullPointerException that names it. Otherwise it
 * passes everything to the private constructor. rootLayout and getRoot() refer to one and the same
 * root object.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.ProfileButton;

/**
 * Profile Screen XML
 * <p>
 * This class contains all the UI elements for Profile Screen.
 */
public final class ActivityProfileBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind passes the same instance in as the public rootLayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProfileButton about;

  @NonNull
  public final ProfileButton alreadyShared;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ProfileButton changePassword;

  @NonNull
  public final ProfileButton interests;

  @NonNull
  public final RecyclerView leadboard;

  /**
   * leadboardHero and profileHeader are nested bindings, each built by its own bind from the view
   * found under its id. Their children are reached through them, not through this class.
   */
  @NonNull
  public final ViewLeadboardHeroBinding leadboardHero;

  @NonNull
  public final ItemProfileHeaderBinding profileHeader;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ProfileButton signOut;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private so that every instance passes through bind's ordered null checks first.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull ProfileButton about,
      @NonNull ProfileButton alreadyShared, @NonNull TextView appVersion,
      @NonNull ProfileButton changePassword, @NonNull ProfileButton interests,
      @NonNull RecyclerView leadboard, @NonNull ViewLeadboardHeroBinding leadboardHero,
      @NonNull ItemProfileHeaderBinding profileHeader, @NonNull CoordinatorLayout rootLayout,
      @NonNull ProfileButton signOut, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.about = about;
    this.alreadyShared = alreadyShared;
    this.appVersion = appVersion;
    this.changePassword = changePassword;
    this.interests = interests;
    this.leadboard = leadboard;
    this.leadboardHero = leadboardHero;
    this.profileHeader = profileHeader;
    this.rootLayout = rootLayout;
    this.signOut = signOut;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind casts to
    // CoordinatorLayout; the parent only resolves layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so on any break it still names the child that was absent, and
    // later children are never searched.
    missingId: {
      id = R.id.about;
      ProfileButton about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.already_shared;
      ProfileButton alreadyShared = ViewBindings.findChildViewById(rootView, id);
      if (alreadyShared == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.change_password;
      ProfileButton changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.interests;
      ProfileButton interests = ViewBindings.findChildViewById(rootView, id);
      if (interests == null) {
        break missingId;
      }

      id = R.id.leadboard;
      RecyclerView leadboard = ViewBindings.findChildViewById(rootView, id);
      if (leadboard == null) {
        break missingId;
      }

      id = R.id.leadboard_hero;
      View leadboardHero = ViewBindings.findChildViewById(rootView, id);
      if (leadboardHero == null) {
        break missingId;
      }
      // Called right after the presence check. Anything this nested bind throws propagates
      // directly, skips the missing-id report below, and leaves profile_header and the remaining
      // views unchecked.
      ViewLeadboardHeroBinding binding_leadboardHero = ViewLeadboardHeroBinding.bind(leadboardHero);

      id = R.id.profile_header;
      View profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }
      ItemProfileHeaderBinding binding_profileHeader = ItemProfileHeaderBinding.bind(profileHeader);

      // Uses the root with no lookup and leaves id as it is. A root of another type throws
      // ClassCastException here, before sign_out and swipe_refresh are checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.sign_out;
      ProfileButton signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The second cast yields the same object already held in rootLayout, so both fields share
      // one instance.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, about, alreadyShared,
          appVersion, changePassword, interests, leadboard, binding_leadboardHero,
          binding_profileHeader, rootLayout, signOut, swipeRefresh);
    }
    // For example, if only sign_out is absent, every earlier check passed and id is R.id.sign_out,
    // so the message ends in ":id/sign_out".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
