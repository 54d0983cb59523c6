package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog whose content is a view binding: the subclass inflates it and wires its views.
 */
public abstract
class BaseDialog extends Dialog
{
	public ViewBinding binding;

	public
	BaseDialog(@NonNull
	final Context context)
	{
		super(context);
	}

	@NonNull
	public abstract
	ViewBinding inflateBinding();

	public abstract
	void bindViews();

	@Override
	protected
	void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setupContent();
	}

	/**
	 * Inflates and wires the content once; later calls keep the views already shown.
	 */
	public
	void setupContent()
	{
		if (binding == null)
		{
			binding = inflateBinding();
			setContentView(binding.getRoot());
			bindViews();
		}
	}
}
