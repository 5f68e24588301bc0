/*
 * Wraps raw bytes as an AES key whose toString reports only its size in bits, never the key bytes.
 */
package unnamed;

import javax.crypto.spec.SecretKeySpec;

public class AesKey extends SecretKeySpec {
    public AesKey(byte[] key) {
        super(key, "AES");
    }

    @Override
    public String toString() {
        return ByteUnits.toBits(getEncoded().length) + " bit AES key";
    }
}
