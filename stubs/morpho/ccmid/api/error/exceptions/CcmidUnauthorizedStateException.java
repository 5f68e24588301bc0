package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidUnauthorizedStateException (not served by any registry).
 */
public class CcmidUnauthorizedStateException extends CcmidException {

    public CcmidUnauthorizedStateException() {
    }

    public CcmidUnauthorizedStateException(String message) {
        super(message);
    }

    public CcmidUnauthorizedStateException(Throwable cause) {
        super(cause);
    }

    public CcmidUnauthorizedStateException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidUnauthorizedStateException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
