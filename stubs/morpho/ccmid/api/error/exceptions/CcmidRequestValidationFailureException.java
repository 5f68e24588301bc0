package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidRequestValidationFailureException (not served by any registry).
 */
public class CcmidRequestValidationFailureException extends CcmidException {

    public CcmidRequestValidationFailureException() {
    }

    public CcmidRequestValidationFailureException(String message) {
        super(message);
    }

    public CcmidRequestValidationFailureException(Throwable cause) {
        super(cause);
    }

    public CcmidRequestValidationFailureException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidRequestValidationFailureException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
