package com.talratia.otrf.codec;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Hex;

import com.talratia.otrf.io.StreamReader;

/**
 * Stand-in for the vendor device-risk SDK's hex codec (not served by any registry): lowercase hex
 * of bytes, or of a stream's digest when a digest algorithm is named.
 */
public final class HexCodec {

    private HexCodec() {
    }

    public static String encode(byte[] data) {
        return new String(Hex.encodeHex(data));
    }

    /**
     * Hex of the stream's digest under algorithm; of its bytes when no such digest exists; "" when
     * the stream cannot be read.
     */
    public static String encode(InputStream in, String algorithm) {
        byte[] data;
        try {
            data = StreamReader.readAll(in);
        } catch (IOException e) {
            return "";
        }
        try {
            return encode(MessageDigest.getInstance(algorithm).digest(data));
        } catch (NoSuchAlgorithmException | IllegalArgumentException e) {
            return encode(data);
        }
    }

    /** A non-empty string of hex digits of even length. */
    public static boolean isHex(String s) {
        return s != null && !s.isEmpty() && s.length() % 2 == 0 && s.matches("[0-9a-fA-F]+");
    }

    /** A hex string that is not all zeros. */
    public static boolean isValid(String s) {
        return isHex(s) && !s.matches("0+");
    }
}
