/*
 * Click handler for the agree and cancel buttons of the first policy layout. Type 0 dismisses and
 * calls onSure. Any other type dismisses and records stepDisagreePolicy1. It then builds a type 1
 * PolicyDialog with the same callback and activity, keeps it in AdLibHelper.retentionDialog,
 * centres and shows it, and reports track_privacy_show2. Declining therefore opens the retention
 * dialog instead of calling onCancel here.
 */
package policy;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;

public final
class PolicyButtonListener implements View.OnClickListener
{
	public final int type;
	public final PolicyDialog dialog;

	public
	PolicyButtonListener(@NonNull
	PolicyDialog dialog, final int type)
	{
		this.type = type;
		this.dialog = dialog;
	}

	@Override
	public final
	void onClick(@NonNull
	final View v)
	{

		switch (this.type)
		{
			case 0:
			{
				dialog.dismiss();

				IPolicyDialogCallback callback = dialog.callback;
				if (callback != null)
				{
				callback.onSure();
				}
				return;
			}
			default:
			{
				dialog.dismiss();
				StepProcessor.stepDisagreePolicy1();
				IPolicyDialogCallback callback = dialog.callback;

				// The activity is reused both as the new dialog's context and as its activity
				// field.
				Activity activity = dialog.activity;
				(AdLibHelper.retentionDialog = new PolicyDialog(activity, callback, activity, 1)).setCanceledOnTouchOutside(false);

				// Gravity is set on the window before show, so the dialog first appears centred.
				AdLibHelper.retentionDialog.getWindow().setGravity(Gravity.CENTER);

				AdLibHelper.retentionDialog.show();
				FkManager.reportTrackLog("track_privacy_show2");
				return;
			}
		}
	}
}
