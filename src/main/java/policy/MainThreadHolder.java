/*
 * Holds one Handler bound to the main looper, so code on any thread can post work to the UI
 * thread.
 */
package policy;

import android.os.Handler;
import android.os.Looper;

public abstract
class MainThreadHolder
{
	public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
}
