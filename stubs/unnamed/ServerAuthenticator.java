package unnamed;

/**
 * Stand-in for the vendor device-authenticator registration side (not served by any registry):
 * an identity being registered with the server.
 */
public interface ServerAuthenticator extends AuthenticatorIdentity {
}
