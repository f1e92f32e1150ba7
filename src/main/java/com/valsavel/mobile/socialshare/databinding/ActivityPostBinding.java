/*
 * Binds the activity_post layout: a CoordinatorLayout root, its individually located child views
 * and one nested binding for the share_layout include, all exposed as final fields. inflate builds
 * the hierarchy and passes it to bind. bind looks each child up in a fixed order and builds the
 * nested ItemPostDetailsShareButtonsBinding from the include's root view. It calls the private
 * constructor only once everything is present. The first missing id stops the search and is
 * reported through a NullPointerException, so later children are never looked up.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valsavel.mobile.socialshare.R;
import com.valsavel.mobile.socialshare.newLook.widgets.ToolbarSmall;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Post Screen XML
 * <p>
 * This class contains all the UI elements for Single Post Screen.
 */
public final class ActivityPostBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind passes the same object in as the public rootLayout field too.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnPreview;

  @NonNull
  public final MaterialButton btnShowHidePost;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView expiresDate;

  @NonNull
  public final ImageView iconNextImage;

  @NonNull
  public final ImageView iconPreviousImage;

  @NonNull
  public final FlexboxLayout interestsLayout;

  /**
   * line1 to line4 are typed as plain View, so bind checks only that they exist, not their
   * concrete type, and callers get only View methods without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ViewPager2 multiImagePreview;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView relatedRecycler;

  /**
   * Not looked up by id: bind fills it with the cast root view, so this field and getRoot() return
   * the same CoordinatorLayout instance.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Nested binding wrapping the view found under share_layout; that view's own children are
   * reached through this object's fields, not through this class.
   */
  @NonNull
  public final ItemPostDetailsShareButtonsBinding shareLayout;

  @NonNull
  public final TextView showHideText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleRelated;

  @NonNull
  public final ToolbarSmall toolbar;

  @NonNull
  public final ConstraintLayout topConst;

  /**
   * Private; only bind calls it, after every argument has passed its null check, and bind passes
   * the same object for rootView and rootLayout.
   */
  private ActivityPostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnPreview, @NonNull MaterialButton btnShowHidePost,
      @NonNull ImageButton close, @NonNull TextView description, @NonNull TextView expiresDate,
      @NonNull ImageView iconNextImage, @NonNull ImageView iconPreviousImage,
      @NonNull FlexboxLayout interestsLayout, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull ViewPager2 multiImagePreview,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView relatedRecycler,
      @NonNull CoordinatorLayout rootLayout, @NonNull ItemPostDetailsShareButtonsBinding shareLayout,
      @NonNull TextView showHideText, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title, @NonNull TextView titleRelated, @NonNull ToolbarSmall toolbar,
      @NonNull ConstraintLayout topConst) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnShowHidePost = btnShowHidePost;
    this.close = close;
    this.description = description;
    this.expiresDate = expiresDate;
    this.iconNextImage = iconNextImage;
    this.iconPreviousImage = iconPreviousImage;
    this.interestsLayout = interestsLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.multiImagePreview = multiImagePreview;
    this.nestedScroll = nestedScroll;
    this.relatedRecycler = relatedRecycler;
    this.rootLayout = rootLayout;
    this.shareLayout = shareLayout;
    this.showHideText = showHideText;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.titleRelated = titleRelated;
    this.toolbar = toolbar;
    this.topConst = topConst;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is left to attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which bind requires; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id pointing at the view that
    // was absent. Order decides what is reported: if both close and title are missing, the scan
    // stops at close, which is checked third, and title is never looked up.
    missingId: {
      id = R.id.btn_preview;
      ImageButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_show_hide_post;
      MaterialButton btnShowHidePost = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHidePost == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expires_date;
      TextView expiresDate = ViewBindings.findChildViewById(rootView, id);
      if (expiresDate == null) {
        break missingId;
      }

      id = R.id.icon_next_image;
      ImageView iconNextImage = ViewBindings.findChildViewById(rootView, id);
      if (iconNextImage == null) {
        break missingId;
      }

      id = R.id.icon_previous_image;
      ImageView iconPreviousImage = ViewBindings.findChildViewById(rootView, id);
      if (iconPreviousImage == null) {
        break missingId;
      }

      id = R.id.interests_layout;
      FlexboxLayout interestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestsLayout == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.multi_image_preview;
      ViewPager2 multiImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (multiImagePreview == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.related_recycler;
      RecyclerView relatedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecycler == null) {
        break missingId;
      }

      // The root needs no lookup and this step does not touch id. Because the cast runs before the
      // share_layout check, a root of another type throws ClassCastException here even if later
      // children are also missing.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.share_layout;
      // Typed as plain View because only its presence is checked here; the nested bind on the next
      // statement deals with its contents.
      View shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }
      // Runs inside the labeled block, but anything this nested bind throws propagates directly
      // and skips the missing-id report after the block. The remaining children are then never
      // checked.
      ItemPostDetailsShareButtonsBinding binding_shareLayout = ItemPostDetailsShareButtonsBinding.bind(shareLayout);

      id = R.id.show_hide_text;
      TextView showHideText = ViewBindings.findChildViewById(rootView, id);
      if (showHideText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_related;
      TextView titleRelated = ViewBindings.findChildViewById(rootView, id);
      if (titleRelated == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarSmall toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_const;
      ConstraintLayout topConst = ViewBindings.findChildViewById(rootView, id);
      if (topConst == null) {
        break missingId;
      }

      // The root is cast a second time; both casts yield the same object, which fills rootView and
      // rootLayout alike.
      return new ActivityPostBinding((CoordinatorLayout) rootView, btnPreview, btnShowHidePost,
          close, description, expiresDate, iconNextImage, iconPreviousImage, interestsLayout, line1,
          line2, line3, line4, multiImagePreview, nestedScroll, relatedRecycler, rootLayout,
          binding_shareLayout, showHideText, swipeRefresh, title, titleRelated, toolbar, topConst);
    }
    // Reached only through a break, when id holds the first failed lookup. It is resolved to a
    // package:id/entry string so the message names the view, e.g. ending in ":id/top_const" when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
