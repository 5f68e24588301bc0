package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidSRPHandshakeException (not served by any registry).
 */
public class CcmidSRPHandshakeException extends CcmidException {

    public CcmidSRPHandshakeException() {
    }

    public CcmidSRPHandshakeException(String message) {
        super(message);
    }

    public CcmidSRPHandshakeException(Throwable cause) {
        super(cause);
    }

    public CcmidSRPHandshakeException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidSRPHandshakeException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
