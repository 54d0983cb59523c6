/*
 * Exit confirmation dialog. inflateBinding inflates dialog_exit_v3 and checks six child views one
 * after another. It then wraps the root and three buttons in an ExitDialogBinding. bindViews gives
 * each button an ExitDialogListener: action 0 on close, 1 on exit and 2 on cancel. The stored
 * activity is what those listeners finish or pass to the ad processor.
 */
package policy;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseDialog;

import com.lantaza.qingjijisuliulanqi.R;

import databinding.ExitDialogBinding;

public final
class ExitDialog extends BaseDialog
{
	@NonNull
	public final Activity activity;

	public
	ExitDialog(@NonNull
	final Activity self, @NonNull
	final Activity activity)
	{
		// self becomes the dialog's context; activity is kept separately for the listeners.
		super(self);
		this.activity = activity;
	}

	@NonNull
	@Override
	public final
	ViewBinding inflateBinding()
	{
		View inflate = this.getLayoutInflater().inflate(R.layout.dialog_exit_v3, null, false);
		// id is reassigned before each lookup, so when a view is missing it still names the one
		// that failed.
		int id = R.id.ad_container;
		FrameLayout adContainer = ViewBindings.findChildViewById(inflate, id);
		if (adContainer != null) {
			id = R.id.btn_cancel;
			TextView btnCancel = ViewBindings.findChildViewById(inflate, id);
			if (btnCancel != null) {
				id = R.id.btn_close;
				ImageView btnClose = ViewBindings.findChildViewById(inflate, id);
				if (btnClose != null) {
					id = R.id.btn_exit;
					TextView btnExit = ViewBindings.findChildViewById(inflate, id);
					if (btnExit != null) {
						id = R.id.iv_top;
						ImageView topIv = ViewBindings.findChildViewById(inflate, id);
						if (topIv != null) {
							id = R.id.tv_content;
							TextView tvContent = ViewBindings.findChildViewById(inflate, id);
							if (tvContent != null) {
								// The ad container, top image and content text must exist, but the
								// binding keeps only the root and the three buttons.
								return new ExitDialogBinding((ConstraintLayout) inflate, btnCancel, btnClose, btnExit);
							}
						}
					}
				}
			}
		}

		// Reached when any lookup returned null; for example, a missing btn_exit leaves id at
		// R.id.btn_exit, and its resource name ends the message.
		String missingId = inflate.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * The casts rely on binding holding the ExitDialogBinding built by inflateBinding.
	 */
	@Override
	public final
	void bindViews()
	{
		((ExitDialogBinding) binding).btnClose.setOnClickListener(new ExitDialogListener(this, 0));
		((ExitDialogBinding) binding).btnExit.setOnClickListener(new ExitDialogListener(this, 1));
		((ExitDialogBinding) binding).btnCancel.setOnClickListener(new ExitDialogListener(this, 2));
	}
}
