/*
 * Runs a three-step device registration with a server. A lock enforces the states INIT, PROCESS,
 * FINISH and VALID in that order. createInitRequest builds the first request, and
 * processServerResponse checks the server's signed reply and returns encrypted secrets with a MAC.
 * completeRegistration decrypts and verifies the final reply before committing. Exchanged values
 * are appended to responseBuffer in order, and this transcript is what the server signature and
 * the final MAC cover.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

import com.google.common.base.Preconditions;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

public class DeviceAuthenticationClient extends AbstractDeviceAuthenticator implements ServerAuthenticator {

    public DeviceAuthenticationClient(Context context, String identity, String keyAlias,
                                      boolean fipsMode,
                                      boolean storeKeyAttestation) throws DeviceAuthenticatorException {

        super(context, identity, keyAlias, fipsMode, storeKeyAttestation, true);

        // Picks the environment data model by API level. From API 26 (O) it uses the current
        // static id and environment data with model "2.0"; below that it uses the legacy variants
        // with model "1.0".
        DeviceStaticIdProvider deviceStaticIdProvider = new DeviceStaticIdProvider(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DeviceAuthUtils.writeString("envDataModel", "2.0", context, this.keyAlias);
            this.deviceStaticId = deviceStaticIdProvider.getStaticId();
            this.deviceEnvironmentData = deviceStaticIdProvider.getEnvironmentData();
        } else {
            DeviceAuthUtils.writeString("envDataModel", "1.0", context, this.keyAlias);
            this.deviceStaticId = deviceStaticIdProvider.getLegacyStaticId(false);
            this.deviceEnvironmentData = deviceStaticIdProvider.getLegacyEnvironmentData(false);
        }

        this.storage.setEnabled(true);
        this.keyManager.setEnabled(true);
        // Both entries are written as null here and only get real values at the end of
        // completeRegistration.
        DeviceAuthUtils.writeString("deviceEnvironmentData", null, context, this.keyAlias);
        DeviceAuthUtils.writeString("keyId", null, context, this.keyAlias);
    }

    /**
     * Checks the key-generation reply before any of it is used: a server random of at least 32
     * bytes, a certificate present, and a signature of exactly 256 bytes. Any exception, including
     * one from a null response, goes to DeviceAuthUtils.fail with "Invalid response".
     */
    private static void validateInitResponse(morpho.etis.deviceauthenticator.messages.DeviceRegistrationKeygenResponse response)
            throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(response.getServerRandom(), "serverRandom");
            Preconditions.checkArgument(response.getServerRandom().length >= 32, "serverRandom length too small");

            Preconditions.checkNotNull(response.getServerCertificate(), "serverCertificate");

            Preconditions.checkNotNull(response.getSignature(), "signature");
            Preconditions.checkArgument(response.getSignature().length == 256, "signature length invalid");
        } catch (Exception e) {
            DeviceAuthUtils.fail("Invalid response", e);
        }
    }

    /**
     * Requires an encrypted environment data signature of at least 256 bytes, an encrypted token
     * of at least 64 bytes, and the two arrays to differ. Failures are routed the same way as in
     * validateInitResponse.
     */
    private static void validateFinishResponse(morpho.etis.deviceauthenticator.messages.DeviceRegistrationResponse response)
            throws DeviceAuthenticatorException {
        try {
            Preconditions.checkNotNull(response.getEncryptedDeviceEnvironmentDataSignature(), "encryptedDeviceEnvironmentDataSignature");
            Preconditions.checkArgument(response.getEncryptedDeviceEnvironmentDataSignature().length >= 256, "deviceEnvironmentDataSignature length invalid");

            Preconditions.checkNotNull(response.getEncryptedDeviceToken(), "encryptedDeviceToken");
            Preconditions.checkArgument(response.getEncryptedDeviceToken().length >= 64, "encryptedDeviceToken length too small");

            Preconditions.checkArgument(!Arrays.equals(response.getEncryptedDeviceEnvironmentDataSignature(), response.getEncryptedDeviceToken()), "deviceEnvironmentDataSignature cannot be equal to encryptedDeviceToken");
        } catch (Exception e) {
            DeviceAuthUtils.fail("Invalid response", e);
        }
    }

    public void completeRegistration(morpho.etis.deviceauthenticator.messages.DeviceRegistrationResponse response)
            throws DeviceAuthenticatorException {

        // This is the last step; it is allowed only in FINISH, which processServerResponse sets on
        // success.
        lock.requireState(SessionGuard.State.FINISH);

        validateFinishResponse(response);

        byte[] encryptedDeviceToken = response.getEncryptedDeviceToken();
        byte[] deviceToken = this.storage.decrypt(encryptedDeviceToken, "deviceAuthenticator.deviceToken");
        // The length is checked again after decryption, since the 64-byte minimum applies only to
        // the encrypted form.
        if (deviceToken.length < 32) {
            throw new DeviceAuthenticatorException("deviceToken length too small");
        }
        this.keyManager.setDeviceToken(deviceToken);

        byte[] encryptedDeviceEnvironmentDataSignature = response.getEncryptedDeviceEnvironmentDataSignature();
        byte[] deviceEnvironmentDataSignature = this.storage.decrypt(
                encryptedDeviceEnvironmentDataSignature,
                "deviceAuthenticator.deviceEnvironmentDataSignature");
        // The decrypted signature must verify over this device's environment data. On failure the
        // state stays FINISH and storage.commit is not reached.
        boolean verified = this.storage.verifySignature(this.deviceEnvironmentData, deviceEnvironmentDataSignature);
        if (!verified) {
            throw new DeviceAuthenticatorException("Invalid environment data signature");
        }
        this.keyManager.setEnvironmentDataSignature(deviceEnvironmentDataSignature);
        this.storage.commit();
        // The key id is stored as Base64 without line breaks, or as null when keyIdBytes is null.
        DeviceAuthUtils.writeString("deviceEnvironmentData", new String(deviceEnvironmentData), appContext, keyAlias);
        DeviceAuthUtils.writeString("keyId", keyIdBytes != null ? Base64.encodeToString(keyIdBytes, Base64.NO_WRAP) : null, appContext, keyAlias);
        lock.setState(SessionGuard.State.VALID);
    }

    public morpho.etis.deviceauthenticator.messages.InitRequest createInitRequest() throws DeviceAuthenticatorException {

        // This is the first step, allowed only in INIT. Storage is initialized before its public
        // key is read below.
        lock.requireState(SessionGuard.State.INIT);

        this.storage.initialize();

        // publicKeyBuffer is sent as the client random, so it must be set before this call.
        Objects.requireNonNull(this.publicKeyBuffer);

        morpho.etis.deviceauthenticator.messages.InitRequest request = new morpho.etis.deviceauthenticator.messages.InitRequest();
        request.setIdentity(this.identity);
        request.setClientRandom(this.publicKeyBuffer);
        request.setDevicePublicKey(this.storage.getPublicKey().getEncoded());

        // Starts the transcript with the UTF-8 identity, the client random and the device public
        // key, in the same order as the request fields.
        DeviceAuthUtils.appendTo(request.getIdentity().getBytes(StandardCharsets.UTF_8), this.responseBuffer);
        DeviceAuthUtils.appendTo(request.getClientRandom(), this.responseBuffer);
        DeviceAuthUtils.appendTo(request.getDevicePublicKey(), this.responseBuffer);

        lock.setState(SessionGuard.State.PROCESS);

        return request;
    }

    public morpho.etis.deviceauthenticator.messages.DeviceRegistrationRequest processServerResponse(morpho.etis.deviceauthenticator.messages.DeviceRegistrationKeygenResponse response)
            throws DeviceAuthenticatorException {

        // This is the second step, allowed only in PROCESS, which createInitRequest sets.
        lock.requireState(SessionGuard.State.PROCESS);

        validateInitResponse(response);

        byte[] serverRandom = response.getServerRandom();
        byte[] serverCertificate = response.getServerCertificate();

        this.storage.setServerCertificate(serverCertificate);

        this.keyIdBytes = storage.computeKeyId(storage.getPublicKey().getEncoded());

        // Takes a snapshot of the transcript before the server data is appended, so it can be
        // rolled back if verification fails.
        byte[] transcript = this.responseBuffer.toByteArray();
        DeviceAuthUtils.appendTo(serverRandom, this.responseBuffer);
        DeviceAuthUtils.appendTo(serverCertificate, this.responseBuffer);

        byte[] serverSignature = response.getSignature();
        // The server signature must cover the identity, client random, device public key, server
        // random and certificate. On failure the buffer is restored and the state stays PROCESS,
        // so a retry starts from the same transcript.
        boolean verified = this.storage.verifySignature(this.responseBuffer.toByteArray(), serverSignature);
        if (!verified) {
            this.responseBuffer.reset();
            this.responseBuffer.write(transcript, 0, transcript.length);
            throw new DeviceAuthenticatorException("Invalid response signature");
        }

        // The verified server signature becomes part of the transcript that the final MAC covers.
        DeviceAuthUtils.appendTo(serverSignature, this.responseBuffer);

        Objects.requireNonNull(this.wrappedKeyBuffer);
        // wrappedKeyBuffer is wrapped to be sent as the encrypted master secret. Together with the
        // client and server randoms, it is also the input to both key derivations below.
        byte[] wrappedKey = this.storage.wrapKey(this.wrappedKeyBuffer);

        this.storage.deriveKeys(
                this.wrappedKeyBuffer,
                this.publicKeyBuffer,
                serverRandom,
                this.challenge
        );

        this.sessionSecret = this.storage.deriveSessionSecret(
                this.wrappedKeyBuffer,
                this.publicKeyBuffer,
                serverRandom
        );

        byte[] encryptedDeviceStaticId = this.storage.encrypt(
                this.deviceStaticId,
                "deviceAuthenticator.deviceStaticId");

        byte[] encryptedDeviceEnvironmentData = this.storage.encrypt(
                this.deviceEnvironmentData,
                "deviceAuthenticator.deviceEnvironmentData");

        morpho.etis.deviceauthenticator.messages.DeviceRegistrationRequest request = new morpho.etis.deviceauthenticator.messages.DeviceRegistrationRequest();
        request.setEncryptedMasterSecret(wrappedKey);
        request.setEncryptedDeviceStaticId(encryptedDeviceStaticId);
        request.setEncryptedDeviceEnvironmentData(encryptedDeviceEnvironmentData);

        DeviceAuthUtils.appendTo(request.getEncryptedMasterSecret(), this.responseBuffer);

        // The MAC is computed over the whole transcript, which ends with the encrypted master
        // secret, and is sent as the request signature.
        byte[] mac = this.storage.computeMac(
                this.responseBuffer.toByteArray());
        request.setSignature(mac);

        lock.setState(SessionGuard.State.FINISH);

        return request;
    }
}
