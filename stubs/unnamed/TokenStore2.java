package unnamed;

import android.content.Context;
import android.util.Base64;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

/**
 * Stand-in for the vendor device-authenticator token store (not served by any registry): the
 * device token and the environment data signature the server gave at registration, kept per key
 * alias.
 */
public class TokenStore2 {

    private final Context context;
    private final String alias;
    private final CryptoEngine engine;
    private byte[] deviceToken;
    private byte[] environmentDataSignature;
    private boolean enabled;

    public TokenStore2(Context context, String alias, CryptoEngine engine) {
        this.context = context;
        this.alias = alias;
        this.engine = engine;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Loads the stored values; with required, a missing device token is an error. */
    public void load(boolean required) throws DeviceAuthenticatorException {
        deviceToken = read("deviceToken");
        environmentDataSignature = read("environmentDataSignature");
        if (required && deviceToken == null) {
            throw new DeviceAuthenticatorException("No device token stored");
        }
    }

    public byte[] getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(byte[] deviceToken) {
        this.deviceToken = deviceToken;
        write("deviceToken", deviceToken);
    }

    public void store(byte[] deviceToken) {
        setDeviceToken(deviceToken);
    }

    public byte[] getEnvironmentDataSignature() {
        return environmentDataSignature;
    }

    public void setEnvironmentDataSignature(byte[] signature) {
        this.environmentDataSignature = signature;
        write("environmentDataSignature", signature);
    }

    private byte[] read(String key) {
        String value = DeviceAuthUtils.readString(key, context, alias);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    private void write(String key, byte[] value) {
        DeviceAuthUtils.writeString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP), context, alias);
    }
}
