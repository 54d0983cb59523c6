/*
 * Binds the privacy lock setup layout by finding sixteen child views by id and keeping them with
 * the root LinearLayout in final fields. Both inflate overloads read
 * R.layout.activity_privacy_lock_setup and finish in bind, and an existing tree can be bound
 * directly. bind walks the ids in a fixed order and stops at the first one it cannot find, so the
 * binding is built only when the whole set is present. Two field types are narrower than plain
 * views: the app's PatternLockView and the framework GridLayout.
 */
package com.lantaza.qingjijisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.qingjijisuliulanqi.R;
import com.lantaza.qingjijisuliulanqi.view.PatternLockView;

/**
 * Binds R.layout.activity_privacy_lock_setup: the type menu, the PIN and pattern pages and the disable button.
 */
public final class ActivityPrivacyLockSetupBinding implements ViewBinding {
  /**
   * bind casts the tree's root to LinearLayout, so the layout's top element must be one. Callers
   * read it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDisableLock;

  @NonNull
  public final LinearLayout btnPatternLock;

  @NonNull
  public final LinearLayout btnPinLock;

  @NonNull
  public final ImageView checkPattern;

  @NonNull
  public final ImageView checkPin;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutPattern;

  @NonNull
  public final LinearLayout layoutPin;

  @NonNull
  public final LinearLayout layoutPinDots;

  /**
   * The view with this id must be the app's PatternLockView or a subclass. findChildViewById is
   * generic, so a view of another class passes the lookup and then fails with ClassCastException
   * when assigned in bind.
   */
  @NonNull
  public final PatternLockView patternLockView;

  /**
   * This is android.widget.GridLayout, not the androidx one. A layout using the androidx class
   * under this id would fail with ClassCastException in bind.
   */
  @NonNull
  public final GridLayout pinPad;

  @NonNull
  public final TextView tvPatternHint;

  @NonNull
  public final TextView tvPinHint;

  /**
   * Reached only from bind after all sixteen lookups returned non-null views, so no field is ever
   * null.
   */
  private ActivityPrivacyLockSetupBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ImageView btnBack, @NonNull TextView btnDisableLock, @NonNull LinearLayout btnPatternLock, @NonNull LinearLayout btnPinLock, @NonNull ImageView checkPattern, @NonNull ImageView checkPin, @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutMenu, @NonNull LinearLayout layoutPattern, @NonNull LinearLayout layoutPin, @NonNull LinearLayout layoutPinDots, @NonNull PatternLockView patternLockView, @NonNull GridLayout pinPad, @NonNull TextView tvPatternHint, @NonNull TextView tvPinHint) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnDisableLock = btnDisableLock;
    this.btnPatternLock = btnPatternLock;
    this.btnPinLock = btnPinLock;
    this.checkPattern = checkPattern;
    this.checkPin = checkPin;
    this.layoutHeader = layoutHeader;
    this.layoutMenu = layoutMenu;
    this.layoutPattern = layoutPattern;
    this.layoutPin = layoutPin;
    this.layoutPinDots = layoutPinDots;
    this.patternLockView = patternLockView;
    this.pinPad = pinPad;
    this.tvPatternHint = tvPatternHint;
    this.tvPinHint = tvPinHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyLockSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyLockSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root.
    // Attaching happens separately so root stays the layout's own root, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_lock_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyLockSetupBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so leaving the block by break keeps the id of the first
    // missing view. The order is fixed and alphabetical by id name: if checkPin and pinPad are
    // both absent, only checkPin is named in the error. findChildViewById searches below the root
    // and never matches the root itself.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDisableLock;
      TextView btnDisableLock = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableLock == null) {
        break missingId;
      }

      id = R.id.btnPatternLock;
      LinearLayout btnPatternLock = ViewBindings.findChildViewById(rootView, id);
      if (btnPatternLock == null) {
        break missingId;
      }

      id = R.id.btnPinLock;
      LinearLayout btnPinLock = ViewBindings.findChildViewById(rootView, id);
      if (btnPinLock == null) {
        break missingId;
      }

      id = R.id.checkPattern;
      ImageView checkPattern = ViewBindings.findChildViewById(rootView, id);
      if (checkPattern == null) {
        break missingId;
      }

      id = R.id.checkPin;
      ImageView checkPin = ViewBindings.findChildViewById(rootView, id);
      if (checkPin == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layoutPattern;
      LinearLayout layoutPattern = ViewBindings.findChildViewById(rootView, id);
      if (layoutPattern == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      LinearLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.layoutPinDots;
      LinearLayout layoutPinDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinDots == null) {
        break missingId;
      }

      id = R.id.patternLockView;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.pinPad;
      GridLayout pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      id = R.id.tvPatternHint;
      TextView tvPatternHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPatternHint == null) {
        break missingId;
      }

      id = R.id.tvPinHint;
      TextView tvPinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPinHint == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here, after all
      // lookups have already succeeded.
      return new ActivityPrivacyLockSetupBinding((LinearLayout) rootView, adContainer, btnBack, btnDisableLock, btnPatternLock, btnPinLock, checkPattern, checkPin, layoutHeader, layoutMenu, layoutPattern, layoutPin, layoutPinDots, patternLockView, pinPad, tvPatternHint, tvPinHint);
    }
    // getResourceName turns the integer id into its package:id/name form. For example, a missing
    // tvPinHint yields a message ending in id/tvPinHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
