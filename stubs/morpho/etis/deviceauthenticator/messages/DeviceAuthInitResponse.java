package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

/**
 * Stand-in for the vendor device-authenticator message DeviceAuthInitResponse (not served by any registry): the server's answer to an authentication opening.
 */
public class DeviceAuthInitResponse implements Serializable {

    private byte[] serverRandom;

    private byte[] signature;

    public byte[] getServerRandom() {
        return serverRandom;
    }

    public void setServerRandom(byte[] serverRandom) {
        this.serverRandom = serverRandom;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }
}
