package com.reyun.solar.engine.identifier.clickId.baidu;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the APK Signing Block: it stands right before the ZIP Central Directory and is laid out as
 * size (uint64), length-prefixed ID-value pairs, the same size again and the magic
 * "APK Sig Block 42"; all numbers are little-endian.
 */
final class ApkUtil {
  private static final int EOCD_SIGNATURE = 0x06054b50;
  private static final int EOCD_MIN_SIZE = 22;
  // "APK Sig Block 42" read as two little-endian longs
  private static final long MAGIC_LO = 0x20676953204b5041L;
  private static final long MAGIC_HI = 0x3234206b636f6c42L;

  private ApkUtil() {
  }

  /**
   * The whole block, size fields and magic included, and its offset in the file.
   */
  static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel)
          throws IOException, SignatureNotFoundException {
    long centralDirOffset = findCentralDirOffset(channel);
    // 32 bytes is the smallest block: an 8-byte size, no pairs, the 8-byte size again and the
    // 16-byte magic.
    if (centralDirOffset < 32) {
      throw new SignatureNotFoundException("no room for an APK Signing Block before the central directory");
    }
    // The last 24 bytes hold the second size (8 bytes), then the two halves of the magic (16
    // bytes).
    ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
    if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
      throw new SignatureNotFoundException("no APK Signing Block before the central directory");
    }
    long sizeInFooter = footer.getLong(0);
    // The size counts everything but the leading size field, so it is at least 24. The cap keeps
    // size + 8 an int buffer length, and the block must fit before the central directory.
    if (sizeInFooter < 24 || sizeInFooter > Integer.MAX_VALUE - 8 || sizeInFooter + 8 > centralDirOffset) {
      throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
    }
    // Example: a size of 4096 with the central directory at 100000 puts the block at 100000 - 4096
    // - 8 = 95896.
    long blockOffset = centralDirOffset - sizeInFooter - 8;
    ByteBuffer block = read(channel, blockOffset, (int) (sizeInFooter + 8));
    // Both size fields must agree, or the magic did not end a real block.
    if (block.getLong(0) != sizeInFooter) {
      throw new SignatureNotFoundException("APK Signing Block sizes differ: " + block.getLong(0) + " and " + sizeInFooter);
    }
    return Pair.of(block, blockOffset);
  }

  /**
   * The ID-value pairs of a block found by findApkSigningBlock; each value is a slice of the block.
   */
  static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws SignatureNotFoundException {
    // The pairs lie between the leading size (8 bytes) and the trailing size plus magic (24
    // bytes).
    ByteBuffer pairs = slice(block, 8, block.capacity() - 24);
    Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
    for (int entry = 1; pairs.hasRemaining(); entry++) {
      if (pairs.remaining() < 8) {
        throw new SignatureNotFoundException("no room for the length of pair " + entry);
      }
      long length = pairs.getLong();
      // length covers the 4-byte id and the value, so below 4 it cannot hold the id. Above
      // remaining it would run past the pairs.
      if (length < 4 || length > pairs.remaining()) {
        throw new SignatureNotFoundException("length of pair " + entry + " out of range: " + length);
      }
      int id = pairs.getInt();
      // Example: a length of 12 leaves an 8-byte value after the id.
      int end = pairs.position() + (int) length - 4;
      // A later pair with the same id replaces the earlier value.
      values.put(id, slice(pairs, pairs.position(), end));
      pairs.position(end);
    }
    return values;
  }

  /**
   * Offset of the central directory, from the End of Central Directory record, which ends the file
   * after a comment of up to 65535 bytes.
   */
  private static long findCentralDirOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
    long size = channel.size();
    if (size < EOCD_MIN_SIZE) {
      throw new SignatureNotFoundException("too small for a ZIP file");
    }
    // The comment is at most 65535 bytes, and never longer than what the file holds past a minimal
    // record.
    int maxComment = (int) Math.min(0xffff, size - EOCD_MIN_SIZE);
    ByteBuffer tail = read(channel, size - EOCD_MIN_SIZE - maxComment, EOCD_MIN_SIZE + maxComment);
    // Scans from the shortest comment up. A record counts only if its comment-length field equals
    // the bytes after it, so a signature inside a comment is not taken.
    for (int comment = 0; comment <= maxComment; comment++) {
      int record = maxComment - comment;
      if (tail.getInt(record) == EOCD_SIGNATURE && (tail.getShort(record + 20) & 0xffff) == comment) {
        // The central directory offset sits 16 bytes into the record and is read as unsigned
        // 32-bit.
        return tail.getInt(record + 16) & 0xffffffffL;
      }
    }
    throw new SignatureNotFoundException("no ZIP End of Central Directory record");
  }

  private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    while (buffer.hasRemaining()) {
      // A read may fill only part of the buffer, so the loop goes on from the next position. A
      // result of -1 means the file ended first.
      if (channel.read(buffer, offset + buffer.position()) < 0) {
        throw new EOFException("file ends before offset " + (offset + size));
      }
    }
    buffer.flip();
    return buffer;
  }

  private static ByteBuffer slice(ByteBuffer buffer, int start, int end) {
    // Works on a duplicate, so the source's position and limit are left unchanged.
    ByteBuffer copy = buffer.duplicate();
    copy.position(0);
    // The limit is set before the start, so start may lie past the source's old limit.
    copy.limit(end);
    copy.position(start);
    // slice() resets the byte order to big-endian, so little-endian is set again.
    return copy.slice().order(ByteOrder.LITTLE_ENDIAN);
  }
}
