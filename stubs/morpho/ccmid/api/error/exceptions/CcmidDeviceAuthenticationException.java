package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidDeviceAuthenticationException (not served by any registry).
 */
public class CcmidDeviceAuthenticationException extends CcmidException {

    public CcmidDeviceAuthenticationException() {
    }

    public CcmidDeviceAuthenticationException(String message) {
        super(message);
    }

    public CcmidDeviceAuthenticationException(Throwable cause) {
        super(cause);
    }

    public CcmidDeviceAuthenticationException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidDeviceAuthenticationException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
