/*
 * Decodes an encoded string into text. The input's default-charset bytes are first compacted,
 * folding each two-byte sequence with a lead byte above 0x7F into one byte. The first compacted
 * byte then acts as a key, XORed with each following byte, and the result is read as UTF-8.
 * decodeString returns null for a null or empty input, for fewer than two compacted bytes, or on
 * any exception. decodeBytes repeats the XOR step alone for a byte array.
 */
package com.talratia.taz.strings;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {

    /**
     * decodeString returns null when this is null or empty; its content is not otherwise read.
     */
    private static String seed = "0";

    /**
     * Folds two-byte sequences back to one byte, assuming UTF-8 as the default charset. For
     * example, U+00E9 encodes as 0xC3 0xA9, and (0x03 << 6) + 0x29 gives 0xE9. A lead byte in the
     * last position is copied unchanged.
     */
    private static byte[] compactUtf8Bytes(String input) {
        int length = (input != null ? input.length() : 0);
        if (length == 0) {
            return null;
        }

        byte[] bytes = input.getBytes();
        byte[] temp = new byte[bytes.length];
        int count = 0;

        for (int index = 0; index < bytes.length; ++index) {
            byte current = bytes[index];
            int value = ((current & 0xFF) & 0xFF);

            if (value > 0x7F && index + 1 < bytes.length) {
                int first = (current & 0xFF) & 0x1F;
                int second = (bytes[index + 1] & 0xFF) & 0x3F;
                temp[count++] = (byte) ((first << 6) + second);
                ++index;
            } else {
                temp[count++] = current;
            }
        }

        byte[] result = new byte[count];
        for (int index = 0; index < count; ++index) {
            result[index] = temp[index];
        }

        return result;
    }

    public static String decodeString(String input) {
        try {
            if (seed == null || seed.length() == 0) {
                return null;
            }

            if (input == null || input.length() == 0) {
                return null;
            }

            byte[] bytes = compactUtf8Bytes(input);
            if (bytes == null || bytes.length == 0) {
                return null;
            }

            // A single byte is only the key, so there is nothing to decode and null is returned.
            int decodedLength = bytes.length - 1;
            if (decodedLength <= 0) {
                return null;
            }

            byte[] decoded = new byte[decodedLength];
            int outputIndex = 0;
            // Example: bytes 0x10, 0x71, 0x72 use key 0x10 and give 0x61, 0x62, that is "ab".
            for (int index = 1; index < bytes.length; ++index) {
                decoded[outputIndex++] = (byte) (bytes[index] ^ bytes[0]);
            }

            return new String(decoded, StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            return null;
        }
    }

    private static String decodeBytes(byte[] bytes) throws Exception {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        int decodedLength = bytes.length - 1;
        if (decodedLength <= 0) {
            return null;
        }

        byte[] decoded = new byte[decodedLength];
        int outputIndex = 0;
        for (int index = 1; index < bytes.length; ++index) {
            decoded[outputIndex++] = (byte) (bytes[index] ^ bytes[0]);
        }

        return new String(decoded, StandardCharsets.UTF_8);
    }

}
