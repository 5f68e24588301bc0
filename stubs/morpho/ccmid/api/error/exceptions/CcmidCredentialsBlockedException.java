package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidCredentialsBlockedException (not served by any registry).
 */
public class CcmidCredentialsBlockedException extends CcmidAuthenticationException {

    public CcmidCredentialsBlockedException() {
    }

    public CcmidCredentialsBlockedException(String message) {
        super(message);
    }

    public CcmidCredentialsBlockedException(Throwable cause) {
        super(cause);
    }

    public CcmidCredentialsBlockedException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidCredentialsBlockedException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
