package morpho.ccmid.android.sdk.ui.common;

/**
 * Stand-in for the vendor SDK's biometric capture parameters (not served by any registry): the
 * option values a capture preference may name.
 */
public final class IDATA_PARAMETERS {

    private IDATA_PARAMETERS() {
    }

    public enum MscPreset { DEFAULT, FAST, ACCURATE }

    public enum MscSubPreset { NONE, LOW, MEDIUM, HIGH }

    public enum AutoCaptureMode { OFF, ON }

    public enum AutoCaptureSound { OFF, ON }
}
