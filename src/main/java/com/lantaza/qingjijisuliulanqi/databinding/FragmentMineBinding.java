/*
 * Binds R.layout.fragment_mine, rooted in a ScrollView, to an ad container, a header and six rows,
 * each row wrapped in its own ItemMineRowBinding. bind looks up adContainer, then each row id from
 * itemAbout to itemUserAgreement, then layoutHeader. For each row it finds, it immediately calls
 * ItemMineRowBinding.bind on that row view, and the nested bindings this returns become the public
 * fields. A missing id at this level stops the search and throws with that id's resource name.
 */
package com.lantaza.qingjijisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantaza.qingjijisuliulanqi.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The six row fields hold nested bindings rather than views, so they share one type and are told
   * apart only by which field holds them.
   */
  @NonNull
  public final ItemMineRowBinding itemAbout;

  @NonNull
  public final ItemMineRowBinding itemCollected;

  @NonNull
  public final ItemMineRowBinding itemFeedback;

  @NonNull
  public final ItemMineRowBinding itemPrivacy;

  @NonNull
  public final ItemMineRowBinding itemShared;

  @NonNull
  public final ItemMineRowBinding itemUserAgreement;

  @NonNull
  public final LinearLayout layoutHeader;

  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull ItemMineRowBinding itemAbout, @NonNull ItemMineRowBinding itemCollected,
      @NonNull ItemMineRowBinding itemFeedback, @NonNull ItemMineRowBinding itemPrivacy,
      @NonNull ItemMineRowBinding itemShared, @NonNull ItemMineRowBinding itemUserAgreement,
      @NonNull LinearLayout layoutHeader) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.itemAbout = itemAbout;
    this.itemCollected = itemCollected;
    this.itemFeedback = itemFeedback;
    this.itemPrivacy = itemPrivacy;
    this.itemShared = itemShared;
    this.itemUserAgreement = itemUserAgreement;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.itemAbout;
      // The row is found as a plain View, because the field keeps the row's binding rather than a
      // widget type; the View goes straight to ItemMineRowBinding.bind.
      View itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup, so any failure it raises comes before
      // later outer ids are checked.
      ItemMineRowBinding binditemAbout = ItemMineRowBinding.bind(itemAbout);

      id = R.id.itemCollected;
      View itemCollected = ViewBindings.findChildViewById(rootView, id);
      if (itemCollected == null) {
        break missingId;
      }
      ItemMineRowBinding binditemCollected = ItemMineRowBinding.bind(itemCollected);

      id = R.id.itemFeedback;
      View itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }
      ItemMineRowBinding binditemFeedback = ItemMineRowBinding.bind(itemFeedback);

      id = R.id.itemPrivacy;
      View itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }
      ItemMineRowBinding binditemPrivacy = ItemMineRowBinding.bind(itemPrivacy);

      id = R.id.itemShared;
      View itemShared = ViewBindings.findChildViewById(rootView, id);
      if (itemShared == null) {
        break missingId;
      }
      ItemMineRowBinding binditemShared = ItemMineRowBinding.bind(itemShared);

      id = R.id.itemUserAgreement;
      View itemUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemUserAgreement == null) {
        break missingId;
      }
      ItemMineRowBinding binditemUserAgreement = ItemMineRowBinding.bind(itemUserAgreement);

      // Checked last, after all six rows have been bound; if it is missing, the row bindings
      // already built are dropped along with the exception.
      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, matching the type getRoot returns.
      return new FragmentMineBinding((ScrollView) rootView, adContainer, binditemAbout,
          binditemCollected, binditemFeedback, binditemPrivacy, binditemShared,
          binditemUserAgreement, layoutHeader);
    }
    // Example: with adContainer and itemAbout found but itemCollected absent, id is
    // R.id.itemCollected here, so the message names the row's id in this layout, not any id inside
    // the row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
