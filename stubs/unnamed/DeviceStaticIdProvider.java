package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

/**
 * Stand-in for the vendor device-identity provider (not served by any registry; a device piece).
 * The static id is the SHA-256 of the device identifiers; the environment data lists them as
 * properties text. Model 2.0 (Android 8 and later) uses the Android ID; the legacy model uses the
 * serial number and the IMEI, which apps cannot read, so it is "unknown" and absent here.
 */
public class DeviceStaticIdProvider {

    private final Context context;

    public DeviceStaticIdProvider(Context context) {
        this.context = context;
    }

    private String androidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("HardwareIds")
    private static String serial(boolean unknown) {
        return unknown || Build.SERIAL == null ? "unknown" : Build.SERIAL;
    }

    // Model 2.0: the Android ID.

    public byte[] getStaticIdFromAndroidId() throws DeviceAuthenticatorException {
        return hash("AndroidId=" + androidId());
    }

    public byte[] getStaticId() throws DeviceAuthenticatorException {
        return getStaticIdFromAndroidId();
    }

    public byte[] getStaticIdV2() throws DeviceAuthenticatorException {
        return getStaticIdFromAndroidId();
    }

    public byte[] getEnvironmentData() {
        return properties("AndroidId", androidId(), "Model", Build.MODEL, "Manufacturer", Build.MANUFACTURER);
    }

    public byte[] getEnvironmentDataV2() {
        return getEnvironmentData();
    }

    // Legacy model: serial and IMEI.

    public byte[] computeStaticId(String serial, String imei) throws DeviceAuthenticatorException {
        return hash("Serial=" + serial + "|IMEI=" + imei);
    }

    public byte[] getStaticId(String serial, String imei) throws DeviceAuthenticatorException {
        return computeStaticId(serial, imei);
    }

    public byte[] getEnvironmentData(String serial, String imei) {
        return properties("Serial", serial, "IMEI", imei, "Model", Build.MODEL, "Manufacturer", Build.MANUFACTURER);
    }

    public byte[] getStaticIdFromSerialAndImei(boolean unknownSerial) throws DeviceAuthenticatorException {
        return computeStaticId(serial(unknownSerial), null);
    }

    public byte[] computeStaticId(boolean unknownSerial) throws DeviceAuthenticatorException {
        return getStaticIdFromSerialAndImei(unknownSerial);
    }

    public byte[] getLegacyStaticId(boolean unknownSerial) throws DeviceAuthenticatorException {
        return getStaticIdFromSerialAndImei(unknownSerial);
    }

    public byte[] computeEnvironmentData(boolean unknownSerial) {
        return getEnvironmentData(serial(unknownSerial), null);
    }

    public byte[] getLegacyEnvironmentData(boolean unknownSerial) {
        return computeEnvironmentData(unknownSerial);
    }

    /** The identifiers in use, for diagnostics. */
    public String getDeviceIds() {
        return "AndroidId=" + androidId() + ", Serial=" + serial(false);
    }

    private static byte[] properties(String... keyValues) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                sb.append(keyValues[i]).append('=').append(keyValues[i + 1]).append('\n');
            }
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] hash(String value) throws DeviceAuthenticatorException {
        try {
            return MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }
}
