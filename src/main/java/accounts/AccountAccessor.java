package accounts;

import android.os.IInterface;

/** Gives a client access to the signed-in account. */
public interface AccountAccessor extends IInterface {
}
