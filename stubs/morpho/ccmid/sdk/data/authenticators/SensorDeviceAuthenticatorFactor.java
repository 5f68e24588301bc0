package morpho.ccmid.sdk.data.authenticators;

/**
 * Stand-in for the vendor SDK's biometric-sensor factor (not served by any registry): carries the
 * server challenge of the sensor device.
 */
public class SensorDeviceAuthenticatorFactor extends AuthenticatorFactor {

    private final byte[] sensorDeviceChallenge;

    public SensorDeviceAuthenticatorFactor(byte[] sensorDeviceChallenge) {
        super(TYPE.SENSOR_DEVICE);
        this.sensorDeviceChallenge = sensorDeviceChallenge;
    }

    public byte[] getSensorDeviceChallenge() {
        return sensorDeviceChallenge;
    }
}
