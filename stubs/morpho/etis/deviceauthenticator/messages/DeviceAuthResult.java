package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

/**
 * Stand-in for the vendor device-authenticator message DeviceAuthResult (not served by any
 * registry): the terminal's proof closing an app-instance authentication. The key data, static id
 * and token it carries are already encrypted for the server.
 */
public class DeviceAuthResult implements Serializable {

    private byte[] clientKeyData;
    private byte[] signature;
    private byte[] deviceStaticId;
    private byte[] deviceToken;

    public byte[] getClientKeyData() { return clientKeyData; }
    public void setClientKeyData(byte[] clientKeyData) { this.clientKeyData = clientKeyData; }
    public byte[] getSignature() { return signature; }
    public void setSignature(byte[] signature) { this.signature = signature; }
    public void setDeviceStaticId(byte[] deviceStaticId) { this.deviceStaticId = deviceStaticId; }
    public void setDeviceToken(byte[] deviceToken) { this.deviceToken = deviceToken; }
    public byte[] getEncryptedMasterSecret() { return clientKeyData; }
    public byte[] getEncryptedDeviceStaticId() { return deviceStaticId; }
    public byte[] getEncryptedDeviceToken() { return deviceToken; }
}
