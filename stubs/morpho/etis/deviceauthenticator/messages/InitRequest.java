package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

/**
 * Stand-in for the vendor device-authenticator message InitRequest (not served by any registry): the terminal's opening of an app-instance registration.
 */
public class InitRequest implements Serializable {

    private String identity;

    private byte[] clientRandom;

    private byte[] devicePublicKey;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public byte[] getClientRandom() {
        return clientRandom;
    }

    public void setClientRandom(byte[] clientRandom) {
        this.clientRandom = clientRandom;
    }

    public byte[] getDevicePublicKey() {
        return devicePublicKey;
    }

    public void setDevicePublicKey(byte[] devicePublicKey) {
        this.devicePublicKey = devicePublicKey;
    }
}
