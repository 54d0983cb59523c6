/*
 * Binds one mine-page row by finding an icon background FrameLayout, an icon ImageView and a title
 * TextView below the root LinearLayout. inflate reads R.layout.item_mine_row and hands the root to
 * bind, and bind alone serves a row that is already in place in a larger tree.
 */
package com.lantaza.qingjijisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.qingjijisuliulanqi.R;

/**
 * Binds R.layout.item_mine_row, the row included six times in fragment_mine; the include id sits on this root.
 */
public final class ItemMineRowBinding implements ViewBinding {
  /**
   * bind casts the row's root to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemMineRowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iconBg, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconBg = iconBg;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding by hand keeps root as the row itself.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineRowBinding bind(@NonNull View rootView) {
    int id;
    // Searches only below the root, so the root's own id plays no part. A break leaves id at the
    // first missing of iconBg, ivIcon and tvTitle, in that order.
    missingId: {
      id = R.id.iconBg;
      FrameLayout iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemMineRowBinding((LinearLayout) rootView, iconBg, ivIcon, tvTitle);
    }
    // The message names the missing id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
