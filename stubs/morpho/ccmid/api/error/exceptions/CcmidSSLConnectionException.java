package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidSSLConnectionException (not served by any registry).
 */
public class CcmidSSLConnectionException extends CcmidException {

    public CcmidSSLConnectionException() {
    }

    public CcmidSSLConnectionException(String message) {
        super(message);
    }

    public CcmidSSLConnectionException(Throwable cause) {
        super(cause);
    }

    public CcmidSSLConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidSSLConnectionException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
