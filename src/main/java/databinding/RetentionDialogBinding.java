/*
 * Holds the retention dialog's four views as fields; getRoot returns the ConstraintLayout given as
 * root.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_retention_v3 that PolicyDialog (type 1) uses;
 * the dialog looks them up and builds this.
 */
public final class RetentionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView tvContent;

  /**
   * Takes views that were already looked up and stores them as given, with no lookup or check of
   * its own.
   */
  public RetentionDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView btnAgree, @NonNull TextView btnExit,
      @NonNull TextView tvContent) {
    this.root = root;
    this.btnAgree = btnAgree;
    this.btnExit = btnExit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
