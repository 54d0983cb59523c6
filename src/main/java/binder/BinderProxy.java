/*
 * Proxy whose asBinder hands back whatever IBinder was stored in its public field, null until set.
 */
package binder;

import android.os.IBinder;

public final
class BinderProxy implements BinderInterface
{
	public IBinder binder;

	@Override
	public final
	IBinder asBinder()
	{
		return binder;
	}
}
