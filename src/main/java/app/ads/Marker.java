package app.ads;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field descriptor with its protobuf field tag and integer encoding.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Marker {
    int tag();

    Encoding intEncoding() default Encoding.DEFAULT;
}
