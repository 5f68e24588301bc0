package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidNetworkException (not served by any registry).
 */
public class CcmidNetworkException extends CcmidException {

    public CcmidNetworkException() {
    }

    public CcmidNetworkException(String message) {
        super(message);
    }

    public CcmidNetworkException(Throwable cause) {
        super(cause);
    }

    public CcmidNetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidNetworkException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
