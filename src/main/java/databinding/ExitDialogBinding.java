/*
 * Holds the exit dialog's root and its cancel, close and exit controls as final fields, so dialog
 * code reaches them without further lookups. getRoot returns the root view, as the ViewBinding
 * interface requires.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_exit_v3 that ExitDialog uses;
 * the dialog looks them up and builds this.
 */
public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnExit;

  public ExitDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView btnCancel,
      @NonNull ImageView btnClose, @NonNull TextView btnExit) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
