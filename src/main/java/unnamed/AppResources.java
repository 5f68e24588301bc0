package unnamed;

/**
 * The SDK's resource ids under the names its code reads them by.
 */
public final class AppResources {
    public static final int sdkVersion = unnamed.R.string.sdkVersion;
    public static final int ccmid_sdk_version = unnamed.R.string.ccmid_sdk_version;
    public static final int no_biometric_algorithm_selected = unnamed.R.string.no_biometric_algorithm_selected;
}
