/*
 * Binds the privacy lock verify layout, holding the root LinearLayout and seven child views looked
 * up by id. The inflate overloads read R.layout.activity_privacy_lock_verify and pass the result
 * to bind, which can also take an already inflated tree. bind returns only a fully populated
 * binding; otherwise it throws naming the first absent id.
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
 * Binds R.layout.activity_privacy_lock_verify: the lock icon, hint, and the PIN and pattern inputs.
 */
public final class ActivityPrivacyLockVerifyBinding implements ViewBinding {
  /**
   * bind casts the tree's root to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final LinearLayout layoutPattern;

  @NonNull
  public final LinearLayout layoutPin;

  @NonNull
  public final LinearLayout layoutPinDots;

  /**
   * Typed as the app's PatternLockView, so the view under this id must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final PatternLockView patternLockView;

  /**
   * The framework GridLayout from android.widget. A layout declaring the androidx class under this
   * id would not match.
   */
  @NonNull
  public final GridLayout pinPad;

  @NonNull
  public final TextView tvHint;

  /**
   * Only bind calls this, after every lookup found its view, so all fields are non-null.
   */
  private ActivityPrivacyLockVerifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLockIcon, @NonNull LinearLayout layoutPattern, @NonNull LinearLayout layoutPin, @NonNull LinearLayout layoutPinDots, @NonNull PatternLockView patternLockView, @NonNull GridLayout pinPad, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivLockIcon = ivLockIcon;
    this.layoutPattern = layoutPattern;
    this.layoutPin = layoutPin;
    this.layoutPinDots = layoutPinDots;
    this.patternLockView = patternLockView;
    this.pinPad = pinPad;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyLockVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyLockVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build the root's layout params; adding by hand afterwards keeps root
    // as the inflated layout's root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_lock_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyLockVerifyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the first view not found, in the order
    // listed. For example, if ivLockIcon is missing, none of the later ids are checked. The root
    // itself is never searched.
    missingId: {
      id = R.id.ivLockIcon;
      ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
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

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPrivacyLockVerifyBinding((LinearLayout) rootView, ivLockIcon, layoutPattern, layoutPin, layoutPinDots, patternLockView, pinPad, tvHint);
    }
    // The message uses the package:id/name form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
