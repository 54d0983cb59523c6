/*
 * Binds the view_permission_banner layout, a LinearLayout root with an icon, a title and a
 * description text, to final fields. The two inflate overloads create the layout and hand it to
 * bind, which can also take an already inflated root. bind builds the instance through the private
 * constructor only when all three children are present, and otherwise throws naming the first one
 * missing.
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

public final class ViewPermissionBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final TextView tvBannerDesc;

  @NonNull
  public final TextView tvBannerTitle;

  private ViewPermissionBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBannerIcon, @NonNull TextView tvBannerDesc,
      @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.ivBannerIcon = ivBannerIcon;
    this.tvBannerDesc = tvBannerDesc;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach; the view is added below
    // only when attachToParent is true, which then requires a non-null parent or addView fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.view_permission_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Views are searched as icon, then description, then title, and the first null breaks out with
    // id still pointing at it; a banner lacking only tvBannerTitle passes the first two checks and
    // is reported as missing that title.
    missingId: {
      id = R.id.ivBannerIcon;
      ImageView ivBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerIcon == null) {
        break missingId;
      }

      id = R.id.tvBannerDesc;
      TextView tvBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDesc == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      return new ViewPermissionBannerBinding((LinearLayout) rootView, ivBannerIcon, tvBannerDesc,
          tvBannerTitle);
    }
    // The failing id is turned into its resource name so the NullPointerException message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
