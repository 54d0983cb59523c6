/*
 * Binds the main screen layout by looking up, by id, the browser bar, five image buttons and the
 * fragment container, and keeping them with the root LinearLayout. Both inflate overloads read
 * R.layout.activity_main and hand the root to bind, which is also the entry point for a tree that
 * is already inflated. bind returns a binding holding all seven views or throws, so no half-filled
 * binding exists.
 */
package com.lantaza.qingjijisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.qingjijisuliulanqi.R;

/**
 * Binds R.layout.activity_main: the fragment container above the bottom browser bar and its five buttons.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind casts the tree's root to LinearLayout, so the layout must start with one. Callers reach
   * it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout browserBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnTabs;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Called only from bind once all seven lookups succeeded, which keeps every field non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout browserBar, @NonNull ImageView btnBack, @NonNull ImageView btnForward, @NonNull ImageView btnHome, @NonNull ImageView btnMenu, @NonNull ImageView btnTabs, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.browserBar = browserBar;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnHome = btnHome;
    this.btnMenu = btnMenu;
    this.btnTabs = btnTabs;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding by hand keeps root as the
    // layout's own root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and id is updated before each one, so a break leaves id at
    // the first missing view. For example, if both btnHome and btnTabs are absent, only btnHome is
    // reported. The root's own id is never matched.
    missingId: {
      id = R.id.browserBar;
      LinearLayout browserBar = ViewBindings.findChildViewById(rootView, id);
      if (browserBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnTabs;
      ImageView btnTabs = ViewBindings.findChildViewById(rootView, id);
      if (btnTabs == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, browserBar, btnBack, btnForward, btnHome, btnMenu, btnTabs, fragmentContainer);
    }
    // The message carries the resource's full package:id/name form rather than the bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
