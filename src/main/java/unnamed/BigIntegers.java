package unnamed;

import java.math.BigInteger;

/**
 * BigInteger function
 */
public class BigIntegers {

    /**
     * Return an converted encoded BigInteger.
     *
     * @param encoded Encoded value.
     * @return BigInteger.
     */
    public static BigInteger fromEncoded(String encoded) {
        return toBigInteger(new ByteStringCodec().decode(encoded));
    }

    /**
     * Convert BigInteger to an encoded string.
     *
     * @param value Big integer.
     * @return Encoded string.
     */
    public static String toEncoded(BigInteger value) {
        return new ByteStringCodec().encode(toUnsignedByteArray(value));
    }

    /**
     * Convert BigInteger to an encoded big-endian string.
     *
     * @param value         BigInteger value.
     * @param encodedLength Big-endian expected encoded length.
     * @return Encoded string.
     */
    public static String toEncodedPadded(BigInteger value, int encodedLength) {
        return new ByteStringCodec().encode(toPaddedByteArray(value, encodedLength));
    }


    /**
     * Converts the value of this BigInteger to a byte array, stripping the leading 0x00 byte if necessary
     *
     * @param value BigInteger value.
     * @return A byte array representation of the BigInteger's value.
     */
    public static byte[] toUnsignedByteArray(BigInteger value) {
        // Negative values are always rejected; there is no two's-complement output.
        if (value.signum() < 0) {
            throw new IllegalArgumentException("Cannot convert negative values to an unsigned magnitude byte array: " + value);
        } else {
            byte[] bytes = value.toByteArray();
            // toByteArray adds a 0x00 sign byte when the top bit is set: 255 gives {0x00, 0xFF},
            // bitLength 8, so {0xFF} is returned. Zero stays {0x00} because the length-1 check
            // keeps it.
            return value.bitLength() % 8 == 0 && bytes[0] == 0 &&
                    bytes.length > 1 ?
                    TextFormatter.slice(bytes, 1, bytes.length - 1) : bytes;
        }
    }

    /**
     * Converts the value of this BigInteger to a big-endian byte array, stripping the leading 0x00 byte if necessary
     *
     * @param value BigInteger value.
     * @param bigEndianLength Big-endian expected length, pads with zero bytes to get this length
     * @return A byte array representation of the BigInteger's value.
     */
    public static byte[] toPaddedByteArray(BigInteger value, int bigEndianLength) {
        byte[] bytes = toUnsignedByteArray(value);
        // Only shorter arrays are padded, with leading zero bytes: 255 at length 4 gives 00 00 00
        // FF. Longer values are returned whole, never truncated.
        if (bigEndianLength > bytes.length) {
            byte[] tmp = new byte[bigEndianLength - bytes.length];
            bytes = TextFormatter.concat(tmp, bytes);
        }
        return bytes;
    }

    /**
     * Converts a byte array to BigInteger value.
     *
     * @param bytes byte array.
     * @return a BigInteger from the big-endian representation.
     */
    public static BigInteger toBigInteger(byte[] bytes) {
        // Signum 1 reads the bytes as unsigned, so the result is never negative. An empty array
        // gives zero.
        return new BigInteger(1, bytes);
    }
}
