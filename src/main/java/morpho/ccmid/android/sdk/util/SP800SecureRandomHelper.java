/*
 * Supplies random bytes, hex strings and a shuffled copy of a list. All of them come from one
 * shared SHA-256 hash-based SP 800-90 generator, created when the class loads.
 */
package morpho.ccmid.android.sdk.util;

import java.util.ArrayList;

import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.prng.SP800SecureRandom;
import org.spongycastle.crypto.prng.SP800SecureRandomBuilder;

public class SP800SecureRandomHelper {

	private static final SP800SecureRandom sp800SecureRandom = new SP800SecureRandomBuilder()
	.buildHash(new SHA256Digest(), null, true);

	private static final int DEFAULT_BYTES_LENGTH = 64;

	public static byte[] generateRandomBytes(int size) {
		byte[] cartouche = new byte[size];

		sp800SecureRandom.nextBytes(cartouche);
		return cartouche;
	}

	public static byte[] generateRandomBytes() {
		return generateRandomBytes(DEFAULT_BYTES_LENGTH);
	}

	/**
	 * 64 bytes give 128 hex characters.
	 */
	public static String generateRandomString() {
		byte[] bytes = generateRandomBytes(DEFAULT_BYTES_LENGTH);
		return StringUtils.toHexString(bytes);
	}

	public static String generateRandomString(int length) {
		// The byte count is half the length, rounded down. An odd length therefore gives one fewer
		// character: 7 gives 3 bytes and 6 hex characters.
		byte[] bytes = generateRandomBytes(length / 2);
		return StringUtils.toHexString(bytes);
	}

	public static SP800SecureRandom createNewSecureRandom() {
		return new SP800SecureRandomBuilder().buildHash(new SHA256Digest(), null, true);
	}

	/**
	 * Empties the argument, because each element is removed as it is copied. Callers that still
	 * need the original list must pass a copy.
	 */
	public static ArrayList shuffleList(ArrayList listToShuffle) {
		int size = listToShuffle.size();
		ArrayList shuffledList = new ArrayList();

		// We are building a new list picking an element randomly from listToShuffle at each iteration
		while (size > 0) {
			int nextElementPosition = 0;
			if (size > 1) {
				// nextInt(size) picks an index from 0 to size-1. When one element is left, it is
				// taken directly.
				nextElementPosition = sp800SecureRandom.nextInt(size);
			}

			Object objectAtCurrentPosition = listToShuffle.get(nextElementPosition);
			shuffledList.add(objectAtCurrentPosition);
			listToShuffle.remove(nextElementPosition);
			size = listToShuffle.size();
		}

		return shuffledList;
	}

}
