package morpho.etis.deviceauthenticator.exceptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the vendor device-authenticator exception (not served by any registry): a checked
 * exception with a mutable user-info map.
 */
public class DeviceAuthenticatorException extends Exception {

    private final Map<String, String> userInfo = new HashMap<>();

    public DeviceAuthenticatorException(String message) {
        super(message);
    }

    public DeviceAuthenticatorException(Throwable cause) {
        super(cause);
    }

    public DeviceAuthenticatorException(String message, Throwable cause) {
        super(message, cause);
    }

    public Map<String, String> getUserInfo() {
        return userInfo;
    }
}
