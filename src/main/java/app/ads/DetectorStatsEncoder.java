/*
 * Defines a singleton encoder whose static initializer chains tag numbers onto a descriptor
 * builder with Encoding.DEFAULT, and whose encode method never completes normally. The tagging
 * runs once, when the class is initialized, and its final result is not kept.
 */
package app.ads;

import com.umeng.analytics.pro.AppHelpers;
import common.DescriptorBuilder;
import common.Preconditions;
import descriptor.ObjectEncoder;
import descriptor.EncodingContext;
import descriptor.FieldDescriptor;

public final class DetectorStatsEncoder implements ObjectEncoder {
    public static final DetectorStatsEncoder INSTANCE = new DetectorStatsEncoder();

    static {
        // Builds the field descriptors of this event's properties.
        DescriptorBuilder result = FieldDescriptor.builder("errorCode");
        Encoding encoding = Encoding.DEFAULT;
        // Arguments are evaluated innermost first, so tag 1 pairs with "isColdCall", then tags 2
        // and 3, and tagAndBuild applies tag 4 last.
        AppHelpers.tagAndBuild(4, encoding,
                AppHelpers.tagAndNext(3, encoding,
                        AppHelpers.tagAndNext(2, encoding, AppHelpers.tagAndNext(1, encoding, result, "isColdCall"),
                                "imageInfo"), "detectorOptions"));
    }

    @Override
    public final void encode(Object key, Object obj) {
        Preconditions.checkNotNull(key);
        // A wrong argument type fails this cast with ClassCastException; otherwise throw null
        // raises NullPointerException.
        EncodingContext encoding = (EncodingContext) obj;
        // Encoding is not supported; this always throws.
        throw null;
    }
}
