/*
 * Holds the policy dialog's root, an ad container, the agree and cancel buttons, and the title and
 * description texts as final fields, so dialog code reaches them without further lookups. getRoot
 * returns the root view, as ViewBinding requires.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_policy_v3 that PolicyDialog (type 0) uses;
 * the dialog looks them up and builds this.
 */
public final class PolicyDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout btnAgree;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public PolicyDialogBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adContainer, @NonNull LinearLayout btnAgree,
      @NonNull TextView btnCancel, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.root = root;
    this.adContainer = adContainer;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
