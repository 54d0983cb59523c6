/*
 * Builds a minimal zip in memory and splices an APK Signing Block holding one ID-value pair in
 * just before the central directory. It then checks that PayloadReader finds the value by its ID
 * and returns null for another ID or for the zip without a block. apk writes the block in
 * little-endian order, as the signing block format and the zip end-of-central-directory record
 * both require.
 */
package com.reyun.solar.engine.identifier.clickId.baidu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayloadReaderTest {
    /**
     * The ID the value is stored under; a lookup with a different ID must miss.
     */
    private static final int CHANNEL_ID = 0x71777777;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One entry and no archive comment, so the end-of-central-directory record is exactly the last
     * 22 bytes, which apk relies on.
     */
    private static byte[] zip() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("dex".getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** The zip with an APK Signing Block holding one ID-value pair before its central directory. */
    private static byte[] apk(byte[] zip, int id, byte[] value) {
        // The end record starts 22 bytes from the end, and its field at offset 16 holds where the
        // central directory begins.
        int eocd = zip.length - 22;
        ByteBuffer in = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        int centralDir = in.getInt(eocd + 16);
        // The size field counts everything after itself: the 8-byte pair length, the 4-byte ID,
        // the value, the repeated 8-byte size and the 16-byte magic; for a 22-byte value that is
        // 8+4+22+8+16 = 58, and the allocation adds 8 for the leading size field, giving 66.
        long size = 8 + 4 + value.length + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(4 + value.length).putInt(id).put(value).putLong(size)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer out = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // Copies the entries up to the central directory, then the block, then the central
        // directory and end record unchanged.
        out.put(zip, 0, centralDir).put(block.array()).put(zip, centralDir, zip.length - centralDir);
        // The central directory now sits block-length bytes later, so the offset field in the
        // moved end record (eocd + block length + 16) is rewritten; otherwise a reader would look
        // for the directory, and the block before it, in the wrong place.
        out.putInt(eocd + block.capacity() + 16, centralDir + block.capacity());
        return out.array();
    }

    @Test
    public void readsIdValueOfSigningBlockAndNullWithoutOne() throws Exception {
        byte[] zip = zip();
        File apk = folder.newFile("app.apk");
        Files.write(apk.toPath(), apk(zip, CHANNEL_ID, "{\"channel\":\"baidu_12\"}".getBytes(StandardCharsets.UTF_8)));
        File plain = folder.newFile("plain.apk");
        Files.write(plain.toPath(), zip);

        assertEquals("{\"channel\":\"baidu_12\"}", PayloadReader.getString(apk, CHANNEL_ID));
        assertArrayEquals("{\"channel\":\"baidu_12\"}".getBytes(StandardCharsets.UTF_8), PayloadReader.get(apk, CHANNEL_ID));
        // An absent ID in a signed file and any ID in the plain zip both give null.
        assertNull(PayloadReader.get(apk, 0x1234));
        assertNull(PayloadReader.getString(plain, CHANNEL_ID));
    }
}
