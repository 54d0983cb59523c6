/*
 * Turns the activity_tabs layout into typed references: a LinearLayout root, an ad FrameLayout,
 * two TextView and two MaterialButton controls, three LinearLayout sections, a RecyclerView and a
 * count label. inflate creates the tree from the layout resource, and bind finds the ten children
 * in field order. Only a layout that contains all ten yields a binding; otherwise bind throws,
 * naming the first missing ID. The fields are final, so a binding stays tied to the views found
 * when it was built.
 */
package com.lantaza.qingjijisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.qingjijisuliulanqi.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Typed TextView here, so the layout's btnBack must be a TextView or a subclass of it; a
   * different widget type fails the cast in bind.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCloseAll;

  @NonNull
  public final MaterialButton btnNewIncognito;

  @NonNull
  public final MaterialButton btnNewTab;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Only the RecyclerView widget itself; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final TextView tvTabCount;

  /**
   * Private, so every instance comes from bind with all ten references already checked for null.
   */
  private ActivityTabsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView btnBack, @NonNull TextView btnCloseAll,
      @NonNull MaterialButton btnNewIncognito, @NonNull MaterialButton btnNewTab,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutHeader, @NonNull RecyclerView rvTabs,
      @NonNull TextView tvTabCount) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnCloseAll = btnCloseAll;
    this.btnNewIncognito = btnNewIncognito;
    this.btnNewTab = btnNewTab;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.layoutHeader = layoutHeader;
    this.rvTabs = rvTabs;
    this.tvTabCount = tvTabCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the inflated result, while parent still
    // provides layout params. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path after this block, and id keeps the ID that failed,
    // so no separate flag is needed.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseAll;
      TextView btnCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAll == null) {
        break missingId;
      }

      id = R.id.btnNewIncognito;
      // The generic lookup is cast on assignment, so an ID bound to something other than a
      // MaterialButton throws ClassCastException here rather than reaching the missing-view path.
      MaterialButton btnNewIncognito = ViewBindings.findChildViewById(rootView, id);
      if (btnNewIncognito == null) {
        break missingId;
      }

      id = R.id.btnNewTab;
      MaterialButton btnNewTab = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTab == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rvTabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tvTabCount;
      TextView tvTabCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCount == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout's root element to
      // be a LinearLayout.
      return new ActivityTabsBinding((LinearLayout) rootView, adContainer, btnBack, btnCloseAll,
          btnNewIncognito, btnNewTab, layoutBottom, layoutEmpty, layoutHeader, rvTabs, tvTabCount);
    }
    // Reports only the first gap; for example, with layoutEmpty missing, id is R.id.layoutEmpty
    // and the message ends with id/layoutEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
