package morpho.ccmid.utils;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the vendor SDK's hash helpers (not served by any registry): SHA-256 digests and
 * HMAC-SHA256, with key derivation as HMAC-SHA256(key, data).
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static byte[] hash(byte[] data) {
        return sha256(data);
    }

    public static byte[] hash(byte[] first, byte[] second) {
        return sha256(first, second);
    }

    public static byte[] digest(byte[] first, byte[] second) {
        return sha256(first, second);
    }

    /** H(salt | H(password)). */
    public static byte[] saltedHash(byte[] password, byte[] salt) {
        return sha256(salt, sha256(password));
    }

    public static byte[] deriveKey(byte[] key, byte[] data) {
        try {
            return hmac(key, data);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] deriveKey(String key, byte[] data) {
        return deriveKey(key.getBytes(StringUtils.UTF_8), data);
    }

    /** HMAC-SHA256 of data; with keyDerivation the key is first derived from itself. */
    public static byte[] computeHmac(byte[] key, byte[] data, boolean keyDerivation)
            throws NoSuchAlgorithmException, InvalidKeyException {
        return hmac(keyDerivation ? hmac(key, "hmac".getBytes(StringUtils.UTF_8)) : key, data);
    }

    private static byte[] hmac(byte[] key, byte[] data) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    private static byte[] sha256(byte[]... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                if (part != null) {
                    md.update(part);
                }
            }
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
