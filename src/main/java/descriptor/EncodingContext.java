package descriptor;

/**
 * The target that ObjectEncoders write a value's fields into.
 */
public
interface EncodingContext
{
}
