package shared;

/**
 * App-wide state and checks.
 */
public final class AppState
{
	// Whether the policy dialog shows a native ad.
	public static boolean nativeAdEnabled;

	public static
	void ensureNotNull(final Object value)
	{
		// Throws a bare NullPointerException, with no message.
		if (value == null)
		{
			throw new NullPointerException();
		}
	}
}
