package morpho.ccmid.api.error.exceptions;

import morpho.ccmid.api.error.ErrorCode;

/**
 * Stand-in for the vendor SDK's exception factory (not served by any registry): the exception
 * class for each error code.
 */
public final class ExceptionFactory {

    private ExceptionFactory() {
    }

    public static CcmidException createExceptionFromErrorCode(ErrorCode code, Throwable cause) {
        return create(code, cause == null ? null : cause.getMessage(), cause);
    }

    /** detail, when given, is kept in the user info under "detail". */
    public static CcmidException createExceptionFromError(ErrorCode code, String message, String detail) {
        CcmidException e = create(code, message, null);
        if (detail != null) {
            e.getUserInfo().put("detail", detail);
        }
        e.getUserInfo().put("errorCode", code == null ? null : code.name());
        return e;
    }

    private static CcmidException create(ErrorCode code, String message, Throwable cause) {
        if (code == null) {
            return new CcmidUnknownException(message, cause);
        }
        switch (code) {
            case CONNECTION_LOST: return new CcmidConnectionLostException(message, cause);
            case SSL_CONNECTION: return new CcmidSSLConnectionException(message, cause);
            case NETWORK_ERROR: return new CcmidNetworkException(message, cause);
            case REQUEST_VALIDATION_FAILURE: return new CcmidRequestValidationFailureException(message, cause);
            case SERVICE_ERROR: return new CcmidServiceException(message, cause);
            case AUTHENTICATION_FAILURE: return new CcmidAuthenticationException(message, cause);
            case INVALID_CREDENTIALS: return new CcmidInvalidCredentialsException(message, cause);
            case CREDENTIALS_LOCKED: return new CcmidCredentialsLockedException(message, cause);
            case CREDENTIALS_BLOCKED: return new CcmidCredentialsBlockedException(message, cause);
            case INVALID_APP_INSTANCE_SESSION: return new CcmidInvalidAppInstanceSessionException(message, cause);
            case UNAUTHORIZED_OPERATION: return new CcmidUnauthorizedOperationException(message, cause);
            case UNAUTHORIZED_STATE: return new CcmidUnauthorizedStateException(message, cause);
            case REGISTRATION_FAILURE: return new CcmidRegistrationFailureException(message, cause);
            case REGISTRATION_LOCKED: return new CcmidRegistrationLockedException(message, cause);
            case REGISTRATION_BLOCKED: return new CcmidRegistrationBlockedException(message, cause);
            case DEVICE_AUTHENTICATION_FAILURE: return new CcmidDeviceAuthenticationException(message, cause);
            case TRANSACTION_NOT_FOUND: return new CcmidTransactionNotFoundException(message, cause);
            default: return new CcmidUnknownException(message, cause);
        }
    }
}
