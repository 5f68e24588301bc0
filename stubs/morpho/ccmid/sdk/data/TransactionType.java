package morpho.ccmid.sdk.data;

/**
 * Stand-in for the vendor SDK's transaction kinds (not served by any registry).
 */
public enum TransactionType {
    REGISTRATION, AUTHENTICATION, SIGNATURE, UPDATE, DELETE, ROAMING
}
