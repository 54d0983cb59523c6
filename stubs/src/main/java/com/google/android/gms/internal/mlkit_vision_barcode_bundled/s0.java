package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the barcode bundle's renamed protobuf-lite message base. A message answers the
 * runtime through n: 1 gives its memoized "initialized" byte, 2 records it, 3 its message info,
 * 4 a new mutable instance, 5 a new builder, 6 its default instance.
 */
public abstract class s0 {
    private static final Map<Class<?>, s0> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    protected static void i(Class<?> type, s0 defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    protected abstract Object n(int method, s0 other);

    protected final o0 d() {
        return (o0) n(5, null);
    }

    // 1 and 0 are remembered answers; any other value leaves the question to the message's schema.
    protected static boolean k(s0 message, boolean memoize) {
        byte memoized = (Byte) message.n(1, null);
        if (memoized == 1 || memoized == 0) {
            return memoized == 1;
        }
        boolean initialized = c2_2.c.b(message.getClass()).isInitialized(message);
        if (memoize) {
            message.n(2, initialized ? message : null);
        }
        return initialized;
    }
}
