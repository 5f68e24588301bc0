package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidTransactionNotFoundException (not served by any registry).
 */
public class CcmidTransactionNotFoundException extends CcmidException {

    public CcmidTransactionNotFoundException() {
    }

    public CcmidTransactionNotFoundException(String message) {
        super(message);
    }

    public CcmidTransactionNotFoundException(Throwable cause) {
        super(cause);
    }

    public CcmidTransactionNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidTransactionNotFoundException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
