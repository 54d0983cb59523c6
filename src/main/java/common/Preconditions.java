/*
 * Throws NullPointerException for a null argument; otherwise it returns the argument, so the check
 * can sit inline.
 */
package common;

/**
 * Argument checks.
 */
public final class Preconditions
{
	public static
	<T> T checkNotNull(final T reference)
	{
		if (reference == null)
		{
			throw new NullPointerException();
		}
		return reference;
	}
}
