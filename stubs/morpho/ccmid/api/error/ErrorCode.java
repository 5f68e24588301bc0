package morpho.ccmid.api.error;

/**
 * Stand-in for the vendor SDK's error codes (not served by any registry): the codes a server error
 * body names in its "code" field, one per exception kind.
 */
public enum ErrorCode {
    UNKNOWN_EXCEPTION,
    CONNECTION_LOST,
    SSL_CONNECTION,
    NETWORK_ERROR,
    REQUEST_VALIDATION_FAILURE,
    SERVICE_ERROR,
    AUTHENTICATION_FAILURE,
    INVALID_CREDENTIALS,
    CREDENTIALS_LOCKED,
    CREDENTIALS_BLOCKED,
    INVALID_APP_INSTANCE_SESSION,
    UNAUTHORIZED_OPERATION,
    UNAUTHORIZED_STATE,
    REGISTRATION_FAILURE,
    REGISTRATION_LOCKED,
    REGISTRATION_BLOCKED,
    TRANSACTION_NOT_FOUND,
    DEVICE_AUTHENTICATION_FAILURE
}
