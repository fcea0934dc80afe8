/*
 * Converts bytes to lower-case hex, two characters per byte, and back again. An empty array gives
 * an empty string. Decoding also accepts upper case, because Character.digit does.
 */
package com.zensazo.android.common.util;

/**
 * Lower-case hex text to and from bytes.
 */
public final class HexUtils {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexUtils() {
    }

    public static String encodeHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking after the shift removes sign extension. For byte -1 (0xff), both nibbles
            // give index 15, producing "ff".
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[data[i] & 0x0f];
        }
        return new String(out);
    }

    /**
     * @throws IllegalArgumentException for an odd length or a character that is no hex digit
     */
    public static byte[] decodeHex(char[] data) {
        // Odd lengths fail before any work is done, since each byte needs two digits.
        if ((data.length & 1) != 0) {
            throw new IllegalArgumentException("Odd number of hex characters");
        }
        byte[] out = new byte[data.length / 2];
        for (int i = 0; i < out.length; i++) {
            // The high digit is shifted left by 4 and ORed with the low digit. For example,
            // 'a','5' gives 10<<4 | 5 = 165, which is stored as byte -91.
            out[i] = (byte) ((digit(data[2 * i]) << 4) | digit(data[2 * i + 1]));
        }
        return out;
    }

    private static int digit(char c) {
        int digit = Character.digit(c, 16);
        if (digit < 0) {
            throw new IllegalArgumentException("Illegal hex character " + c);
        }
        return digit;
    }
}
