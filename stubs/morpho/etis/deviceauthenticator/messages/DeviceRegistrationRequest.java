package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

/**
 * Stand-in for the vendor device-authenticator message DeviceRegistrationRequest (not served by any registry): the terminal's registration data, encrypted for the server.
 */
public class DeviceRegistrationRequest implements Serializable {

    private byte[] encryptedMasterSecret;

    private byte[] encryptedDeviceStaticId;

    private byte[] encryptedDeviceEnvironmentData;

    private byte[] signature;

    public byte[] getEncryptedMasterSecret() {
        return encryptedMasterSecret;
    }

    public void setEncryptedMasterSecret(byte[] encryptedMasterSecret) {
        this.encryptedMasterSecret = encryptedMasterSecret;
    }

    public byte[] getEncryptedDeviceStaticId() {
        return encryptedDeviceStaticId;
    }

    public void setEncryptedDeviceStaticId(byte[] encryptedDeviceStaticId) {
        this.encryptedDeviceStaticId = encryptedDeviceStaticId;
    }

    public byte[] getEncryptedDeviceEnvironmentData() {
        return encryptedDeviceEnvironmentData;
    }

    public void setEncryptedDeviceEnvironmentData(byte[] encryptedDeviceEnvironmentData) {
        this.encryptedDeviceEnvironmentData = encryptedDeviceEnvironmentData;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }
}
