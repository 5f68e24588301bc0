package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidConnectionLostException (not served by any registry).
 */
public class CcmidConnectionLostException extends CcmidException {

    public CcmidConnectionLostException() {
    }

    public CcmidConnectionLostException(String message) {
        super(message);
    }

    public CcmidConnectionLostException(Throwable cause) {
        super(cause);
    }

    public CcmidConnectionLostException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidConnectionLostException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
