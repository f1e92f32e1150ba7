package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

import java.util.Objects;

/**
 * Binding class for view view_post_search.xml.
 */
public final class ViewPostSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewSwitcher endIconSwitcher;

  @NonNull
  public final View endStub;

  @NonNull
  public final View eventInterceptor;

  @NonNull
  public final ImageButton searchBack;

  @NonNull
  public final ImageButton searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchTextInput;

  @NonNull
  public final ViewSwitcher startIconSwitcher;

  private ViewPostSearchBinding(@NonNull View rootView, @NonNull ViewSwitcher endIconSwitcher,
      @NonNull View endStub, @NonNull View eventInterceptor, @NonNull ImageButton searchBack,
      @NonNull ImageButton searchClear, @NonNull ImageView searchIcon,
      @NonNull EditText searchTextInput, @NonNull ViewSwitcher startIconSwitcher) {
    this.rootView = rootView;
    this.endIconSwitcher = endIconSwitcher;
    this.endStub = endStub;
    this.eventInterceptor = eventInterceptor;
    this.searchBack = searchBack;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchTextInput = searchTextInput;
    this.startIconSwitcher = startIconSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The search views are attached into parent, and parent becomes the binding root. Inflating
   * twice into one parent leaves two sets of children, and every lookup would return the first
   * set.
   */
  @NonNull
  public static ViewPostSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_post_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPostSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Eight lookups run in field order. A null from any of them jumps past the constructor to the
    // error path, with id naming that view.
    missingId: {
      id = R.id.end_icon_switcher;
      ViewSwitcher endIconSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (endIconSwitcher == null) {
        break missingId;
      }

      id = R.id.end_stub;
      // endStub is typed only as View, so a view of any class with this id satisfies the lookup.
      View endStub = ViewBindings.findChildViewById(rootView, id);
      if (endStub == null) {
        break missingId;
      }

      id = R.id.event_interceptor;
      View eventInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (eventInterceptor == null) {
        break missingId;
      }

      id = R.id.search_back;
      ImageButton searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageButton searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_text_input;
      EditText searchTextInput = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInput == null) {
        break missingId;
      }

      id = R.id.start_icon_switcher;
      // start_icon_switcher is checked last, so when several ids are missing the message names an
      // earlier one.
      ViewSwitcher startIconSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (startIconSwitcher == null) {
        break missingId;
      }

      return new ViewPostSearchBinding(rootView, endIconSwitcher, endStub, eventInterceptor,
          searchBack, searchClear, searchIcon, searchTextInput, startIconSwitcher);
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to these resources, and
    // that exception replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
