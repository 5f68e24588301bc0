package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidAuthenticationException (not served by any registry).
 */
public class CcmidAuthenticationException extends CcmidException {

    public CcmidAuthenticationException() {
    }

    public CcmidAuthenticationException(String message) {
        super(message);
    }

    public CcmidAuthenticationException(Throwable cause) {
        super(cause);
    }

    public CcmidAuthenticationException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidAuthenticationException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
