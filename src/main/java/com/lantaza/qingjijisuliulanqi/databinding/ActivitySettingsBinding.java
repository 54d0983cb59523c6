/*
 * Turns the activity_settings layout into typed view references for a LinearLayout root, an ad
 * FrameLayout, header and item rows, six switches and five value labels. inflate creates the tree
 * from the layout resource and passes it to bind. bind resolves all 22 child views in a fixed
 * order and builds the binding only when every one is present. Otherwise it throws, naming the
 * first missing ID. Because all fields are final and set once, a binding always reflects the exact
 * views found at bind time.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.qingjijisuliulanqi.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, whose LinearLayout return type narrows
   * ViewBinding's View; bind's cast enforces that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are set only in the constructor, each from the lookup in bind under the R.id of
   * the same name, so none can be null or reassigned.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout itemClearCache;

  @NonNull
  public final LinearLayout itemClearCookies;

  @NonNull
  public final LinearLayout itemClearHistory;

  @NonNull
  public final LinearLayout itemDefaultBrowser;

  @NonNull
  public final LinearLayout itemDownloadPath;

  @NonNull
  public final LinearLayout itemFontSize;

  @NonNull
  public final LinearLayout itemPrivacyLock;

  @NonNull
  public final LinearLayout itemSearchEngine;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * The six SwitchCompat fields are just references to the switch widgets; this class neither
   * reads nor sets their checked state.
   */
  @NonNull
  public final SwitchCompat switchAdBlock;

  @NonNull
  public final SwitchCompat switchJS;

  @NonNull
  public final SwitchCompat switchNightMode;

  @NonNull
  public final SwitchCompat switchNoImage;

  @NonNull
  public final SwitchCompat switchPcMode;

  @NonNull
  public final SwitchCompat switchRestoreTabs;

  @NonNull
  public final TextView tvDefaultBrowserValue;

  @NonNull
  public final TextView tvDownloadPathValue;

  @NonNull
  public final TextView tvFontSizeValue;

  @NonNull
  public final TextView tvPrivacyLockDesc;

  @NonNull
  public final TextView tvSearchEngineValue;

  /**
   * Private; bind is the only caller and it supplies the 23 references in the same order as the
   * fields.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView btnBack, @NonNull LinearLayout itemClearCache,
      @NonNull LinearLayout itemClearCookies, @NonNull LinearLayout itemClearHistory,
      @NonNull LinearLayout itemDefaultBrowser, @NonNull LinearLayout itemDownloadPath,
      @NonNull LinearLayout itemFontSize, @NonNull LinearLayout itemPrivacyLock,
      @NonNull LinearLayout itemSearchEngine, @NonNull LinearLayout layoutHeader,
      @NonNull SwitchCompat switchAdBlock, @NonNull SwitchCompat switchJS,
      @NonNull SwitchCompat switchNightMode, @NonNull SwitchCompat switchNoImage,
      @NonNull SwitchCompat switchPcMode, @NonNull SwitchCompat switchRestoreTabs,
      @NonNull TextView tvDefaultBrowserValue, @NonNull TextView tvDownloadPathValue,
      @NonNull TextView tvFontSizeValue, @NonNull TextView tvPrivacyLockDesc,
      @NonNull TextView tvSearchEngineValue) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.itemClearCache = itemClearCache;
    this.itemClearCookies = itemClearCookies;
    this.itemClearHistory = itemClearHistory;
    this.itemDefaultBrowser = itemDefaultBrowser;
    this.itemDownloadPath = itemDownloadPath;
    this.itemFontSize = itemFontSize;
    this.itemPrivacyLock = itemPrivacyLock;
    this.itemSearchEngine = itemSearchEngine;
    this.layoutHeader = layoutHeader;
    this.switchAdBlock = switchAdBlock;
    this.switchJS = switchJS;
    this.switchNightMode = switchNightMode;
    this.switchNoImage = switchNoImage;
    this.switchPcMode = switchPcMode;
    this.switchRestoreTabs = switchRestoreTabs;
    this.tvDefaultBrowserValue = tvDefaultBrowserValue;
    this.tvDownloadPathValue = tvDownloadPathValue;
    this.tvFontSizeValue = tvFontSizeValue;
    this.tvPrivacyLockDesc = tvPrivacyLockDesc;
    this.tvSearchEngineValue = tvSearchEngineValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false makes the inflater return the layout's root,
    // not the parent, and still size it for that parent. attachToParent true with a null parent
    // fails at addView, so callers must pair them.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labeled block. Because id is reassigned
    // just before each lookup, it still holds the failing ID when control reaches the throw below.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById is generic, so assigning its result to a FrameLayout local inserts a
      // cast. A view with this ID but a different class throws ClassCastException here rather than
      // being treated as missing.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.itemClearCache;
      LinearLayout itemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R.id.itemClearCookies;
      LinearLayout itemClearCookies = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCookies == null) {
        break missingId;
      }

      id = R.id.itemClearHistory;
      LinearLayout itemClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemClearHistory == null) {
        break missingId;
      }

      id = R.id.itemDefaultBrowser;
      LinearLayout itemDefaultBrowser = ViewBindings.findChildViewById(rootView, id);
      if (itemDefaultBrowser == null) {
        break missingId;
      }

      id = R.id.itemDownloadPath;
      LinearLayout itemDownloadPath = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadPath == null) {
        break missingId;
      }

      id = R.id.itemFontSize;
      LinearLayout itemFontSize = ViewBindings.findChildViewById(rootView, id);
      if (itemFontSize == null) {
        break missingId;
      }

      id = R.id.itemPrivacyLock;
      LinearLayout itemPrivacyLock = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyLock == null) {
        break missingId;
      }

      id = R.id.itemSearchEngine;
      LinearLayout itemSearchEngine = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchEngine == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.switchAdBlock;
      // Same rule for the switches: an ID present in the layout on a widget that is not a
      // SwitchCompat, or a subclass of it, fails with ClassCastException at this assignment.
      SwitchCompat switchAdBlock = ViewBindings.findChildViewById(rootView, id);
      if (switchAdBlock == null) {
        break missingId;
      }

      id = R.id.switchJS;
      SwitchCompat switchJS = ViewBindings.findChildViewById(rootView, id);
      if (switchJS == null) {
        break missingId;
      }

      id = R.id.switchNightMode;
      SwitchCompat switchNightMode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMode == null) {
        break missingId;
      }

      id = R.id.switchNoImage;
      SwitchCompat switchNoImage = ViewBindings.findChildViewById(rootView, id);
      if (switchNoImage == null) {
        break missingId;
      }

      id = R.id.switchPcMode;
      SwitchCompat switchPcMode = ViewBindings.findChildViewById(rootView, id);
      if (switchPcMode == null) {
        break missingId;
      }

      id = R.id.switchRestoreTabs;
      SwitchCompat switchRestoreTabs = ViewBindings.findChildViewById(rootView, id);
      if (switchRestoreTabs == null) {
        break missingId;
      }

      id = R.id.tvDefaultBrowserValue;
      TextView tvDefaultBrowserValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultBrowserValue == null) {
        break missingId;
      }

      id = R.id.tvDownloadPathValue;
      TextView tvDownloadPathValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPathValue == null) {
        break missingId;
      }

      id = R.id.tvFontSizeValue;
      TextView tvFontSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeValue == null) {
        break missingId;
      }

      id = R.id.tvPrivacyLockDesc;
      TextView tvPrivacyLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLockDesc == null) {
        break missingId;
      }

      id = R.id.tvSearchEngineValue;
      TextView tvSearchEngineValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEngineValue == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The cast requires the layout's root element to
      // be a LinearLayout, and otherwise throws ClassCastException.
      return new ActivitySettingsBinding((LinearLayout) rootView, adContainer, btnBack,
          itemClearCache, itemClearCookies, itemClearHistory, itemDefaultBrowser, itemDownloadPath,
          itemFontSize, itemPrivacyLock, itemSearchEngine, layoutHeader, switchAdBlock, switchJS,
          switchNightMode, switchNoImage, switchPcMode, switchRestoreTabs, tvDefaultBrowserValue,
          tvDownloadPathValue, tvFontSizeValue, tvPrivacyLockDesc, tvSearchEngineValue);
    }
    // Lookups stop at the first failure, so only one ID is reported even if several are missing.
    // For example, if switchJS and tvFontSizeValue were both absent, id would be R.id.switchJS and
    // the message would end with id/switchJS.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
