/*
 * Holds direct references to the views of R.layout.dialog_lock_quick_sheet, so callers can reach
 * them without repeated lookups. inflate builds the view tree, adds it to a parent if asked, and
 * hands it to bind. bind looks up each of the sixteen required child views by id in a fixed order.
 * It either passes them all to the private constructor or throws, naming the first one that is
 * absent. An instance therefore exists only when every field points at a found view, and because
 * the fields are final they never change afterwards.
 */
package com.lantaza.qingjijisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Only bind reaches the private constructor, so code holding an instance can rely on every public
 * view field being non-null.
 */
public final class DialogLockQuickSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is a LinearLayout because bind casts the root
   * view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnDisable;

  @NonNull
  public final LinearLayout btnSetup;

  @NonNull
  public final ImageView btnVerifyBack;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final LinearLayout layoutLockIcon;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutPattern;

  @NonNull
  public final LinearLayout layoutPin;

  @NonNull
  public final LinearLayout layoutPinDots;

  @NonNull
  public final LinearLayout layoutVerify;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final GridLayout pinPad;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLockStatus;

  @NonNull
  public final TextView tvSetupLabel;

  /**
   * Stores the found views as given and checks nothing itself, so bind is the only place that
   * guarantees none is null.
   */
  private DialogLockQuickSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnDisable, @NonNull LinearLayout btnSetup,
      @NonNull ImageView btnVerifyBack, @NonNull ImageView ivLockIcon,
      @NonNull LinearLayout layoutLockIcon, @NonNull LinearLayout layoutMenu,
      @NonNull LinearLayout layoutPattern, @NonNull LinearLayout layoutPin,
      @NonNull LinearLayout layoutPinDots, @NonNull LinearLayout layoutVerify,
      @NonNull PatternLockView patternLockView, @NonNull GridLayout pinPad,
      @NonNull TextView tvError, @NonNull TextView tvLockStatus, @NonNull TextView tvSetupLabel) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDisable = btnDisable;
    this.btnSetup = btnSetup;
    this.btnVerifyBack = btnVerifyBack;
    this.ivLockIcon = ivLockIcon;
    this.layoutLockIcon = layoutLockIcon;
    this.layoutMenu = layoutMenu;
    this.layoutPattern = layoutPattern;
    this.layoutPin = layoutPin;
    this.layoutPinDots = layoutPinDots;
    this.layoutVerify = layoutVerify;
    this.patternLockView = patternLockView;
    this.pinPad = pinPad;
    this.tvError = tvError;
    this.tvLockStatus = tvLockStatus;
    this.tvSetupLabel = tvSetupLabel;
  }

  /**
   * Returns the same root view that was passed to bind, so the binding and the view tree stay
   * linked.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is left detached and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static DialogLockQuickSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockQuickSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that LayoutInflater returns the layout's own root rather than the
    // parent, which bind needs; the parent is still used to build fitting layout params.
    View root = inflater.inflate(R.layout.dialog_lock_quick_sheet, parent, false);
    // Attaching is done here instead of by the inflater; a true flag needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws after the view may already sit inside
    // parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere; ids are checked in declared order from btnClose to
   * tvSetupLabel, and checking stops at the first miss.
   */
  @NonNull
  public static DialogLockQuickSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, which is what lets the code after the block name the failing
      // view; assigning it after the null check would report the previous id instead.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDisable;
      LinearLayout btnDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnDisable == null) {
        break missingId;
      }

      id = R.id.btnSetup;
      LinearLayout btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.btnVerifyBack;
      ImageView btnVerifyBack = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyBack == null) {
        break missingId;
      }

      id = R.id.ivLockIcon;
      ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.layoutLockIcon;
      LinearLayout layoutLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockIcon == null) {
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

      id = R.id.layoutVerify;
      LinearLayout layoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerify == null) {
        break missingId;
      }

      id = R.id.patternLockView;
      // The generic lookup result is cast to PatternLockView on assignment, so a view of another
      // class carrying this id raises ClassCastException here rather than the missing-view error.
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.pinPad;
      GridLayout pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLockStatus;
      TextView tvLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLockStatus == null) {
        break missingId;
      }

      id = R.id.tvSetupLabel;
      TextView tvSetupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout root itself
      // to be a LinearLayout.
      return new DialogLockQuickSheetBinding((LinearLayout) rootView, btnClose, btnDisable,
          btnSetup, btnVerifyBack, ivLockIcon, layoutLockIcon, layoutMenu, layoutPattern, layoutPin,
          layoutPinDots, layoutVerify, patternLockView, pinPad, tvError, tvLockStatus, tvSetupLabel);
    }
    // Example: if btnClose and btnDisable are found but btnSetup is not, id still equals
    // R.id.btnSetup here, and getResourceName turns it into a package:id/btnSetup style name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException that nothing here catches, so it reaches
    // whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
