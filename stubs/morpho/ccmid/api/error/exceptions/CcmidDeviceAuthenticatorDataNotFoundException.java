package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidDeviceAuthenticatorDataNotFoundException (not served by any registry).
 */
public class CcmidDeviceAuthenticatorDataNotFoundException extends CcmidException {

    public CcmidDeviceAuthenticatorDataNotFoundException() {
    }

    public CcmidDeviceAuthenticatorDataNotFoundException(String message) {
        super(message);
    }

    public CcmidDeviceAuthenticatorDataNotFoundException(Throwable cause) {
        super(cause);
    }

    public CcmidDeviceAuthenticatorDataNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidDeviceAuthenticatorDataNotFoundException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
