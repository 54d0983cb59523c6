/*
 * Binds R.layout.fragment_home, whose root is a NestedScrollView, to thirteen named child views.
 * These are the search field and button, a header, lock controls and status, two RecyclerViews,
 * two tab labels, scan and mine buttons, and an ad container. inflate creates the tree and passes
 * it to bind. bind finds each id in declared order, from adContainer to tvNeteaseTab, and either
 * builds the binding or throws, naming the first id that is absent. The binding itself sets no
 * data, adapters or listeners on any of these views.
 */
package com.lantaza.qingjijisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.qingjijisuliulanqi.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type and bind casts the root view to
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout btnLock;

  @NonNull
  public final ImageView btnMine;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final TextView btnSearch;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View dotLockEnabled;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * This class sets neither an adapter nor a layout manager on rvNews or rvQuickLinks.
   */
  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvQuickLinks;

  @NonNull
  public final TextView tvBaiduTab;

  @NonNull
  public final TextView tvLockStatus;

  @NonNull
  public final TextView tvNeteaseTab;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout btnLock, @NonNull ImageView btnMine, @NonNull ImageView btnScan,
      @NonNull TextView btnSearch, @NonNull View dotLockEnabled, @NonNull EditText etSearch,
      @NonNull LinearLayout layoutHeader, @NonNull RecyclerView rvNews,
      @NonNull RecyclerView rvQuickLinks, @NonNull TextView tvBaiduTab,
      @NonNull TextView tvLockStatus, @NonNull TextView tvNeteaseTab) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnLock = btnLock;
    this.btnMine = btnMine;
    this.btnScan = btnScan;
    this.btnSearch = btnSearch;
    this.dotLockEnabled = dotLockEnabled;
    this.etSearch = etSearch;
    this.layoutHeader = layoutHeader;
    this.rvNews = rvNews;
    this.rvQuickLinks = rvQuickLinks;
    this.tvBaiduTab = tvBaiduTab;
    this.tvLockStatus = tvLockStatus;
    this.tvNeteaseTab = tvNeteaseTab;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the caller decides where getRoot() is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; attaching is done by
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // adContainer is checked first, so a layout lacking several ids reports the earliest in this
      // order. Example: if only tvLockStatus and tvNeteaseTab are missing, the error names
      // tvLockStatus, because the block is left there.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnLock;
      LinearLayout btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnMine;
      ImageView btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btnScan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.dotLockEnabled;
      // The result is assigned to View, so a widget of any type with this id is accepted; the
      // other lookups impose their declared types and throw ClassCastException on a mismatch.
      View dotLockEnabled = ViewBindings.findChildViewById(rootView, id);
      if (dotLockEnabled == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.rvQuickLinks;
      RecyclerView rvQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickLinks == null) {
        break missingId;
      }

      id = R.id.tvBaiduTab;
      TextView tvBaiduTab = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiduTab == null) {
        break missingId;
      }

      id = R.id.tvLockStatus;
      TextView tvLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLockStatus == null) {
        break missingId;
      }

      id = R.id.tvNeteaseTab;
      TextView tvNeteaseTab = ViewBindings.findChildViewById(rootView, id);
      if (tvNeteaseTab == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout root to be
      // a NestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, adContainer, btnLock, btnMine,
          btnScan, btnSearch, dotLockEnabled, etSearch, layoutHeader, rvNews, rvQuickLinks,
          tvBaiduTab, tvLockStatus, tvNeteaseTab);
    }
    // id still holds the first missing view's id, which getResourceName turns into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
