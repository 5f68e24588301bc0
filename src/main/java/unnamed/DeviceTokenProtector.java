/*
 * Wraps a crypto engine so that encrypt, sign and decrypt each run the session guard's check
 * first, then validate their arguments, and only then delegate to the engine. Rejected arguments
 * are caught and handed to DeviceAuthUtils.fail with a message naming the operation.
 * storeDeviceToken decrypts an encrypted token under a fixed label through decrypt, so it goes
 * through the guard and validation too. It passes the plaintext to the token store only if that
 * plaintext is at least 32 bytes long.
 */
package unnamed;

import java.util.List;

import com.google.common.base.Preconditions;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

public class DeviceTokenProtector implements DataProtector {
    private final CryptoEngine engine;

    private final TokenStore2 tokenStore;

    private final SessionGuard checker;

    public DeviceTokenProtector(CryptoEngine engine, TokenStore2 tokenStore, SessionGuard checker) {
        this.engine = engine;
        this.tokenStore = tokenStore;
        this.checker = checker;
    }

    private static void validateDecryptInput(byte[] input, String label) throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(input, "input");
            // Decryption needs a packet of at least 64 bytes, so a 63-byte input is rejected
            // before the engine sees it; encryption and signing set no length floor.
            Preconditions.checkArgument(input.length >= 64, "encrypted packet length too small");
            Preconditions.checkNotNull(label, "label");
            Preconditions.checkArgument(!label.isEmpty(), "label must not be empty");
        } catch (Exception e) {
            DeviceAuthUtils.fail("Invalid data to decrypt", e);
        }
    }

    private static void validateEncryptInput(byte[] input, String label) throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(input, "input");
            Preconditions.checkNotNull(label, "label");
            Preconditions.checkArgument(!label.isEmpty(), "label must not be empty");
        } catch (Exception e) {
            DeviceAuthUtils.fail("Invalid data to encrypt", e);
        }
    }

    private static void validateSignInput(List<byte[]> inputs, String label) throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(inputs, "input");
            // Every element must be non-null, but an empty list passes validation.
            for (byte[] b : inputs) {
                Preconditions.checkNotNull(b, "array in input");
            }
            Preconditions.checkNotNull(label, "label");
            Preconditions.checkArgument(!label.isEmpty(), "label must not be empty");
        } catch (Exception e) {
            DeviceAuthUtils.fail("Invalid data to sign", e);
        }
    }

    @Override
    public byte[] encrypt(byte[] input, String label) throws DeviceAuthenticatorException {
        // The guard check comes before argument validation, so it runs even for invalid input.
        this.checker.check();
        validateEncryptInput(input, label);
        return this.engine.encrypt(input, label);
    }

    @Override
    public byte[] sign(List<byte[]> input, String label) throws DeviceAuthenticatorException {
        this.checker.check();
        validateSignInput(input, label);
        return this.engine.sign(input, label);
    }

    public byte[] decrypt(byte[] input, String label) throws DeviceAuthenticatorException {
        this.checker.check();
        validateDecryptInput(input, label);
        return this.engine.decrypt(input, label);
    }

    public void storeDeviceToken(byte[] encryptedInput) throws DeviceAuthenticatorException {
        // decrypt validates again and also runs the guard check; this earlier call fails before
        // that check when the packet is bad.
        validateDecryptInput(encryptedInput, "deviceAuthenticator.deviceToken");
        byte[] bytes = decrypt(encryptedInput, "deviceAuthenticator.deviceToken");
        // A 31-byte plaintext throws here and nothing is stored.
        if (bytes.length < 32)
            throw new DeviceAuthenticatorException("deviceToken length too small");
        this.tokenStore.store(bytes);
    }
}
