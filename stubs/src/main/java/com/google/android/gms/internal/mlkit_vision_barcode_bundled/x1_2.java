package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import app.ads.ProtoWireUtils;

/**
 * Stand-in for the barcode bundle's renamed protobuf-lite message schema, for messages read as
 * field sets (s2_2): every field is kept by tag, nested groups as their own sets.
 */
public final class x1_2 implements j2_2 {
    @Override
    public Object b() {
        return s2_2.b();
    }

    @Override
    public void g(Object message, byte[] data, int position, int limit, x_2 state) throws c1 {
        parse(message, data, position, limit, 0, state);
    }

    // Parses data[position, limit) into message, stopping after endGroup when it is not 0; a parse
    // error (c1) is thrown undeclared, as the renamed runtime does.
    public int A(Object message, byte[] data, int position, int limit, int endGroup, x_2 state) {
        try {
            return parse(message, data, position, limit, endGroup, state);
        } catch (c1 e) {
            throw x1_2.<RuntimeException>undeclared(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T undeclared(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int parse(Object message, byte[] data, int position, int limit, int endGroup, x_2 state) throws c1 {
        while (position < limit) {
            position = ProtoWireUtils.readVarint32(data, position, state);
            int tag = state.b;
            if (endGroup != 0 && tag == endGroup) {
                return position;
            }
            position = ProtoWireUtils.skipField(tag, data, position, limit, (s2_2) message, state);
        }
        if (position != limit) {
            throw c1.d();
        }
        return position;
    }

    @Override
    public void a(Object message) {
        ((s2_2) message).mutable = false;
    }

    @Override
    public boolean isInitialized(Object message) {
        return true;
    }
}
