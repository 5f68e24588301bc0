/*
 * Runs the client side of a two-message device authentication handshake on top of the inherited
 * storage, key manager and session lock. The constructor loads stored keys, rebuilds the device
 * environment data and static id from the stored data model and the platform level, and checks
 * them against the stored signature. buildInitRequest must then be called in state INIT, which
 * moves the lock to PROCESS. processInitResponse must follow; it verifies the server signature and
 * moves the lock to VALID. responseBuffer is the shared transcript: each step appends to it, so
 * each later signature and MAC covers everything appended before it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Properties;

import com.google.common.base.Preconditions;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.messages.DeviceAuthInitRequest;
import morpho.etis.deviceauthenticator.messages.DeviceAuthInitResponse;
import morpho.etis.deviceauthenticator.messages.DeviceAuthResult;

public class DeviceAuthenticatorClient extends AbstractDeviceAuthenticator implements DeviceAuthenticator {
    /**
     * Holds the signature failure when verification is switched off in the default shared
     * preferences, so construction can still finish; it stays null otherwise.
     */
    DeviceAuthenticatorException initException;

    public DeviceAuthenticatorClient(Context ctx, String aIdentity, String aKeyAlias, boolean hardwareBacked, boolean withBox) throws DeviceAuthenticatorException {
        super(ctx, aIdentity, aKeyAlias, hardwareBacked, withBox, false);

        // Storage and keys are loaded first because the environment data signature is read from
        // the key manager right after the load.
        storage.initialize(false);
        keyManager.load(false);
        final byte[] deviceEnvironmentDataSignature = keyManager.getEnvironmentDataSignature();

        // The data model defaults to "1.0" when nothing is stored for this key alias; only the
        // exact value "2.0" selects the V2 identifiers.
        final String dataModel = DeviceAuthUtils.readStringOrDefault("envDataModel", ctx, keyAlias, "1.0");
        final DeviceStaticIdProvider deviceStaticIdProvider = new DeviceStaticIdProvider(ctx);
        if ("2.0".equals(dataModel)) {
            deviceEnvironmentData = deviceStaticIdProvider.getEnvironmentDataV2();
            deviceStaticId = deviceStaticIdProvider.getStaticIdV2();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final String deviceEnvironmentDataRef = DeviceAuthUtils.readString("deviceEnvironmentData", ctx, keyAlias);
            if (deviceEnvironmentDataRef != null) {
                final Properties deviceEnvironmentDataProperties = new Properties();
                try {
                    deviceEnvironmentDataProperties.load(new StringReader(deviceEnvironmentDataRef));
                } catch (final IOException e) {
                    throw new DeviceAuthenticatorException("Could not load deviceEnvironmentDataRef", e);
                }
                final String serial = deviceEnvironmentDataProperties.getProperty("Serial");
                final String imei = deviceEnvironmentDataProperties.getProperty("IMEI");
                // Serial and IMEI are copied to the "common" store only when both are present;
                // either one may still be null when passed on below.
                if (serial != null && imei != null) {
                    DeviceAuthUtils.writeString("serial", serial, ctx, "common");
                    DeviceAuthUtils.writeString("imei", imei, ctx, "common");
                }
                deviceEnvironmentData = deviceStaticIdProvider.getEnvironmentData(serial, imei);
                deviceStaticId = deviceStaticIdProvider.getStaticId(serial, imei);
            } else {
                // With no saved text, the data is built from the serial value "unknown" and a null
                // IMEI.
                deviceEnvironmentData = deviceStaticIdProvider.getEnvironmentData("unknown", null);
                deviceStaticId = deviceStaticIdProvider.getStaticId("unknown", null);
            }
        } else {
            // Below Android 10 the identifiers are computed from the device itself, in non-legacy
            // mode.
            deviceStaticId = deviceStaticIdProvider.computeStaticId(false);
            deviceEnvironmentData = deviceStaticIdProvider.computeEnvironmentData(false);
        }

        // On a mismatch the exception is filled with diagnostic details first, so it carries the
        // same context whether it is later thrown or kept.
        if (!storage.verifySignature(deviceEnvironmentData, deviceEnvironmentDataSignature)) {
            final DeviceAuthenticatorException e = new DeviceAuthenticatorException("Invalid environment data signature");
            DeviceAuthUtils.putTextDetail(e, "deviceauth.deviceEnvironmentData", deviceEnvironmentData);
            DeviceAuthUtils.putBytesDetail(e, "deviceauth.deviceEnvironmentDataSignature", deviceEnvironmentDataSignature);
            DeviceAuthUtils.putBytesDetail(e, "deviceauth.deviceStaticId", deviceStaticId);
            DeviceAuthUtils.putBytesDetail(e, "deviceauth.serverPublicKey", storage.getServerPublicKey() != null ? storage.getServerPublicKey().getEncoded() : null);
            DeviceAuthUtils.putDetail(e, "deviceauth.verifySigProvider", storage.getSignatureProvider());
            DeviceAuthUtils.putDetail(e, "deviceauth.deviceEnvironmentDataRef", DeviceAuthUtils.readString("deviceEnvironmentData", ctx, keyAlias));
            DeviceAuthUtils.putDetail(e, "deviceauth.keyId", getKeyId());
            DeviceAuthUtils.putDetail(e, "deviceauth.deviceids", new DeviceStaticIdProvider(ctx).getDeviceIds());


            // Retry with the legacy identifiers on Android 8.0 to 9 with the 1.0 data model
            final boolean checkLegacyMode = !hardwareBacked &&
                    !withBox &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                    "1.0".equals(dataModel);

            // A legacy match replaces both values and returns early, which skips the preferences
            // check, and it stores the legacy data text only if no text is stored yet.
            if (checkLegacyMode) {
                final byte[] deviceStaticIdLegacy = deviceStaticIdProvider.computeStaticId(true);
                final byte[] deviceEnvironmentDataLegacy = deviceStaticIdProvider.computeEnvironmentData(true);
                if (storage.verifySignature(deviceEnvironmentDataLegacy, deviceEnvironmentDataSignature)) {
                    deviceStaticId = deviceStaticIdLegacy;
                    deviceEnvironmentData = deviceEnvironmentDataLegacy;
                    if (!DeviceAuthUtils.containsKey("deviceEnvironmentData", ctx, keyAlias)) {
                        DeviceAuthUtils.writeString("deviceEnvironmentData", new String(deviceEnvironmentData), ctx, keyAlias);
                    }
                    return;
                } else {
                    // illegal deviceEnvironmentData signature --
                    DeviceAuthUtils.putBytesDetail(e, "deviceauth.deviceStaticIdLegacy", deviceStaticIdLegacy);
                }
            }

            final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            final boolean devEnvSignatureVerificationDisabled;
            // If reading the flag throws, for example ClassCastException when a non-boolean value
            // is stored under that key, the original signature exception is thrown instead.
            try {
                devEnvSignatureVerificationDisabled = sp.getBoolean("idemia.ccmid.disableDeviceEnvironmentDataSignatureVerification", false);
            } catch (Exception ignored) {
                throw e;
            }

            // With the flag set, construction completes with the unverified identifiers, and the
            // failure can be read through getInitException.
            if (devEnvSignatureVerificationDisabled) {
                this.initException = e;
            } else {
                throw e;
            }
        } else if (!DeviceAuthUtils.containsKey("deviceEnvironmentData", ctx, keyAlias)) {
            DeviceAuthUtils.writeString("deviceEnvironmentData", new String(deviceEnvironmentData), ctx, keyAlias);
        }
    }

    /**
     * Rejects a response whose server random is missing or shorter than 32 bytes, or whose
     * signature is missing or not exactly 256 bytes. Any failure, including a null response, which
     * throws on the first getter, is passed to DeviceAuthUtils.fail with the cause.
     */
    private static void validateResponse(DeviceAuthInitResponse response) throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(response.getServerRandom(), "serverRandom");
            Preconditions.checkArgument(response.getServerRandom().length >= 32, "serverRandom length too small");
            Preconditions.checkNotNull(response.getSignature(), "signature");
            Preconditions.checkArgument(response.getSignature().length == 256, "signature length invalid");
        } catch (Exception e) {
            DeviceAuthUtils.fail("Invalid response", e);
        }
    }

    /**
     * Builds the first message and generates a new key id on each call. It requires state INIT and
     * leaves the lock in PROCESS.
     */
    public DeviceAuthInitRequest buildInitRequest() throws DeviceAuthenticatorException {
        lock.requireState(SessionGuard.State.INIT);

        DeviceAuthInitRequest request = new DeviceAuthInitRequest();
        request.setIdentity(identity);

        keyIdBytes = storage.generateKeyId(hardwareBacked);
        request.setKeyId(keyIdBytes);

        Objects.requireNonNull(publicKeyBuffer);
        request.setPublicKey(publicKeyBuffer);
        request.setClientRandom(publicKeyBuffer);

        // This append order (identity as UTF-8, then public key, then key id) is the transcript
        // layout that the server signature is checked against later; reordering it breaks
        // verification.
        DeviceAuthUtils.appendTo(request.getIdentity().getBytes(StandardCharsets.UTF_8), responseBuffer);
        DeviceAuthUtils.appendTo(request.getPublicKey(), responseBuffer);
        DeviceAuthUtils.appendTo(request.getKeyId(), responseBuffer);


        lock.setState(SessionGuard.State.PROCESS);
        return request;
    }

    /**
     * Second step of the handshake, allowed only in state PROCESS, that is, after
     * buildInitRequest.
     */
    public DeviceAuthResult processInitResponse(DeviceAuthInitResponse response) throws DeviceAuthenticatorException {
        lock.requireState(SessionGuard.State.PROCESS);

        validateResponse(response);

        // verify server signature
        final byte[] serverRandom = response.getServerRandom();
        // The server random is appended before the check, so the signature must cover everything
        // appended so far, ending with the server random.
        DeviceAuthUtils.appendTo(serverRandom, responseBuffer);
        byte[] signature = response.getSignature();
        if (!storage.verifySignature(responseBuffer.toByteArray(), signature)) {
            throw new DeviceAuthenticatorException("Invalid response signature");
        }
        // After verification the server signature, then the wrapped client key, then the MAC are
        // appended in turn, so each later value is computed over a transcript that already holds
        // the previous ones.
        DeviceAuthUtils.appendTo(signature, responseBuffer);

        DeviceAuthResult result = new DeviceAuthResult();

        Objects.requireNonNull(wrappedKeyBuffer);
        result.setClientKeyData(storage.wrapKey(wrappedKeyBuffer));
        DeviceAuthUtils.appendTo(result.getClientKeyData(), responseBuffer);

        // The MAC covers the transcript up to and including the wrapped client key data.
        result.setSignature(storage.computeMac(responseBuffer.toByteArray()));
        DeviceAuthUtils.appendTo(result.getSignature(), responseBuffer);

        // Both derivations use the unwrapped key buffer, the public key and the server random;
        // only deriveKeys also takes the challenge.
        storage.deriveKeys(wrappedKeyBuffer, publicKeyBuffer, serverRandom, challenge);
        sessionSecret = storage.deriveSessionSecret(wrappedKeyBuffer, publicKeyBuffer, serverRandom);

        // The static id and the device token leave the device encrypted, each under its own label
        // string.
        final byte[] deviceStaticIdWrapped = storage.encrypt(deviceStaticId, "deviceAuthenticator.deviceStaticId");

        final byte[] deviceTokenData = keyManager.getDeviceToken();
        final byte[] deviceTokenWrapped = storage.encrypt(deviceTokenData, "deviceAuthenticator.deviceToken");

        result.setDeviceStaticId(deviceStaticIdWrapped);
        result.setDeviceToken(deviceTokenWrapped);

        // VALID is set only after every step has succeeded; an exception earlier in this method
        // leaves the lock in PROCESS.
        lock.setState(SessionGuard.State.VALID);

        return result;
    }

    /**
     * Null unless the constructor kept a signature failure because verification was disabled.
     */
    public DeviceAuthenticatorException getInitException() {
        return initException;
    }
}
