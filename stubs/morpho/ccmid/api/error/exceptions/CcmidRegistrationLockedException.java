package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidRegistrationLockedException (not served by any registry).
 */
public class CcmidRegistrationLockedException extends CcmidException {

    public CcmidRegistrationLockedException() {
    }

    public CcmidRegistrationLockedException(String message) {
        super(message);
    }

    public CcmidRegistrationLockedException(Throwable cause) {
        super(cause);
    }

    public CcmidRegistrationLockedException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidRegistrationLockedException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
