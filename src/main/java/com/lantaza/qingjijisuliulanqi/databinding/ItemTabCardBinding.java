/*
 * Holds the views of the item_tab_card layout: a close button and a favicon image, a preview
 * container, and host and title texts, together with the root card itself. inflate creates the
 * layout and forwards it to bind, while bind on its own serves a view that already exists. Only
 * bind reaches the private constructor, and it does so only after every required child has been
 * found, so every field of a returned instance is set.
 */
package com.lantaza.qingjijisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.qingjijisuliulanqi.R;

public final class ItemTabCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final LinearLayout tabCard;

  @NonNull
  public final LinearLayout tabPreview;

  @NonNull
  public final TextView tvTabHost;

  @NonNull
  public final TextView tvTabTitle;

  private ItemTabCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView ivTabIcon, @NonNull LinearLayout tabCard,
      @NonNull LinearLayout tabPreview, @NonNull TextView tvTabHost, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivTabIcon = ivTabIcon;
    this.tabCard = tabCard;
    this.tabPreview = tabPreview;
    this.tvTabHost = tvTabHost;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that the inflater can produce layout params suited
    // to that parent without adding the view yet; addView then attaches it, so a null parent with
    // attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_tab_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and break out at the first null, leaving id set to that lookup;
    // if btnClose and ivTabIcon resolve but tabPreview does not, the exception names tabPreview,
    // and tvTabHost and tvTabTitle are never searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivTabIcon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      // tabCard is not looked up: it is the root view itself, so tabCard and getRoot return the
      // same object, and no id is recorded for it.
      LinearLayout tabCard = (LinearLayout) rootView;

      id = R.id.tabPreview;
      LinearLayout tabPreview = ViewBindings.findChildViewById(rootView, id);
      if (tabPreview == null) {
        break missingId;
      }

      id = R.id.tvTabHost;
      TextView tvTabHost = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHost == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new ItemTabCardBinding((LinearLayout) rootView, btnClose, ivTabIcon, tabCard,
          tabPreview, tvTabHost, tvTabTitle);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
