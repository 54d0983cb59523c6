/*
 * Binds the web page layout by keeping its root LinearLayout with four child views found by id: a
 * back image, a header row, a title and a WebView. The two inflate overloads read
 * R.layout.activity_webview and end in bind, which also accepts an existing tree and throws if any
 * of the four views is absent.
 */
package com.lantaza.qingjijisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.qingjijisuliulanqi.R;

/**
 * Binds R.layout.activity_webview: a header with back and title over the page.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view under this id must be an android.webkit.WebView or a subclass; any other class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final WebView webView;

  /**
   * Called only from bind once all four lookups succeeded, so no field is null.
   */
  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull LinearLayout layoutHeader, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; adding it by hand keeps root as the layout's root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and id is updated before each one, so a break reports the
    // first missing view. The root's own id is not searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here.
      return new ActivityWebviewBinding((LinearLayout) rootView, btnBack, layoutHeader, tvTitle, webView);
    }
    // Reports the full package:id/name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
