package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidUnknownException (not served by any registry).
 */
public class CcmidUnknownException extends CcmidException {

    public CcmidUnknownException() {
    }

    public CcmidUnknownException(String message) {
        super(message);
    }

    public CcmidUnknownException(Throwable cause) {
        super(cause);
    }

    public CcmidUnknownException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidUnknownException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
