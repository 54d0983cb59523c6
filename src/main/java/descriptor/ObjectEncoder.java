package descriptor;

/**
 * Writes a value's fields into an encoding context.
 */
public
interface ObjectEncoder
{
	/**
	 * Both arguments are untyped, so an implementation must check or cast them itself.
	 */
	void encode(Object value, Object context);
}
