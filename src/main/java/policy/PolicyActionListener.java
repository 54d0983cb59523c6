/*
 * Click handler for the buttons of PolicyDialog's retention layout (type other than 0). Action 0
 * dismisses and calls onSure. Any other value dismisses, records the step through
 * stepDisagreePolicy2 and calls onCancel. Both paths skip the callback when it is null.
 */
package policy;

import android.view.View;

import androidx.annotation.NonNull;

import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.outmanager.StepProcessor;

public final
class PolicyActionListener implements View.OnClickListener
{
	public final int action;
	public final PolicyDialog dialog;

	public
	PolicyActionListener(@NonNull
	PolicyDialog dialog, final int action)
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
				// The step is recorded before the callback, so it is logged even when no callback
				// is set.
				StepProcessor.stepDisagreePolicy2();
				IPolicyDialogCallback callback = dialog.callback;
				if (callback != null)
				{
					callback.onCancel();
				}
			}
		}
	}
}
