/*
 * Process-wide holder for one SharedPreferences file. getInstance creates the single instance
 * under the static LOCK, using the application context. getString reads a key under the instance
 * lock and returns null when the key is absent.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shared.AppState;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs
{
	public static final ReentrantLock LOCK = new ReentrantLock();

	public static SignInPrefs instance;

	public final SharedPreferences	prefs;
	public final ReentrantLock		lock;

	public
	SignInPrefs(final Context context)
	{
		lock = new ReentrantLock();
		// MODE_PRIVATE limits the file to this app.
		prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
	}

	@NonNull
	public static
	SignInPrefs getInstance(@NonNull
	final Context context)
	{
		AppState.ensureNotNull(context);
		// The static lock makes the null check and creation one step, so concurrent callers cannot
		// create two instances.
		LOCK.lock();
		try
		{
			if (instance == null) {
				// The application context keeps the process-long instance from holding on to an
				// Activity.
				instance = new SignInPrefs(context.getApplicationContext());
			}
			return instance;
		}
		finally
		{
			LOCK.unlock();
		}
	}

	@Nullable
	public final
	String getString(final String key)
	{
		lock.lock();
		try
		{
			// The null default means an absent key returns null.
			return prefs.getString(key, null);
		}
		finally
		{
			lock.unlock();
		}
	}
}
