/*
 * Binds the item_tool layout, whose LinearLayout root holds a FrameLayout around the tool icon and
 * a label, to final fields. inflate creates the view hierarchy and forwards it to bind, and bind
 * can also be called on an existing root. The constructor is private and is reached only from bind
 * once all three children are found, so a returned binding never holds a null view.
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

public final class ItemToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final TextView tvToolLabel;

  private ItemToolBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iconContainer,
      @NonNull ImageView ivToolIcon, @NonNull TextView tvToolLabel) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.ivToolIcon = ivToolIcon;
    this.tvToolLabel = tvToolLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params matching the parent while
    // leaving it detached; the explicit addView below does the attaching and throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the code after this block with id holding the view that was
    // missing; for example, a layout lacking ivToolIcon stops before tvToolLabel is searched and
    // reports ivToolIcon.
    missingId: {
      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.ivToolIcon;
      ImageView ivToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = R.id.tvToolLabel;
      TextView tvToolLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToolLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemToolBinding((LinearLayout) rootView, iconContainer, ivToolIcon, tvToolLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
