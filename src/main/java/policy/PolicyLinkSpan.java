/*
 * Clickable span for the retention layout's text, behaving like the first layout's span. Index 0
 * calls onClickUserPolicy and any other index calls onClickPrivacyPolicy, each only when the
 * callback is not null.
 */
package policy;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivatec.gremorelib.IPolicyDialogCallback;

public final
class PolicyLinkSpan extends ClickableSpan
{
	public final int index;
	public final PolicyDialog dialog;

	public
	PolicyLinkSpan(@NonNull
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
		// Taps arrive only because tvContent uses LinkMovementMethod.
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
				// Every index gets the same green, and without a call to super the span is drawn
				// without an underline.
				ds.setColor(Color.parseColor("#21C894"));
				break;
			default:
				ds.setColor(Color.parseColor("#21C894"));
				break;
		}
	}
}
