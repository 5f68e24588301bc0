package unnamed;

import java.util.List;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

/**
 * Stand-in for the vendor device-authenticator session contract (not served by any registry):
 * encryption and MAC of data under the session keys, each bound to a label.
 */
public interface DataProtector {

    byte[] encrypt(byte[] input, String label) throws DeviceAuthenticatorException;

    byte[] sign(List<byte[]> input, String label) throws DeviceAuthenticatorException;
}
