package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidInvalidAppInstanceSessionException (not served by any registry).
 */
public class CcmidInvalidAppInstanceSessionException extends CcmidException {

    public CcmidInvalidAppInstanceSessionException() {
    }

    public CcmidInvalidAppInstanceSessionException(String message) {
        super(message);
    }

    public CcmidInvalidAppInstanceSessionException(Throwable cause) {
        super(cause);
    }

    public CcmidInvalidAppInstanceSessionException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidInvalidAppInstanceSessionException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
