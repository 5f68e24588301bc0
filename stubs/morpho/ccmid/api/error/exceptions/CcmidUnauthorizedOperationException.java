package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidUnauthorizedOperationException (not served by any registry).
 */
public class CcmidUnauthorizedOperationException extends CcmidException {

    public CcmidUnauthorizedOperationException() {
    }

    public CcmidUnauthorizedOperationException(String message) {
        super(message);
    }

    public CcmidUnauthorizedOperationException(Throwable cause) {
        super(cause);
    }

    public CcmidUnauthorizedOperationException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidUnauthorizedOperationException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }

    /** The server's error detail, when the exception came from an error body. */
    public String getDetails() {
        return getUserInfo().get("detail");
    }
}
