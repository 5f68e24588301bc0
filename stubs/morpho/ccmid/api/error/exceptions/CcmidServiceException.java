package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidServiceException (not served by any registry).
 */
public class CcmidServiceException extends CcmidException {

    public CcmidServiceException() {
    }

    public CcmidServiceException(String message) {
        super(message);
    }

    public CcmidServiceException(Throwable cause) {
        super(cause);
    }

    public CcmidServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidServiceException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
