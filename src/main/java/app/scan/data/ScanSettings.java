/*
 * Defines a settings message with a count, a label, a list of values and a payload, and parses it
 * from bytes. parseFrom creates a fresh instance through n and passes it, together with the bytes
 * and a context holding the extension registry, to the schema that c2_2.c returns for the class.
 * It then checks the result with s0.k. Parse failures are turned into c1 and rethrown through
 * sneakyThrow without being declared.
 */
package app.scan.data;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0;

import java.io.IOException;

public final class ScanSettings extends s0 implements v1_2 {
    private static final ScanSettings DEFAULT_INSTANCE = new ScanSettings();
    private int bitField0;
    private int count;
    private String label;
    private z0 values;
    private byte memoizedIsInitialized = 2;
    private c0 payload;

    static {
        s0.i(ScanSettings.class, DEFAULT_INSTANCE);
    }

    public ScanSettings() {
        this.values = d2_2.d;
        this.label = "";
        this.payload = c0.b;
    }

    public static ScanSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ScanSettings parseFrom(byte[] data, h0 extensionRegistry) {
        try {
            int length = data.length;
            // After the offset, n(4, null) reaches case 3, so this is a new ScanSettings and never
            // the shared default instance.
            s0 message = (s0) DEFAULT_INSTANCE.n(4, null);
            try {
                j2_2 schema = c2_2.c.b(message.getClass());
                x_2 context = new x_2();
                // Calling getClass makes a null registry throw NullPointerException before parsing
                // starts, and the outer catch passes that exception on unchanged.
                extensionRegistry.getClass();
                context.d = extensionRegistry;
                schema.g(message, data, 0, length, context);
                schema.a(message);
            } catch (c1 e) {
                throw e;
            } catch (r2_2 e) {
                throw new c1(e.getMessage());
            } catch (IOException e) {
                // When an IOException's cause is already a c1, that cause is rethrown so the
                // caller sees the original; any other IOException is wrapped in a new c1 that
                // keeps it as the cause.
                if (e.getCause() instanceof c1) {
                    throw (c1) e.getCause();
                }
                throw new c1(e.getMessage(), e);
            } catch (IndexOutOfBoundsException e) {
                // An index out of range during parsing surfaces as the c1 from c1.d() rather than
                // as an index exception.
                throw c1.d();
            }
            // A message that fails s0.k is rejected with a c1 carrying the message of a fresh
            // r2_2, the same way a thrown r2_2 is handled above.
            if (!s0.k(message, true)) {
                Throwable uninitialized = new r2_2();
                throw new c1(uninitialized.getMessage());
            }
            return (ScanSettings) message;
        } catch (Throwable undeclared) {
            // Catches everything, including the c1 instances thrown above, and rethrows the same
            // object.
            throw sneakyThrow(undeclared);
        }
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0
    public final Object n(int method, s0 other) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", ScanResponse.class, "", ModeVerifier.INSTANCE, "", ""};
                return new e2_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScanSettings();
            case 4:
                return new MessageFactory(4);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (other == null ? 0 : 1);
                return null;
        }
    }

    public final z0 getValuesList() {
        return this.values;
    }

    // Rethrows checked parse exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
