/*
 * Fills a 128-entry ASCII table in which digits map to 0–9, letters of either case map to 10–35
 * and everything else maps to -1, and offers a three-way int comparison.
 */
package com.talratia.otrf.base64;

import java.util.Arrays;

public final class Base64Lookup {

	private static final byte[] lookupTable = new byte[128];

	static {
		Arrays.fill(lookupTable, (byte) -1);
		for (int i = 0; i <= 9; i++) {
			lookupTable[i + '0'] = (byte) i;
		}
		// letters follow the digits, upper and lower case alike
		for (int i = 0; i < 26; i++) {
			final byte mapped = (byte) (i + 10);
			lookupTable[i + 'A'] = mapped;
			// For example, 'c' and 'C' both land on 2 + 10 = 12.
			lookupTable[i + 'a'] = mapped;
		}
	}

	public static int compareInts(int a, int b) {
		if (a < b) {
			return -1;
		} else if (a > b) {
			return 1;
		}
		return 0;
	}
}
