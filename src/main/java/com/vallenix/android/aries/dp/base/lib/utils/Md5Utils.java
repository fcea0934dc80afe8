/*
 * Computes MD5 digests with one MessageDigest per thread, held in a ThreadLocal so concurrent
 * callers never share digest state. Strings are encoded as UTF-8 first. Results come back as raw
 * bytes, as hex text through HexUtils, or folded into a long built from the first eight bytes.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import com.zensazo.android.common.util.HexUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Utils {
    public static final ThreadLocal<MessageDigest> digestLocal = new ThreadLocal<MessageDigest>() {
        @Override
        public synchronized MessageDigest initialValue() {
            try {
                return MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, the failure is rethrown as an unchecked exception.
                throw new RuntimeException(e);
            }
        }
    };

    public static long hashToLong(String string) throws UnsupportedEncodingException {
        return bytesToLong(md5(string.getBytes("UTF-8")));
    }

    public static long bytesToLong(byte[] bytes) {
        long ret = 0;
        for (int i = 0; i < 8; i++) {
            // Big-endian: bytes[0] fills the top 8 bits and bytes[7] the lowest, so 01 02 ... 08
            // gives 0x0102030405060708. An array shorter than 8 bytes throws
            // ArrayIndexOutOfBoundsException.
            ret |= (bytes[i] & 0xFFL) << ((7 - i) * 8);
        }
        return ret;
    }

    public static byte[] md5(byte[] bytes) {
        return md5(bytes, 0, bytes.length);
    }

    public static byte[] md5(byte[] bytes, int offset, int count) {
        MessageDigest digest = digestLocal.get();
        digest.update(bytes, offset, count);
        // digest() also resets this thread's shared digest, so the next call starts from an empty
        // state.
        return digest.digest();
    }

    public static String md5Hex(String string) {
        try {
            return md5Hex(string.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String md5Hex(byte[] bytes) {
        return md5Hex(bytes, 0, bytes.length);
    }

    public static String md5Hex(byte[] bytes, int offset, int count) {
        return HexUtils.encodeHex(md5(bytes, offset, count));
    }
}
