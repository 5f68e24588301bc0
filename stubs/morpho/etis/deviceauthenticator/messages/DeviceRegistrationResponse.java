package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

/**
 * Stand-in for the vendor device-authenticator message DeviceRegistrationResponse (not served by any registry): the server's closing of a registration.
 */
public class DeviceRegistrationResponse implements Serializable {

    private byte[] encryptedDeviceEnvironmentDataSignature;

    private byte[] encryptedDeviceToken;

    public byte[] getEncryptedDeviceEnvironmentDataSignature() {
        return encryptedDeviceEnvironmentDataSignature;
    }

    public void setEncryptedDeviceEnvironmentDataSignature(byte[] encryptedDeviceEnvironmentDataSignature) {
        this.encryptedDeviceEnvironmentDataSignature = encryptedDeviceEnvironmentDataSignature;
    }

    public byte[] getEncryptedDeviceToken() {
        return encryptedDeviceToken;
    }

    public void setEncryptedDeviceToken(byte[] encryptedDeviceToken) {
        this.encryptedDeviceToken = encryptedDeviceToken;
    }
}
