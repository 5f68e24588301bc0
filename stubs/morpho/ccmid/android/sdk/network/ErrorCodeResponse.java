package morpho.ccmid.android.sdk.network;

/**
 * Stand-in for the vendor SDK's error response codes (not served by any registry).
 */
public enum ErrorCodeResponse {
    AUTH_ERROR_UNKNOWN, AUTH_ERROR_NETWORK, AUTH_ERROR_SERVER, AUTH_ERROR_INVALID_CREDENTIALS
}
