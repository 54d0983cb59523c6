package dialogfactory;

import androidx.annotation.NonNull;

import descriptor.ObjectEncoder;

/**
 * Registers the encoder of the given type; returns this config.
 */
public
interface EncoderConfig
{
	/**
	 * The type is a raw Class; nothing here ties it to what the encoder writes.
	 */
	EncoderConfig registerEncoder(Class type, @NonNull
              final ObjectEncoder encoder);

}
