package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

/**
 * Stand-in for the vendor device-authenticator message DeviceRegistrationKeygenResponse (not served by any registry): the server's answer to a registration opening.
 */
public class DeviceRegistrationKeygenResponse implements Serializable {

    private byte[] serverRandom;

    private byte[] serverCertificate;

    private byte[] signature;

    public byte[] getServerRandom() {
        return serverRandom;
    }

    public void setServerRandom(byte[] serverRandom) {
        this.serverRandom = serverRandom;
    }

    public byte[] getServerCertificate() {
        return serverCertificate;
    }

    public void setServerCertificate(byte[] serverCertificate) {
        this.serverCertificate = serverCertificate;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }
}
