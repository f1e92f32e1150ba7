/*
 * Ties a dialog section with a checkbox and a text label to typed fields, so callers reach both
 * views without repeated id lookups. inflate adds the layout's views to a parent the caller
 * supplies, then passes that same parent to bind, which fills the fields or throws if either view
 * is absent.
 */
package com.valsavel.mobile.socialshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavel.mobile.socialshare.R;

import java.util.Objects;

public final class ViewPostDialogCopyToClipboardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox dontShowAgain;

  @NonNull
  public final TextView lblText;

  private ViewPostDialogCopyToClipboardBinding(@NonNull View rootView,
      @NonNull CheckBox dontShowAgain, @NonNull TextView lblText) {
    this.rootView = rootView;
    this.dontShowAgain = dontShowAgain;
    this.lblText = lblText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostDialogCopyToClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated, because the parent becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_post_dialog_copy_to_clipboard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPostDialogCopyToClipboardBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.dont_show_again;
      CheckBox dontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgain == null) {
        break missingId;
      }

      id = R.id.lbl_text;
      TextView lblText = ViewBindings.findChildViewById(rootView, id);
      if (lblText == null) {
        break missingId;
      }

      return new ViewPostDialogCopyToClipboardBinding(rootView, dontShowAgain, lblText);
    }
    // getResourceName returns the package:type/entry form, so a missing lbl_text gives a message
    // ending in "id/lbl_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
