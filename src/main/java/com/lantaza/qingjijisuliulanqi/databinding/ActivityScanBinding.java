/*
 * Turns the activity_scan layout into typed view references. inflate builds the view tree from the
 * layout resource, and bind looks up ten child views by ID and passes them, with the LinearLayout
 * root, to the private constructor. Once a binding exists, every field is final and non-null, so
 * callers never need findViewById or null checks. If the layout lacks any of the ten IDs, bind
 * throws instead of returning a partial binding.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.qingjijisuliulanqi.R;

public final class ActivityScanBinding implements ViewBinding {
  /**
   * Typed LinearLayout so getRoot can narrow ViewBinding's View return type; the cast in bind
   * requires the layout root to really be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from the lookup in bind that uses the
   * R.id of the same name.
   */
  @NonNull
  public final LinearLayout btnAlbum;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnGrantPermission;

  @NonNull
  public final LinearLayout btnTorch;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTorch;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAlbum,
      @NonNull ImageView btnBack, @NonNull TextView btnGrantPermission,
      @NonNull LinearLayout btnTorch, @NonNull ImageView ivTorch, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutPermission, @NonNull PreviewView previewView,
      @NonNull TextView tvStatus, @NonNull TextView tvTorch) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnBack = btnBack;
    this.btnGrantPermission = btnGrantPermission;
    this.btnTorch = btnTorch;
    this.ivTorch = ivTorch;
    this.layoutHeader = layoutHeader;
    this.layoutPermission = layoutPermission;
    this.previewView = previewView;
    this.tvStatus = tvStatus;
    this.tvTorch = tvTorch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // which bind needs, while the parent still supplies layout params. If attachToParent is true,
    // the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path. id always holds the ID
    // of the lookup just tried, so after a break it names the missing view.
    missingId: {
      id = R.id.btnAlbum;
      LinearLayout btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGrantPermission;
      TextView btnGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.btnTorch;
      LinearLayout btnTorch = ViewBindings.findChildViewById(rootView, id);
      if (btnTorch == null) {
        break missingId;
      }

      id = R.id.ivTorch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutPermission;
      LinearLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermission == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTorch;
      TextView tvTorch = ViewBindings.findChildViewById(rootView, id);
      if (tvTorch == null) {
        break missingId;
      }

      return new ActivityScanBinding((LinearLayout) rootView, btnAlbum, btnBack,
          btnGrantPermission, btnTorch, ivTorch, layoutHeader, layoutPermission, previewView,
          tvStatus, tvTorch);
    }
    // Reached only through a break. Lookups run in field order, so the first absent view is
    // reported; for example, if ivTorch is missing, id is R.id.ivTorch and the message ends with
    // its id/ivTorch resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
