package unnamed;

/**
 * Stand-in for the vendor device-authenticator identity (not served by any registry): the keys of
 * one terminal on one server. The terminal id is the identity, the server id the account name and
 * the storage id the key alias.
 */
public interface AuthenticatorIdentity {

    String getKeyId();

    DeviceTokenProtector getSession();

    String getAccountName();

    String getIdentity();

    String getKeyAlias();

    default String getTid() {
        return getIdentity();
    }

    default String getServerId() {
        return getAccountName();
    }

    default String getStorageId() {
        return getKeyAlias();
    }
}
