package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidCredentialsLockedException (not served by any registry).
 */
public class CcmidCredentialsLockedException extends CcmidAuthenticationException {

    public CcmidCredentialsLockedException() {
    }

    public CcmidCredentialsLockedException(String message) {
        super(message);
    }

    public CcmidCredentialsLockedException(Throwable cause) {
        super(cause);
    }

    public CcmidCredentialsLockedException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidCredentialsLockedException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
