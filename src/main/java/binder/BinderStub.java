/*
 * Abstract Binder base implementing the marker interface, with a public constant DEFAULT_CODE set
 * to zero in a static block.
 */
package binder;

import android.os.Binder;

public abstract
class BinderStub extends Binder implements BinderInterface
{
	public static final int DEFAULT_CODE;

	static
	{
		DEFAULT_CODE = 0;
	}
}
