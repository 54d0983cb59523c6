/*
 * Checks ProtoWireUtils against bytes written by protobuf's CodedOutputStream. It covers a full
 * message with every wire type, the string and packed readers, malformed inputs that must throw
 * c1, loadGdtAdapter's choice between plugin and origin loading, and dispatchStatus completing a
 * Responder's task.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x_2;
import com.google.protobuf.CodedOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import errors.ApiError;
import errors.FallbackError;
import tasks.Responder;

@RunWith(RobolectricTestRunner.class)
public class ProtoWireUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One ASCII character, two non-ASCII characters and a surrogate pair, so the UTF-8 form mixes
     * byte lengths of one to four; its 10 bytes keep the length prefix to one byte.
     */
    private static final String TEXT = "h\u00e9\u4e2d\uD83D\uDE00";

    private static byte[] message() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt32(1, 300);
        out.writeString(2, TEXT);
        out.writeByteArray(3, new byte[] {9, 8});
        out.writeFixed64(4, -2L);
        out.writeFixed32(5, 255);
        // Field 6 is written by hand as a packed varint list: its tag, a length of 4, then 1, 2
        // and 300, where 300 takes two bytes (1 + 1 + 2 = 4).
        out.writeUInt32NoTag(6 << 3 | 2);
        out.writeUInt32NoTag(4);
        out.writeUInt32NoTag(1);
        out.writeUInt32NoTag(2);
        out.writeUInt32NoTag(300);
        out.writeInt64(7, -1L);
        // Field 8 is a group: a start tag with wire type 3, the inner field 1 = 7, then an end tag
        // with wire type 4.
        out.writeTag(8, 3);
        out.writeInt32(1, 7);
        out.writeTag(8, 4);
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void decodesWhatProtobufJavaliteWrote() throws Exception {
        byte[] data = message();
        x_2 state = new x_2();
        x1_2 schema = new x1_2();
        // The returned position must equal the array length, meaning every byte was consumed.
        assertEquals(data.length, ProtoWireUtils.readMessage(schema, data, 0, data.length, 0, state));
        s2_2 fields = (s2_2) state.c;
        // There are eight fields, with the group counting as one entry whose inner fields sit in a
        // nested s2_2.
        assertEquals(8, fields.tags.size());
        // Indexes follow field order; varints come back as Long and fixed32 as Integer, and index
        // 5, the packed field, is not checked here.
        assertEquals(300L, fields.values.get(0));
        assertArrayEquals(new byte[] {9, 8}, ((c0) fields.values.get(2)).bytes.toByteArray());
        assertEquals(-2L, fields.values.get(3));
        assertEquals(255, fields.values.get(4));
        assertEquals(-1L, fields.values.get(6));
        s2_2 group = (s2_2) fields.values.get(7);
        assertEquals(8 << 3 | 3, (int) fields.tags.get(7));
        assertEquals(7L, group.values.get(0));

        int lengthAt = 4; // after field 1 (tag, 300 in 2 bytes) and field 2's tag
        // The returned position lies past the length byte and the string bytes: 4 + 1 + 10 = 15.
        assertEquals(lengthAt + 1 + ((c0) fields.values.get(1)).h(), ProtoWireUtils.readStringUtf8(data, lengthAt, state));
        assertEquals(TEXT, state.c);
        ProtoWireUtils.readString(data, lengthAt, state);
        assertEquals(TEXT, state.c);

        // packedAt is the index just after the tag, which holds the length byte; no earlier byte
        // of this message equals the tag value.
        int packedAt = indexOf(data, (byte) (6 << 3 | 2)) + 1;
        t0_2 ints = t0_2.d.c(0);
        ProtoWireUtils.readPackedInt32s(data, packedAt, ints, state);
        assertEquals(java.util.Arrays.asList(1, 2, 300), ints);
    }

    private static int indexOf(byte[] data, byte value) {
        for (int i = 0; ; i++) {
            if (data[i] == value) {
                return i;
            }
        }
    }

    @Test
    public void rejectsMalformedInput() {
        x_2 state = new x_2();
        // 0xC3 needs a continuation byte, but 0x28 is not one.
        assertThrows(c1.class, () -> ProtoWireUtils.readStringUtf8(new byte[] {2, (byte) 0xC3, 0x28}, 0, state));
        // These three bytes would encode a UTF-16 surrogate, which UTF-8 does not allow.
        assertThrows(c1.class, () -> ProtoWireUtils.readStringUtf8(new byte[] {3, (byte) 0xED, (byte) 0xA0, (byte) 0x80}, 0, state));
        // A length of 5 with only two bytes left would run past the array.
        assertThrows(c1.class, () -> ProtoWireUtils.readBytes(new byte[] {5, 1, 2}, 0, state));
        // The varint reads as 0xFFFFFFFF, which is an int length of -1.
        assertThrows(c1.class, () -> ProtoWireUtils.readBytes(new byte[] {-1, -1, -1, -1, 15}, 0, state));
        assertThrows(c1.class, () -> ProtoWireUtils.skipField(0, new byte[] {0}, 0, 1, s2_2.b(), state));
        // A start-group for field 1 whose input ends after one inner field, with no end-group tag.
        assertThrows(c1.class, () -> ProtoWireUtils.skipField(1 << 3 | 3, new byte[] {8, 1}, 0, 2, s2_2.b(), state));
    }

    @Test
    public void gdtAdapterLoadsThroughThePluginOnlyWhenTheSlotAsksForIt() {
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet();
        List<Object> pluginCalls = new ArrayList<>();
        int[] originLoads = {0};
        AdnAdapterBridgeWrapper adapter = new AdnAdapterBridgeWrapper("bridge");
        // With no load_type in the slot, the origin loader runs and the plugin is not called.
        ProtoWireUtils.loadGdtAdapter(context, slot, pluginCalls::add, adapter, () -> originLoads[0]++);
        assertEquals(1, originLoads[0]);

        slot.extraObject.put("load_type", "load_plugin_gdt_adapter_v2");
        slot.extraObject.put("load_can_log", "yes");
        // Asking for the plugin adapter sends one parameter array to it and leaves the origin
        // count at 1.
        ProtoWireUtils.loadGdtAdapter(context, slot, pluginCalls::add, adapter, () -> originLoads[0]++);
        assertEquals(1, originLoads[0]);
        SparseArray<?> params = (SparseArray<?>) pluginCalls.get(0);
        assertEquals(20000, params.get(-99999987));
        assertEquals("bridge", params.get(10010));
        assertEquals("gdt", params.get(10011));
        // Setting load_can_log to yes still leaves LogConfig.canLog false.
        assertFalse(LogConfig.canLog);

        // A null context falls back to the origin loader, even though the slot asks for the
        // plugin.
        ProtoWireUtils.loadGdtAdapter(null, slot, pluginCalls::add, adapter, () -> originLoads[0]++);
        assertEquals(2, originLoads[0]);
    }

    @Test
    public void dispatchStatusCompletesOrFailsTheTask() {
        Responder ok = new Responder();
        // Status code 0 completes the task with the given result; a non-zero code fails it with a
        // FallbackError that is not an ApiError.
        ProtoWireUtils.dispatchStatus(new Status(0, null, null), "done", ok);
        assertEquals("done", ok.task.getResult());
        Responder plain = new Responder();
        ProtoWireUtils.dispatchStatus(new Status(8, "internal", null), null, plain);
        assertTrue(plain.task.getException() instanceof FallbackError);
        assertFalse(plain.task.getException() instanceof ApiError);
    }
}
