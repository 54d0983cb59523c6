package app.scan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0;

import org.junit.Test;

public class ScanDataTest {
    @Test
    public void eachMessageBuildsThroughItsBuilderAndReadsBack() {
        Position position = (Position) Position.newBuilder().build();
        Position.setX(3, position);
        Position.setY(-4, position);
        assertEquals(3, position.getX());
        assertEquals(-4, position.getY());

        Class<?>[] kinds = {Coordinates.class, LabelText.class, TitledText.class, ScanRecord.class,
                ScanSettings.class, BarcodeLog.class, ContactDetail.class, ContactInfo.class,
                Bounds.class, Frame.class, Corners.class, LogEntry.class};
        for (int code = 0; code < kinds.length; code++) {
            assertEquals(kinds[code], new MessageFactory(code).build().getClass());
        }
        assertEquals(0.0, ((Coordinates) new MessageFactory(0).build()).getY(), 0);
        assertEquals("", ((LabelText) new MessageFactory(1).build()).getText());
        assertEquals("", ((TitledText) new MessageFactory(2).build()).getTitle());
        ScanRecord record = (ScanRecord) new MessageFactory(3).build();
        assertEquals(1, record.getKind());
        assertEquals("", record.getCode());
        assertEquals(0, ((ScanSettings) new MessageFactory(4).build()).getValuesList().size());
        ContactInfo contact = (ContactInfo) new MessageFactory(7).build();
        assertSame(ContactDetail.getInstance(), contact.getPrimary());
        assertEquals("", contact.getEmail());

        ScanResponse response = (ScanResponse) new MessageWrapper(new ScanResponse()).build();
        assertEquals("", response.getSessionId());
        assertEquals(0, response.getItemsCount());
        assertEquals(1, response.getStatus());
        assertEquals(1, response.getEncoding());
        assertFalse(response.hasContactInfo());
        assertSame(s.p(), response.getMetadata());
        assertSame(Bounds.getInstance(), response.getBounds());
        assertSame(ScanRecord.getInstance(), response.getRecord());
        assertSame(c0.b, response.getPayload());
    }

    @Test
    public void enumVerifiersAcceptKnownNumbersOnly() {
        assertAccepts(ModeVerifier.INSTANCE, 3);
        assertAccepts(StatusVerifier.INSTANCE, 4);
        assertAccepts(TypeVerifier.INSTANCE, 4);
        assertAccepts(FormatVerifier.INSTANCE, 3);
    }

    private static void assertAccepts(v0 verifier, int known) {
        for (int number = 0; number < known; number++) {
            assertTrue(verifier.a(number));
        }
        assertFalse(verifier.a(known));
        assertFalse(verifier.a(-1));
    }
}
