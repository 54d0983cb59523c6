/*
 * Marker interface joining IInterface, shared by the binder proxy and stub types.
 */
package binder;

import android.os.IInterface;

public
interface BinderInterface extends IInterface
{
}
