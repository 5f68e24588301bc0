/*
 * Base class for an authenticator identity. The constructor hashes the identity plus the account
 * name into a key alias, then builds the CryptoEngine, TokenStore2 and DeviceTokenProtector in
 * that order, each one taking what was built before it. The alias also names the stored values
 * that getKeyId reads. getSession begins the SessionGuard, which it shares with the session,
 * before it returns that session.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.hash.Hashing;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

/**
 * Base implementation of a {@link AuthenticatorIdentity} identity.
 */
abstract class AbstractDeviceAuthenticator implements AuthenticatorIdentity {

    /**
     * Identity
     */
    final String identity;

    /**
     * Identity account name
     */
    final String accountName;

    /**
     * Selects the hash function used to derive the key alias.
     */
    final boolean hardwareBacked;

    /**
     * Key alias derived from the identity and account name.
     */
    final String keyAlias;

    /**
     * Storage.
     */
    final CryptoEngine storage;

    /**
     * Key Storage.
     */
    final TokenStore2 keyManager;

    /**
     * Key id bytes, returned Base64 encoded when set.
     */
    byte[] keyIdBytes;

    final byte[] publicKeyBuffer = new byte[32];

    final byte[] wrappedKeyBuffer = new byte[48];

    /**
     * Starts with 2048 * 2 = 4096 bytes of capacity; the stream grows past that when needed.
     */
    final ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream(2048 * 2);

    /**
     * This same guard is passed to the DeviceTokenProtector, and getSession calls begin on it.
     */
    final SessionGuard lock = new SessionGuard();

    /**
     * Application context.
     */
    final Context appContext;

    byte[] sessionSecret;

    byte[] deviceStaticId;

    byte[] deviceEnvironmentData;

    byte[] nonce;

    byte[] challenge;

    byte[] signature;

    /**
     * Constructor
     *
     * @throws DeviceAuthenticatorException If an error occurs.
     */
    AbstractDeviceAuthenticator(Context context,
                                String identity,
                                String accountName,
                                boolean hardwareBacked,
                                boolean strongBox,
                                boolean keyOperationAuth) throws DeviceAuthenticatorException {

        Preconditions.checkNotNull(context, "context must not be null");
        // accountName is not checked, because a null account name is hashed as an empty string.
        Preconditions.checkNotNull(identity, "identity must not be null");

        // Keeps the application context so that an activity or other short-lived context passed in
        // is not held.
        this.appContext = context.getApplicationContext();
        this.identity = identity;
        this.accountName = accountName;
        this.hardwareBacked = hardwareBacked;

        // For example, identity "a" and a null account name hash the string "a". Guava writes the
        // result as lowercase hex, which is 64 characters for SHA-256 or 40 for SHA-1.
        if (hardwareBacked) {
            keyAlias = Hashing.sha256().hashString(identity + Strings.nullToEmpty(accountName), StandardCharsets.UTF_8)
                    .toString();
        } else {
            keyAlias = Hashing.sha1().hashString(identity + Strings.nullToEmpty(accountName), StandardCharsets.UTF_8)
                    .toString();
        }

        // The storage must exist first, because both the key manager and the session take it as an
        // argument.
        this.storage = new CryptoEngine(this.appContext,
                keyAlias,
                hardwareBacked,
                strongBox,
                keyOperationAuth);

        this.keyManager = new TokenStore2(this.appContext,
                keyAlias,
                storage);

        this.session = new DeviceTokenProtector(this.storage, this.keyManager, this.lock);
    }

    /**
     * Returns the key id, from memory if set, otherwise from stored values.
     */
    @Override
    public String getKeyId() {
        // Key id bytes held in memory take priority over the stored value. NO_WRAP keeps the
        // Base64 text on a single line.
        if (keyIdBytes != null) {
            return Base64.encodeToString(keyIdBytes, Base64.NO_WRAP);
        }

        // Falls back to the value stored under the "keyId" name for this key alias.
        return DeviceAuthUtils.readString("keyId", appContext, keyAlias);
    }

    /**
     * Session returned by {@link #getSession()}.
     */
    private final DeviceTokenProtector session;

    /**
     * Returns the device session.
     */
    @Override
    public DeviceTokenProtector getSession() {
        // The guard is begun on every call, before the session is handed back.
        lock.begin();
        return session;
    }

    @Override
    public String getAccountName() {
        return accountName;
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public String getKeyAlias() {
        return keyAlias;
    }
}
