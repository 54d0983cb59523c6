/*
 * Defines a singleton encoder that, once at class initialization, chains tags 1 to 3 with
 * Encoding.DEFAULT onto a descriptor builder started for "logEventKey". Its encode method checks
 * its first argument and then never completes normally.
 */
package app.ads;

import com.umeng.analytics.pro.AppHelpers;
import common.DescriptorBuilder;
import common.Preconditions;
import descriptor.ObjectEncoder;
import descriptor.EncodingContext;
import descriptor.FieldDescriptor;

public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    static {
        // Builds the field descriptors of this event's properties.
        DescriptorBuilder builder = FieldDescriptor.builder("logEventKey");
        Encoding encoding = Encoding.DEFAULT;
        // The innermost call runs first: tag 1 with "eventCount", tag 2 with
        // "inferenceDurationStats", then tag 3 builds, and the result is dropped.
        AppHelpers.tagAndBuild(3, encoding,
                AppHelpers.tagAndNext(2, encoding, AppHelpers.tagAndNext(1, encoding, builder, "eventCount"),
                        "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object value, Object val) {
        Preconditions.checkNotNull(value);
        EncodingContext encoding = (EncodingContext) val;
        // Encoding is not supported; this always throws.
        throw null;
    }
}
