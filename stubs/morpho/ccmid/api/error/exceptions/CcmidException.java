package morpho.ccmid.api.error.exceptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the vendor SDK's base exception (not served by any registry): a checked exception
 * carrying a mutable user-info map of diagnostic key/values.
 */
public class CcmidException extends Exception {

    private final Map<String, String> userInfo = new HashMap<>();

    public CcmidException() {
    }

    public CcmidException(String message) {
        super(message);
    }

    public CcmidException(Throwable cause) {
        super(cause);
    }

    public CcmidException(String message, Throwable cause) {
        super(message, cause);
    }

    /** tag: the caller's log tag, kept in the user info. */
    public CcmidException(String tag, String message, Throwable cause) {
        super(message, cause);
        userInfo.put("tag", tag);
    }

    public Map<String, String> getUserInfo() {
        return userInfo;
    }

    /** The message, followed by the user info when there is any. */
    public String getDetails() {
        return userInfo.isEmpty() ? String.valueOf(getMessage()) : getMessage() + " " + userInfo;
    }
}
