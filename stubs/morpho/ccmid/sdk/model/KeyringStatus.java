package morpho.ccmid.sdk.model;

/**
 * Stand-in for the vendor SDK's keyring status (not served by any registry): the life-cycle states
 * a server gives a keyring, read from the keyring's "status" field.
 */
public enum KeyringStatus {
    CREATED,
    ACTIVE,
    SUSPENDED,
    DELETED;

    /** The state named by the server's status text (any case); null when none matches. */
    public static KeyringStatus fromValue(String value) {
        for (KeyringStatus status : values()) {
            if (status.name().equalsIgnoreCase(value)) {
                return status;
            }
        }
        return null;
    }
}
