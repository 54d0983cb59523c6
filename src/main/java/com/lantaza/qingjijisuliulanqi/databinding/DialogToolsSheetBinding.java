/*
 * Binds the close button and the GridLayout of R.layout.dialog_tools_sheet. inflate creates the
 * view tree and passes it to bind, which checks btnClose and then gridTools. bind builds the
 * binding only if both exist, and otherwise throws with the first missing id's resource name.
 */
package com.lantaza.qingjijisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.qingjijisuliulanqi.R;

public final class DialogToolsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Only the GridLayout itself is bound; its children get no fields here, so they are reached
   * through this container.
   */
  @NonNull
  public final GridLayout gridTools;

  private DialogToolsSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull GridLayout gridTools) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.gridTools = gridTools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent; any attaching happens
    // by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_tools_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolsSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // btnClose is checked first, so a layout lacking both ids reports btnClose.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.gridTools;
      GridLayout gridTools = ViewBindings.findChildViewById(rootView, id);
      if (gridTools == null) {
        break missingId;
      }

      // Reached only with both views found; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogToolsSheetBinding((LinearLayout) rootView, btnClose, gridTools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
