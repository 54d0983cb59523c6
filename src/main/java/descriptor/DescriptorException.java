/*
 * Unchecked exception carrying a message and, optionally, a cause.
 */
package descriptor;

public final class DescriptorException extends RuntimeException
{
	public
	DescriptorException(final String message)
	{
		super(message);
	}

	public
	DescriptorException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
