package unnamed;

/**
 * Stand-in for the vendor device authenticator (not served by any registry): an identity that
 * authenticates an app instance to the server.
 */
public interface DeviceAuthenticator extends AuthenticatorIdentity {
}
