package typing;

/**
 * A named type with its numeric kind.
 */
public final class TypeDescriptor
{
	/**
	 * Both fixed at construction; name may be null, since nothing checks it.
	 */
	public final int	kind;
	public final String	name;

	public
	TypeDescriptor(final int kind, final String name)
	{
		this.kind = kind;
		this.name = name;
	}
}
