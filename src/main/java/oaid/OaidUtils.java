/*
 * Turns an OAID into a fixed-length hex digest for matching.
 */
package oaid;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 归因匹配用的 oaid 转换：oaid 的 MD5（小写十六进制）
 */
public class OaidUtils {

    public static String convert(String oaid) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(oaid.getBytes(StandardCharsets.UTF_8));
            // The sign argument 1 keeps the digest positive, and %032x pads leading zero bytes, so
            // the result always has 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
