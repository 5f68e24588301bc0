package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidRegistrationFailureException (not served by any registry).
 */
public class CcmidRegistrationFailureException extends CcmidException {

    public CcmidRegistrationFailureException() {
    }

    public CcmidRegistrationFailureException(String message) {
        super(message);
    }

    public CcmidRegistrationFailureException(Throwable cause) {
        super(cause);
    }

    public CcmidRegistrationFailureException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidRegistrationFailureException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
