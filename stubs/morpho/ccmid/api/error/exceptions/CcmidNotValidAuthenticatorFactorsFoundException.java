package morpho.ccmid.api.error.exceptions;

/**
 * Stand-in for the vendor SDK exception CcmidNotValidAuthenticatorFactorsFoundException (not served by any registry).
 */
public class CcmidNotValidAuthenticatorFactorsFoundException extends CcmidException {

    public CcmidNotValidAuthenticatorFactorsFoundException() {
    }

    public CcmidNotValidAuthenticatorFactorsFoundException(String message) {
        super(message);
    }

    public CcmidNotValidAuthenticatorFactorsFoundException(Throwable cause) {
        super(cause);
    }

    public CcmidNotValidAuthenticatorFactorsFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidNotValidAuthenticatorFactorsFoundException(String tag, String message, Throwable cause) {
        super(tag, message, cause);
    }
}
