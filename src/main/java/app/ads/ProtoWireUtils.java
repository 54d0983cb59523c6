/*
 * Collects static helpers, most of them a low-level protobuf wire-format reader over a byte array.
 * Each reader takes the array and a start offset and returns the offset just past what it
 * consumed. It leaves the decoded value in the shared x_2 state: 32-bit values in b, 64-bit values
 * in a, and strings and messages in c, so callers must read the state before the next call
 * overwrites it. The repeated-field and group readers build on readVarint32 and on each other, in
 * some cases recursively. The other helpers hash bytes to hex, choose how an adapter is loaded,
 * follow backend redirects, route a Status to a responder, mix an int and lazily cache a shared
 * logger.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import adapter.LoaderCallback;
import backend.BackendRequest;
import backend.BackendResponse;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c3;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibUtils;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0;
import errors.ApiError;
import errors.FallbackError;
import logging.Logger;
import mediation.tasks.DialogCallback;
import tasks.Responder;

import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.function.Function;

public abstract class ProtoWireUtils {
    /**
     * Shared logger cache, null until getCommonLogger first creates it under the class lock.
     */
    public static LoggerCache instanceCache = null;

    /**
     * Returns the MD5 digest of input as lowercase hex, two characters per byte, so the 16-byte
     * digest yields 32 characters.
     */
    public static String md5Hex(byte[] input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(input);
            byte[] output = digest.digest();
            StringBuilder builder = new StringBuilder();
            try {
                for (byte b : output) {
                    // Masking with 0xFF turns a signed byte into 0..255: -1 gives "ff", while 10
                    // gives "a", which the check below pads to "0a".
                    String hexBuilder = Integer.toHexString(b & 0xFF);
                    if (hexBuilder.length() == 1) {
                        builder.append("0");
                    }
                    builder.append(hexBuilder).append("");
                }
            } catch (Exception ignored) {

            }
            return builder.toString();

        } catch (NoSuchAlgorithmException e) {
            // Wraps the checked exception so callers need not declare it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Chooses between a plugin load and the callback's origin loader using the slot's extra map.
     * The plugin path runs only when "load_type" equals "load_plugin_gdt_adapter_v2" and both
     * plugin and context are non-null; otherwise useOriginLoader runs. Every call also resets the
     * global LogConfig.canLog flag.
     */
    public static void loadGdtAdapter(Context context, MediationAdSlotValueSet slotValueSet,
                                      Function plugin,
                                      AdnAdapterBaseFunction adapterBaseFunction, LoaderCallback loaderCallback) {
        boolean loadPlugin = false;
        boolean pluginLoadSuccess = false;

        String type = "";
        if (slotValueSet != null && slotValueSet.getExtraObject() != null) {
            // A missing key leaves type null, and TextUtils.equals then returns false against the
            // literal.
            type = (String) slotValueSet.getExtraObject().get("load_type");
        }
        // 判断是否使用插件方式加载代码
        if (TextUtils.equals(type, "load_plugin_gdt_adapter_v2")
                && plugin != null) {
            loadPlugin = true;
        }
        Object canLog = Boolean.FALSE;
        if (slotValueSet != null && slotValueSet.getExtraObject() != null) {
            canLog = slotValueSet.getExtraObject().get("load_can_log");
        }
        // Any value that is not a Boolean, including null or an absent extra map, sets the global
        // flag to false.
        LogConfig.canLog = canLog instanceof Boolean && (Boolean) canLog;
        if (loadPlugin) {
            if (context != null && plugin != null) {
                SparseArray<Object> params = new SparseArray<>();
                params.put(-99999987, 20000);
                params.put(-99999985, null);
                // 适配器
                Object first = adapterBaseFunction;
                // A wrapper is unwrapped so the plugin receives the underlying bridge rather than
                // the wrapper.
                if (first instanceof AdnAdapterBridgeWrapper) {
                    first = ((AdnAdapterBridgeWrapper) first).getBridge();
                }
                params.put(10010, first);
                // 平台id
                params.put(10011, "gdt");
                // 上下文
                params.put(10000, context);
                // The plugin's return value is ignored, and reaching the next line counts as
                // success; an exception from apply propagates without falling back.
                plugin.apply(params);
                pluginLoadSuccess = true;
            }
        }

        // Covers both the non-plugin case and a plugin request skipped because context or plugin
        // was null.
        if (!loadPlugin || !pluginLoadSuccess) {
            loaderCallback.useOriginLoader();
        }
    }

    /**
     * Sends request through callback and, while responses carry a redirectUrl, resends to that URL
     * with the same requestContext and apiKey. Trace: redirects on requests one to four drop the
     * counter from 5 to 4, 3, 2 and 1. After the fifth request it reaches 0 and the loop stops,
     * returning that response even if it still names a redirect.
     */
    public static BackendResponse followRedirects(BackendRequest request, DialogCallback callback) {
        BackendRequest nextRequest = request;
        // Sends at most five requests, following redirects in between.
        BackendResponse response;
        int redirectCount = 5;
        do {
            response = (BackendResponse) callback.apply(nextRequest);
            URL nextUrl = response.redirectUrl;
            if (nextUrl != null) {
                Logger.debug("CctTransportBackend", "Following redirect to: %s", nextUrl);
                nextRequest = new BackendRequest(nextUrl, nextRequest.requestContext, nextRequest.apiKey);
            } else {
                nextRequest = null;
            }
        } while (nextRequest != null && --redirectCount >= 1);
        return response;
    }

    /**
     * Calls responder.task.onSuccess with obj when status.b is zero or negative. Otherwise it
     * fails the responder with ApiError when status.d is set, or with FallbackError when it is
     * null.
     */
    public static void dispatchStatus(Status status, Object obj, Responder responder) {
        if (status.b <= 0) {
            responder.task.onSuccess(obj);
            return;
        }

        Exception exception = status.d != null ? new ApiError(status) : new FallbackError(status);
        responder.onFailure(exception);
    }

    /**
     * Multiplies, rotates left by 15 bits and multiplies again, with int overflow wrapping
     * silently; 0 maps to 0.
     */
    public static int scramble(int i) {
        int mixed = i * (-862048943);
        int rotated = Integer.rotateLeft(mixed, 15);
        int result = rotated * 461845907;
        return result;
    }

    /**
     * Reads a varint length and then that many bytes, which go into state.c. For data {3, 'a',
     * 'b', 'c'} at position 0 the length is 3 and the method returns 4.
     */
    public static int readBytes(byte[] data, int position, x_2 state) throws c1 {
        position = readVarint32(data, position, state);
        final int length = state.b;
        if (length < 0) {
            throw c1.b();
        }
        // Comparing against the remaining byte count avoids the int overflow that position +
        // length could produce.
        if (length > data.length - position) {
            throw c1.d();
        }
        // A zero length stores c0.b and consumes no further bytes.
        if (length == 0) {
            state.c = c0.b;
            return position;
        }
        state.c = c0.t(data, position, length);
        return position + length;
    }

    /**
     * Returns the logger cached under the key ("common", true, 1), creating the shared LoggerCache
     * on first use.
     */
    public static synchronized FirelogLogger getCommonLogger() {
        // Both required properties are always set here, so the error path below is never taken.
        byte setFlags = (byte) ((byte) 1 | 2);
        if (setFlags == 3) {
            LogKey key = new LogKey("common", true, 1);
            FirelogLogger create;
            // The method is static synchronized, so it already holds this same class monitor, and
            // this block re-enters it.
            synchronized (ProtoWireUtils.class) {
                if (instanceCache == null) {
                    instanceCache = new LoggerCache(0);
                }
                create = (FirelogLogger) instanceCache.get(key);
            }
            return create;
        }
        StringBuilder missing = new StringBuilder();
        if ((setFlags & 1) == 0) {
            missing.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
            missing.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
    }

    /**
     * Obtains a message from schema.b() and fills it via parseMessage, passing protoTag as the
     * end-group tag. It then calls schema.a on the message, stores it in state.c and returns the
     * offset after it.
     */
    public static int readMessage(j2_2 schema,
                                  byte[] data,
                                  int position,
                                  int limit,
                                  int protoTag,
                                  x_2 state) {
        Object message = schema.b();
        int endPosition = parseMessage(message, schema, data, position, limit, protoTag, state);
        schema.a(message);
        state.c = message;
        return endPosition;
    }

    /**
     * Follows the same flow as readMessage, but the message is length-prefixed and endGroup is the
     * byte limit it must fit within.
     */
    public static int readNestedMessage(j2_2 schema, byte[] data, int position, int endGroup, x_2 state)
            throws c1 {
        Object message = schema.b();
        int endPosition = readLengthDelimitedMessage(message, schema, data, position, endGroup, state);
        schema.a(message);
        state.c = message;
        return endPosition;
    }

    /**
     * Reads one length-prefixed message at position, whose tag the caller has already consumed,
     * and keeps adding messages while the next tag equals protoTag. On a different tag it returns
     * the offset before that tag, so the caller reads that tag again as the next field.
     */
    public static int readRepeatedMessage(
            @SuppressWarnings("rawtypes") j2_2 schema,
            int protoTag,
            byte[] data,
            int position,
            int endGroup,
            z0 target,
            x_2 state)
            throws c1 {
        int oldPosition = readNestedMessage(schema, data, position, endGroup, state);
        target.add(state.c);
        while (oldPosition < endGroup) {
            int nextPosition = readVarint32(data, oldPosition, state);
            // state.b now holds the peeked tag; nextPosition, which lies past it, is used only
            // when the tag matches.
            if (protoTag != state.b) {
                break;
            }
            oldPosition = readNestedMessage(schema, data, nextPosition, endGroup, state);
            target.add(state.c);
        }
        return oldPosition;
    }

    /**
     * Reads a packed field: a varint byte count, then varints until that many bytes are used,
     * appending each to target, which must be a t0_2. Trace: bytes 03 01 96 01 give a count of 3
     * and an end offset of 4, then the values 1 and 150.
     */
    public static int readPackedInt32s(byte[] data, int position, z0 target, x_2 state)
            throws c1 {
        t0_2 output = (t0_2) target;
        position = readVarint32(data, position, state);
        final int endGroup = position + state.b;
        while (position < endGroup) {
            position = readVarint32(data, position, state);
            output.g(state.b);
        }
        // A varint that runs past the declared count leaves position beyond endGroup, and that is
        // rejected.
        if (position != endGroup) {
            throw c1.d();
        }
        return position;
    }

    /**
     * Decodes a length-prefixed string with the a1_2.a charset; a size running past the array
     * makes the String constructor throw IndexOutOfBoundsException.
     */
    public static int readString(byte[] data, int position, x_2 state) throws c1 {
        position = readVarint32(data, position, state);
        final int size = state.b;
        if (size < 0) {
            throw c1.b();
        } else if (size == 0) {
            state.c = "";
            return position;
        } else {
            state.c = new String(data, position, size, a1_2.a);
            return position + size;
        }
    }

    /**
     * Decodes a length-prefixed UTF-8 string by hand, throwing on malformed or truncated
     * sequences, and stores the result in state.c.
     */
    public static int readStringUtf8(byte[] data, int position, x_2 state) throws c1 {
        position = readVarint32(data, position, state);
        final int size = state.b;
        if (size < 0) {
            throw c1.b();
        } else if (size == 0) {
            state.c = "";
            return position;
        }
        int bufferLength = data.length;
        c_2 processor = c3.a;
        // ORing the three values gives a negative result if any of them is negative. For a buffer
        // of 10, position 8 and size 5, 10 - 8 - 5 = -3 triggers the exception.
        boolean hasInvalid = (position | size | bufferLength - position - size) < 0;
        if (hasInvalid) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("buffer length=%d, index=%d, size=%d", bufferLength, position, size));
        }
        int offset = position;
        int offsetLimit = position + size;
        // Each UTF-8 byte yields at most one UTF-16 char, so size chars always suffice.
        char[] resultArr = new char[size];
        int resultPos = 0;

        // Fast path for a leading run of ASCII bytes.
        while (offset < offsetLimit) {
            byte firstByte = data[offset];
            if (firstByte < 0) {
                break;
            }
            offset++;
            resultArr[resultPos] = (char) firstByte;
            resultPos++;
        }

        // After the first non-ASCII byte, each pass decodes one sequence, and an ASCII byte starts
        // another tight ASCII run.
        while (offset < offsetLimit) {
            int nextChar = offset + 1;
            byte nextChar1 = data[offset];
            if (nextChar1 >= 0) {
                resultArr[resultPos] = (char) nextChar1;
                resultPos++;
                offset = nextChar;
                while (offset < offsetLimit) {
                    byte nextChar2 = data[offset];
                    if (nextChar2 < 0) {
                        break;
                    }
                    offset++;
                    resultArr[resultPos] = (char) nextChar2;
                    resultPos++;
                }
                continue;
            }
            // Signed bytes below -32 are 0x80..0xDF. Continuation-only bytes 0x80..0xBF and the
            // overlong leads 0xC0 and 0xC1 also land here and fail the -62 check.
            if (nextChar1 < -32) {
                // Two-byte sequence.
                if (nextChar >= offsetLimit) {
                    throw c1.a();
                }
                offset += 2;
                byte nextChar2 = data[nextChar];
                if (nextChar1 < -62 || AdLibUtils.isNotTrailingByte(nextChar2)) {
                    throw c1.a();
                }
                // Example: C3 A9 gives 0x29 | 3 << 6 = 233, which is U+00E9.
                resultArr[resultPos] = (char) (nextChar2 & 0x3f | (nextChar1 & 0x1f) << 6);
                resultPos++;
                continue;
            }
            // Lead bytes -32..-17 (0xE0..0xEF) start three-byte sequences, since lower values were
            // handled above.
            if (nextChar1 < -16) {
                // Three-byte sequence.
                if (nextChar >= offsetLimit - 1) {
                    throw c1.a();
                }
                byte nextChar2 = data[nextChar];
                byte nextChar3 = data[offset + 2];
                offset += 3;
                // Besides checking the continuation bytes, this rejects E0 followed by a byte
                // below A0, which is overlong, and ED followed by A0 or above, which encodes a
                // surrogate.
                if (AdLibUtils.isNotTrailingByte(nextChar2)
                        || (nextChar1 == -32 && nextChar2 < -96)
                        || (nextChar1 == -19 && nextChar2 >= -96)
                        || AdLibUtils.isNotTrailingByte(nextChar3)) {
                    throw c1.a();
                }
                // Example: E2 82 AC gives 2 << 6 | 2 << 12 | 44 = 8364, which is U+20AC.
                resultArr[resultPos] = (char) ((nextChar2 & 0x3f) << 6 | (nextChar1 & 0xf) << 12 | nextChar3 & 0x3f);
                resultPos++;
                continue;
            }
            // Four-byte sequence, written as a surrogate pair.
            if (nextChar >= offsetLimit - 2) {
                throw c1.a();
            }
            byte nextChar2 = data[nextChar];
            byte nextChar3 = data[offset + 2];
            byte nextChar4 = data[offset + 3];
            offset += 4;
            // The shift test accepts only lead and second-byte pairs that give code points
            // U+10000..U+10FFFF, rejecting overlong forms and leads above F4.
            if (AdLibUtils.isNotTrailingByte(nextChar2)
                    || nextChar2 + 112 + (nextChar1 << 28) >> 30 != 0
                    || AdLibUtils.isNotTrailingByte(nextChar3)
                    || AdLibUtils.isNotTrailingByte(nextChar4)) {
                throw c1.a();
            }
            int codePoint = (nextChar2 & 0x3f) << 12 | (nextChar1 & 7) << 18 | (nextChar3 & 0x3f) << 6 | nextChar4 & 0x3f;
            // Example: F0 9F 98 80 gives code point 0x1F600, so the high char is 0x7D + 55232 =
            // 0xD83D and the low char is 0x200 + 56320 = 0xDE00.
            resultArr[resultPos] = (char) ((codePoint >>> 10) + 55232);
            resultArr[resultPos + 1] = (char) ((codePoint & 0x3ff) + 56320);
            resultPos += 2;
        }
        state.c = new String(resultArr, 0, resultPos);
        // The returned offsetLimit equals position + size, because every branch advances by
        // exactly its sequence length and truncation throws.
        return offsetLimit;
    }

    /**
     * Copies one unknown field into unknownFields and returns the offset after it. The key is the
     * full tag in startPos, with the field number above the low three wire-type bits. Wire types
     * 0, 1, 2, 3 and 5 are handled, and any other throws.
     */
    public static int skipField(int startPos, byte[] data, int position, int endGroup,
                                s2_2 unknownFields, x_2 state)
            throws c1 {

        // A field number of zero is rejected before the wire type is examined.
        int fieldType = startPos >>> 3;
        if (fieldType == 0) {
            throw new c1("Protocol message contained an invalid tag (zero).");
        }
        switch (startPos & 7) {
            case 0:
                position = readVarint64(data, position, state);
                unknownFields.c(startPos, state.a);
                return position;
            case 1:
                unknownFields.c(startPos, readFixed64(data, position));
                return position + 8;
            case 2:
                position = readVarint32(data, position, state);
                int fieldLength = state.b;
                if (fieldLength < 0) {
                    throw c1.b();
                }
                if (fieldLength > data.length - position) {
                    throw c1.d();
                }
                if (fieldLength == 0) {
                    unknownFields.c(startPos, c0.b);
                } else {
                    unknownFields.c(startPos, c0.t(data, position, fieldLength));
                }
                return position + fieldLength;
            case 3:
                // For start-group tag 19 (field 2, type 3), the matching end tag is 2 << 3 | 4 =
                // 20.
                int endTag = startPos >>> 3 << 3 | 4;
                s2_2 child = s2_2.b();
                int oldPosition;
                int tag = 0;
                do {
                    if (position >= endGroup) {
                        break;
                    }
                    oldPosition = readVarint32(data, position, state);
                    tag = state.b;
                    if (tag == endTag) {
                        position = oldPosition;
                        break;
                    }
                    // Nested fields, including nested groups, go into a fresh child container,
                    // which is recorded under startPos once the group closes.
                    position = skipField(tag, data, oldPosition, endGroup, child, state);
                } while (true);
                // Running out of input before the end tag leaves tag unequal to endTag, and
                // overshooting leaves position beyond endGroup.
                if (position > endGroup || tag != endTag) {
                    throw c1.c();
                }
                unknownFields.c(startPos, child);
                return position;
            case 5:
                unknownFields.c(startPos, readFixed32(data, position));
                return position + 4;
            default:
                throw new c1("Protocol message contained an invalid tag (zero).");
        }

    }

    /**
     * Walks fields the same way as skipField but records nothing, computing only the offset after
     * the field.
     */
    public static int skipFieldSize(int startPos, byte[] data, int position, int endGroup, x_2 state)
            throws c1 {
        int fieldType = startPos >>> 3;
        if (fieldType == 0) {
            throw new c1("Protocol message contained an invalid tag (zero).");
        }
        switch (startPos & 7) {
            case 0:
                return readVarint64(data, position, state);
            case 1:
                return position + 8;
            case 2:
                position = readVarint32(data, position, state);
                int fieldLength = state.b;
                return position + fieldLength;
            case 3:
                int endTag = startPos >>> 3 << 3 | 4;
                int oldPosition;
                int tag = 0;
                do {
                    if (position >= endGroup) {
                        break;
                    }
                    oldPosition = readVarint32(data, position, state);
                    tag = state.b;
                    if (tag == endTag) {
                        position = oldPosition;
                        break;
                    }
                    position = skipFieldSize(tag, data, oldPosition, endGroup, state);
                } while (true);
                if (position > endGroup || tag != endTag) {
                    throw c1.c();
                }
                return position;
            case 5:
                return position + 4;
            default:
                throw new c1("Protocol message contained an invalid tag (zero).");
        }

    }

    /**
     * Reads a base-128 varint into state.b: a first byte of 0..127 is the whole value, and
     * anything else continues in readVarint32Slow.
     */
    public static int readVarint32(byte[] data, int offset, x_2 state) {
        int value = data[offset];
        offset++;
        if (value >= 0) {
            state.b = value;
            return offset;
        }
        return readVarint32Slow(value, data, offset, state);
    }

    /**
     * Takes the already-read first byte and adds seven bits per further byte, least significant
     * group first, until a byte has its top bit clear. Example: 96 01 gives 0x16 | 1 << 7 = 150.
     */
    public static int readVarint32Slow(int oldResult, byte[] data, int position, x_2 state) {
        int result = oldResult & 127;
        byte next = data[position];
        position++;
        if (next >= 0) {
            state.b = result | next << 7;
            return position;
        }
        result |= (next & 127) << 7;
        next = data[position];
        position++;
        if (next >= 0) {
            state.b = result | next << 14;
            return position;
        }
        result |= (next & 127) << 14;
        next = data[position];
        position++;
        if (next >= 0) {
            state.b = result | next << 21;
            return position;
        }
        result |= (next & 127) << 21;
        next = data[position];
        position++;
        if (next >= 0) {
            state.b = result | next << 28;
            return position;
        }
        // Only the low four bits of a fifth byte fit into 32 bits, and the higher bits are shifted
        // out.
        result |= (next & 127) << 28;
        // Skip the remaining bytes of an over-long varint.
        while (data[position++] < 0) {
        }
        // Example: -1 encoded in ten bytes (nine FF then 01) ends with all 32 bits set, and the
        // loop above consumed bytes six to ten.
        state.b = result;
        return position;
    }

    /**
     * Reads a non-packed repeated varint field: the first value at position, whose tag is already
     * consumed, then further values while the next tag equals tag. Each value is appended to
     * target, which must be a t0_2, and the method returns the offset before the first different
     * tag.
     */
    public static int readRepeatedVarint(
            int tag, byte[] data, int position, int limit, z0 target, x_2 state) {
        t0_2 output = (t0_2) target;
        position = readVarint32(data, position, state);
        output.g(state.b);
        while (position < limit) {
            int nextPosition = readVarint32(data, position, state);
            if (tag != state.b) {
                break;
            }
            position = readVarint32(data, nextPosition, state);
            output.g(state.b);
        }
        return position;
    }

    /**
     * Reads a varint of up to 64 bits into state.a. Example: AC 02 gives 0x2C | 2 << 7 = 300 and
     * returns position + 2.
     */
    public static int readVarint64(byte[] data, int position, x_2 state) {
        long first = data[position];
        int next = position + 1;
        if (first >= 0L) {
            state.a = first;
            return next;
        }
        // position moves past the first two bytes at once because the second byte is always read
        // on this path.
        position += 2;
        byte b = data[next];
        long result = first & 0x7FL | (long) (b & 0x7F) << 7;
        int shift = 7;
        while (b < 0) {
            b = data[position];
            shift += 7;
            result |= (long) (b & 0x7F) << shift;
            position++;
        }
        state.a = result;
        return position;
    }

    /**
     * Reads little-endian, so bytes 78 56 34 12 give 0x12345678; masking with 0xFF stops negative
     * bytes from sign-extending.
     */
    public static int readFixed32(byte[] data, int position) {
        return (data[position] & 0xFF)
                | ((data[position + 1] & 0xFF) << 8)
                | ((data[position + 2] & 0xFF) << 16)
                | ((data[position + 3] & 0xFF) << 24);
    }

    /**
     * Delegates to the x1_2 schema's A method, so schema must be an x1_2 or the cast throws
     * ClassCastException; the message is then stored in state.c.
     */
    public static int parseMessage(Object message, j2_2 schema, byte[] data,
                                   int position, int limit, int endGroup, x_2 state) {
        int endPosition =
                ((x1_2) schema)
                        .A(
                                message, data, position, limit, endGroup, state);
        state.c = message;
        return endPosition;
    }

    /**
     * Reads the length prefix inline, as one byte when it is below 128 and otherwise via
     * readVarint32Slow. It checks that the bytes fit before limit, then has schema.g fill message
     * from that range.
     */
    public static int readLengthDelimitedMessage(
            Object message, j2_2 schema, byte[] data, int position, int limit, x_2 state)
            throws c1 {
        int length = data[position];
        int position2 = position + 1;
        if (length < 0) {
            position2 = readVarint32Slow(length, data, position2, state);
            length = state.b;
        }
        // A negative length from an over-long varint is rejected, and so is a length reaching past
        // limit.
        if (length < 0 || length > limit - position2) {
            throw c1.d();
        }
        int result = position2 + length;
        schema.g(message, data, position2, result, state);
        state.c = message;
        return result;
    }

    /**
     * Reads little-endian like readFixed32; the 0xFFL masks widen each byte to long so that shifts
     * up to 56 bits do not wrap.
     */
    public static long readFixed64(byte[] data, int position) {
        return (data[position] & 0xFFL)
                | ((data[position + 1] & 0xFFL) << 8)
                | ((data[position + 2] & 0xFFL) << 16)
                | ((data[position + 3] & 0xFFL) << 24)
                | ((data[position + 4] & 0xFFL) << 32)
                | ((data[position + 5] & 0xFFL) << 40)
                | ((data[position + 6] & 0xFFL) << 48)
                | ((data[position + 7] & 0xFFL) << 56);
    }
}
