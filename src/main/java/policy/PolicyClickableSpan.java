/*
 * Clickable text span for the description of the first policy layout. Index 0 forwards a click to
 * onClickUserPolicy and any other index to onClickPrivacyPolicy, each only when the dialog has a
 * callback. updateDrawState gives every index the same green text colour.
 */
package policy;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivatec.gremorelib.IPolicyDialogCallback;

public final
class PolicyClickableSpan extends ClickableSpan
{
	public final int index;
	public final PolicyDialog dialog;

	public
	PolicyClickableSpan(@NonNull
	PolicyDialog dialog, final int index)
	{
		this.index = index;
		this.dialog = dialog;
	}

	@Override
	public final
	void onClick(@NonNull
	final View widget)
	{
		// Clicks reach this span only because the TextView uses LinkMovementMethod.
		switch (this.index) {
			case 0:
				IPolicyDialogCallback callback = dialog.callback;
				if (callback != null)
				{
					callback.onClickUserPolicy();
				}
				break;
			default:
				IPolicyDialogCallback callback1 = dialog.callback;
				if (callback1 != null)
				{
					callback1.onClickPrivacyPolicy();
				}
				break;
		}
	}

	@Override
	public final
	void updateDrawState(@NonNull
	final TextPaint ds)
	{
		switch (this.index)
		{
			case 0:
				// ClickableSpan's default updateDrawState is not called, so its link styling is
				// replaced: the text is coloured but not underlined.
				ds.setColor(Color.parseColor("#21C894"));
				break;
			default:
				ds.setColor(Color.parseColor("#21C894"));
				break;
		}
	}
}
