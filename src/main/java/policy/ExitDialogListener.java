/*
 * Click handler for the exit dialog buttons, choosing behaviour by action. Action 0 only
 * dismisses. Action 1 dismisses, finishes the activity and ends the process. Any other value
 * dismisses and asks OutIntAdProcessor for a single ad under the "dialog_exit" key.
 */
package policy;

import android.view.View;

import androidx.annotation.NonNull;

import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;

public final
class ExitDialogListener implements View.OnClickListener
{
	public final int action;
	public final ExitDialog dialog;

	public
	ExitDialogListener(@NonNull
	ExitDialog dialog, final int action)
	{
		this.action = action;
		this.dialog = dialog;
	}

	@Override
	public final
	void onClick(@NonNull
	final View v)
	{

		switch (this.action)
		{
			case 0:
			{
				dialog.dismiss();
				return;
			}
			case 1:
			{
				dialog.dismiss();
				dialog.activity.finish();
				// System.exit ends the whole process, so the return after it is never reached.
				System.exit(0);
				return;
			}
			default:
			{
				dialog.dismiss();
				// Dismissing first removes the dialog before the ad call uses the activity.
				OutIntAdProcessor.showSingleIntAd(dialog.activity, "dialog_exit");
			}
		}
	}
}
