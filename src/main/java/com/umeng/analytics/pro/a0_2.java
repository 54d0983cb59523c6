package com.umeng.analytics.pro;

import android.util.SparseArray;

import java.util.Map;

import app.ads.AdLog;
import app.ads.Encoding;
import app.ads.ProtobufTag;
import common.DescriptorBuilder;
import descriptor.FieldDescriptor;

/**
 * The app's helper for building field descriptors in a chain.
 */
public final class a0_2 {
    // Gives builder the tag and builds it, then starts the builder of the field named next.
    public static DescriptorBuilder e(int tag, Encoding encoding, DescriptorBuilder builder, String next) {
        t(tag, encoding, builder);
        return FieldDescriptor.builder(next);
    }

    // Gives builder the tag and builds the last field of the chain.
    public static FieldDescriptor t(int tag, Encoding encoding, DescriptorBuilder builder) {
        return builder.withProperty(new ProtobufTag(tag, encoding)).build();
    }

    // Puts the event code under codeKey and value under valueKey.
    public static void r(int code, SparseArray array, int codeKey, int valueKey, Object value) {
        array.put(codeKey, code);
        array.put(valueKey, value);
    }

    // Puts first under firstKey and second under secondKey.
    public static void q(int first, SparseArray array, int firstKey, int second, int secondKey) {
        array.put(firstKey, first);
        array.put(secondKey, second);
    }

    // Logs the message followed by the map.
    public static void z(String message, Map map) {
        AdLog.log(message + map);
    }
}
