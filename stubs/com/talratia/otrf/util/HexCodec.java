package com.talratia.otrf.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.codec.binary.Hex;

/**
 * Stand-in for the vendor device-risk SDK's byte helpers (not served by any registry).
 */
public final class HexCodec {

    private HexCodec() {
    }

    public static String toHex(byte[] data) {
        return new String(Hex.encodeHex(data));
    }

    /** The rest of the stream, which stays open. */
    public static ByteArrayOutputStream readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out;
    }
}
