package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidInvalidCredentialsException (not served by any registry).
 */
public class CcmidInvalidCredentialsException extends CcmidAuthenticationException {

    public CcmidInvalidCredentialsException() {
    }

    public CcmidInvalidCredentialsException(String message) {
        super(message);
    }

    public CcmidInvalidCredentialsException(Throwable cause) {
        super(cause);
    }

    public CcmidInvalidCredentialsException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidInvalidCredentialsException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
