/*
 * Implements the Marker annotation type as a plain object holding a tag number and an Encoding, so
 * Marker values can be built at runtime. Its equals accepts any Marker with the same tag() and
 * intEncoding(), not only another ProtobufTag.
 */
package app.ads;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements Marker {
    public final int tag;

    public final Encoding intEncoding;

    public ProtobufTag(int tag, Encoding annotation) {
        this.tag = tag;
        intEncoding = annotation;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return Marker.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Marker)) {
            return false;
        }
        Marker value = (Marker) other;
        return tag == value.tag() && intEncoding.equals(value.intEncoding());
    }

    @Override
    public final int tag() {
        return tag;
    }

    @Override
    public final Encoding intEncoding() {
        return intEncoding;
    }

    @Override
    public final int hashCode() {
        // Mixes both parts, so objects that are equal share a tag and intEncoding and therefore
        // hash alike.
        return (tag ^ 0xde0d66) + (intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + intEncoding + ')';
    }
}
