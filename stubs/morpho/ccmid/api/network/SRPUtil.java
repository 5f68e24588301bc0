package morpho.ccmid.api.network;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.spongycastle.crypto.params.SRP6GroupParameters;

/**
 * Stand-in for the vendor SDK's SRP helpers (not served by any registry): SRP-6a verifiers
 * v = g^x mod N with x = H(salt | H(identity ":" password)).
 */
public final class SRPUtil {

    private SRPUtil() {
    }

    public static MessageDigest getMessageDigest() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static BigInteger computeX(MessageDigest md, byte[] identity, byte[] password, byte[] salt) {
        md.reset();
        md.update(identity);
        md.update((byte) ':');
        md.update(password);
        byte[] inner = md.digest();
        md.update(salt);
        md.update(inner);
        return new BigInteger(1, md.digest());
    }

    public static BigInteger computeVerifier(MessageDigest md, byte[] identity, byte[] password, byte[] salt,
                                             String srpKey) {
        SRP6GroupParameters group = SRPKeys.groupOrDefault(srpKey);
        return group.getG().modPow(computeX(md, identity, password, salt), group.getN());
    }

    public static BigInteger computeVerifier(MessageDigest md, byte[] identity, byte[] password, byte[] salt,
                                             byte[] srpKey) {
        return computeVerifier(md, identity, password, salt,
                srpKey == null ? null : new String(srpKey, StandardCharsets.UTF_8));
    }

    /** The magnitude of a non-negative number, without the sign byte. */
    public static byte[] asUnsignedByteArray(BigInteger value) {
        return asUnsignedByteArray(value.toByteArray());
    }

    public static byte[] asUnsignedByteArray(byte[] bytes) {
        if (bytes.length > 1 && bytes[0] == 0) {
            return Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return bytes;
    }
}
