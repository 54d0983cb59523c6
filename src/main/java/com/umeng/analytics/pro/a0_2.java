package com.umeng.analytics.pro;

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
}
