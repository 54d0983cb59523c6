package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.pro.AppHelpers;

import descriptor.FieldDescriptor;

import org.junit.Test;

public class StatsEncoderTest {
    @Marker(tag = 2)
    private int markedField;

    @Test
    public void encodersBuildTheirDescriptorsAndRefuseToEncode() {
        assertThrows(NullPointerException.class, () -> InferenceStatsEncoder.INSTANCE.encode(null, null));
        assertThrows(NullPointerException.class, () -> DetectorStatsEncoder.INSTANCE.encode("stats", null));

        FieldDescriptor last = AppHelpers.tagAndBuild(2, Encoding.DEFAULT,
                AppHelpers.tagAndNext(1, Encoding.DEFAULT, FieldDescriptor.builder("first"), "second"));
        assertEquals("second", last.name);
        assertEquals(new ProtobufTag(2, Encoding.DEFAULT), last.getAnnotation(Marker.class));
    }

    @Test
    public void protobufTagEqualsHashesAndPrintsAsAnAnnotation() throws Exception {
        Marker annotation = StatsEncoderTest.class.getDeclaredField("markedField").getAnnotation(Marker.class);
        ProtobufTag tag = new ProtobufTag(2, Encoding.DEFAULT);
        assertTrue(tag.equals(annotation));
        assertTrue(annotation.equals(tag));
        assertEquals(annotation.hashCode(), tag.hashCode());
        assertFalse(new ProtobufTag(3, Encoding.DEFAULT).equals(annotation));
        assertFalse(tag.equals("tag"));
        assertEquals(Marker.class, tag.annotationType());
        assertTrue(tag.toString().contains("tag=2intEncoding=DEFAULT"));
    }
}
