package dialogfactory;

import androidx.annotation.NonNull;

import descriptor.DialogParams;

/**
 * Builds a factory for the given type using the supplied parameters.
 */
public
interface DialogFactory
{
	DialogFactory create(Class type, @NonNull
              final DialogParams params);

}
