package descriptor;

/**
 * The target that DialogParams write a value's fields into.
 */
public
interface EncodingContext
{
}
