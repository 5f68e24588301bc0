package morpho.ccmid.sdk.data.authenticators;

/**
 * Stand-in for the vendor SDK's fingerprint factor (not served by any registry): carries the
 * server challenge of the fingerprint device.
 */
public class FingerAuthenticatorFactor extends AuthenticatorFactor {

    private final byte[] fingerDeviceChallenge;

    public FingerAuthenticatorFactor(byte[] fingerDeviceChallenge) {
        super(TYPE.FINGER_DEVICE);
        this.fingerDeviceChallenge = fingerDeviceChallenge;
    }

    public byte[] getFingerDeviceChallenge() {
        return fingerDeviceChallenge;
    }
}
