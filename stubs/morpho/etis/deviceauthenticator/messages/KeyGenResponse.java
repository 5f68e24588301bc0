package morpho.etis.deviceauthenticator.messages;

/**
 * Stand-in for the vendor device-authenticator message KeyGenResponse (not served by any registry): the key-generation answer as the network module reads it.
 */
public class KeyGenResponse extends DeviceRegistrationKeygenResponse {
}
