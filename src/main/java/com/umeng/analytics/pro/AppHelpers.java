package com.umeng.analytics.pro;

import android.util.SparseArray;

import java.util.Map;

import app.ads.AdLog;
import app.ads.Encoding;
import app.ads.ProtobufTag;
import common.DescriptorBuilder;
import descriptor.FieldDescriptor;

/**
 * The app's small helpers: field descriptors built in a chain, event parameters put in pairs, a
 * message logged with a map.
 */
public final class AppHelpers {
    // Gives builder the tag and builds it, then starts the builder of the field named next.
    public static DescriptorBuilder tagAndNext(int tag, Encoding encoding, DescriptorBuilder builder, String next) {
        // Only the next field's builder is returned, not the descriptor built here.
        tagAndBuild(tag, encoding, builder);
        return FieldDescriptor.builder(next);
    }

    // Gives builder the tag and builds the last field of the chain.
    public static FieldDescriptor tagAndBuild(int tag, Encoding encoding, DescriptorBuilder builder) {
        return builder.withProperty(new ProtobufTag(tag, encoding)).build();
    }

    // Puts the event code under codeKey and value under valueKey.
    public static void putEvent(int code, SparseArray array, int codeKey, int valueKey, Object value) {
        // Both values are boxed. A key already in the array is overwritten.
        array.put(codeKey, code);
        array.put(valueKey, value);
    }

    // Puts first under firstKey and second under secondKey.
    public static void putPair(int first, SparseArray array, int firstKey, int second, int secondKey) {
        // If firstKey equals secondKey, only second remains.
        array.put(firstKey, first);
        array.put(secondKey, second);
    }

    // Logs the message followed by the map.
    public static void logMap(String message, Map map) {
        // The map is appended through its toString; a null map appends "null".
        AdLog.log(message + map);
    }
}
