/*
 * Reads one ID-keyed value out of an APK's signing block and returns it as bytes or as a UTF-8
 * string. Each public call opens the file, locates the signing block, indexes its ID-value entries
 * and copies out the requested one. Any IOException or SignatureNotFoundException is logged and
 * becomes a null result.
 */
package com.reyun.solar.engine.identifier.clickId.baidu;

import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

/**
 * PayloadReader，渠道字段
 */
public final class PayloadReader {
  private PayloadReader() {
  }

  /**
   * Returns null both when the block cannot be read and when the ID has no entry, so callers
   * cannot tell these cases apart.
   */
  public static byte[] get(File apk, int id) {
    Map<Integer, ByteBuffer> values = getAll(apk);
    if (values == null) {
      return null;
    }
    ByteBuffer value = values.get(id);
    return value != null ? getBytes(value) : null;
  }

  private static Map<Integer, ByteBuffer> getAll(File apk) {
    RandomAccessFile f = null;
    FileChannel channel = null;
    Map<Integer, ByteBuffer> values = null;
    try {
      f = new RandomAccessFile(apk, "r");
      channel = f.getChannel();
      ByteBuffer apkSigningBlock = ApkUtil.findApkSigningBlock(channel).getFirst();
      values = ApkUtil.findIdValues(apkSigningBlock);
    } catch (IOException e) {
      SolarEngineLogger.warn("PayloadReader 异常1",e.getMessage());
    } catch (SignatureNotFoundException e) {
      SolarEngineLogger.warn("PayloadReader 异常4",e.getMessage());
    } finally {
      // The channel and the file are closed separately, so a failure closing one still lets the
      // other close.
      if (channel != null) {
        try {
          channel.close();
        } catch (IOException e) {
          SolarEngineLogger.warn("PayloadReader 异常2",e.getMessage());
        }
      }
      if (f != null) {
        try {
          f.close();
        } catch (IOException e) {
          SolarEngineLogger.warn("PayloadReader 异常3",e.getMessage());
        }
      }
    }
    return values;
  }

  private static byte[] getBytes(ByteBuffer buffer) {
    // Copies position to limit of the backing array, shifted by arrayOffset, so a slice of a
    // larger array yields only its own bytes; e.g. offset 8, position 2, limit 6 copies
    // array[10..14).
    byte[] array = buffer.array();
    int arrayOffset = buffer.arrayOffset();
    return Arrays.copyOfRange(array, arrayOffset + buffer.position(),
            arrayOffset + buffer.limit());
  }

  public static String getString(File apk, int id) {
    byte[] bytes = get(apk, id);
    if (bytes == null) {
      return null;
    }
    return new String(bytes, StandardCharsets.UTF_8);
  }
}
