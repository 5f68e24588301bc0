/*
 * Reverses a one-byte XOR mask: each byte after the first is XORed with that first byte, and the
 * result is read as UTF-8. String input is first folded back into raw bytes by toRawBytes, while
 * decodeXorBytes applies the same unmasking to a byte array. Empty input, input that is too short,
 * or input that fails to decode yields null.
 */
package com.talratia.otrf.strings;

import java.nio.charset.StandardCharsets;

public final class XorStringCodec {

	/**
	 * Only checked for being non-empty before decoding; its value takes no part in the XOR.
	 */
	private static String xorKey = "\u0018";

	// Folds two-byte UTF-8 sequences back into single bytes.
	private static byte[] toRawBytes(String str) {
		int callersLength = str != null ? str.length() : 0;
		if (callersLength == 0) {
			return null;
		}
		byte[] bytes = str.getBytes();
		byte[] buffer = new byte[bytes.length];
		int count = 0;
		for (int i = 0; i < bytes.length; i++) {
			byte b = bytes[i];
			int next;
			// A byte above 127 that has a successor starts a two-byte pair: its low five bits and
			// the next byte's low six bits form one value, so 0xC3 0xA9 gives (3 << 6) + 41 = 233.
			if ((b & 0xff) > 127 && (next = i + 1) < bytes.length) {
				buffer[count] = (byte) (((b & 0xff & 0x1f) << 6) + (bytes[next] & 0xff & 0x3f));
				count++;
				i = next;
			} else {
				buffer[count] = b;
				count++;
			}
		}
		// Only the count bytes actually written are copied out, because folding shrinks the data.
		byte[] copiedRange = new byte[count];
		for (int i = 0; i < count; i++) {
			copiedRange[i] = buffer[i];
		}
		return copiedRange;
	}

	// The first byte is the key for the remaining bytes.
	public static String decodeXorString(String value) {
		try {
			if (xorKey == null || xorKey.length() == 0 || value == null || value.length() == 0) {
				return null;
			}
			byte[] rawBytes = new XorStringCodec().toRawBytes(value);
			if (rawBytes == null || rawBytes.length == 0) {
				return null;
			} else if (rawBytes.length - 1 <= 0) {
				return null;
			} else {
				byte[] decodedBytes = new byte[rawBytes.length - 1];
				int index = 0;
				for (int i = 1; i < rawBytes.length; i++) {
					decodedBytes[index] = (byte) (rawBytes[0] ^ rawBytes[i]);
					index++;
				}
				return new String(decodedBytes, StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			// Any failure during folding or decoding becomes null.
			return null;
		}
	}

	private static String decodeXorBytes(byte[] bytes) throws Exception {
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		int length = bytes.length - 1;
		if (length <= 0) {
			return null;
		}
		byte[] decodedBytes = new byte[length];
		int index = 0;
		for (int i = 1; i < bytes.length; i++) {
			decodedBytes[index] = (byte) (bytes[0] ^ bytes[i]);
			index++;
		}
		return new String(decodedBytes, StandardCharsets.UTF_8);
	}
}
