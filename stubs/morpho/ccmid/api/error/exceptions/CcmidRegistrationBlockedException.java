package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidRegistrationBlockedException (not served by any registry).
 */
public class CcmidRegistrationBlockedException extends CcmidException {

    public CcmidRegistrationBlockedException() {
    }

    public CcmidRegistrationBlockedException(String message) {
        super(message);
    }

    public CcmidRegistrationBlockedException(Throwable cause) {
        super(cause);
    }

    public CcmidRegistrationBlockedException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidRegistrationBlockedException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
