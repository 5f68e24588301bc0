package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

/**
 * Stand-in for the vendor device-authenticator message DeviceAuthInitRequest (not served by any registry): the terminal's opening of an app-instance authentication.
 */
public class DeviceAuthInitRequest implements Serializable {

    private String identity;

    private byte[] keyId;

    private byte[] publicKey;

    private byte[] clientRandom;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public byte[] getKeyId() {
        return keyId;
    }

    public void setKeyId(byte[] keyId) {
        this.keyId = keyId;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(byte[] publicKey) {
        this.publicKey = publicKey;
    }

    public byte[] getClientRandom() {
        return clientRandom;
    }

    public void setClientRandom(byte[] clientRandom) {
        this.clientRandom = clientRandom;
    }
}
