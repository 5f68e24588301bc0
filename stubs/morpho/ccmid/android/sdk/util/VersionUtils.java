package morpho.ccmid.android.sdk.util;

import android.content.Context;

import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;

/**
 * Stand-in for the vendor SDK's server version rules (not served by any registry): the server API
 * versions this SDK speaks and the version from which each feature is available, checked against
 * the server's current API level or, for the app instance, the level it was created at.
 */
public final class VersionUtils {

    public enum ServerVersion {
        SERVER_VERSION_V5(5), SERVER_VERSION_V8(8), SERVER_VERSION_V10(10), SERVER_VERSION_V12(12),
        SERVER_VERSION_V14(14);

        private final int value;

        ServerVersion(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ServerVersion latest() {
            return values()[values().length - 1];
        }
    }

    public enum ServerFunctionality {
        DEVICE_AUTH_SHA256(ServerVersion.SERVER_VERSION_V8),
        DEVICE_AUTH_RSA_PSS(ServerVersion.SERVER_VERSION_V10),
        PSD_FINGER(ServerVersion.SERVER_VERSION_V10),
        FACIAL_ALGORITHM_ALGO_CHANGE(ServerVersion.SERVER_VERSION_V12);

        private final ServerVersion minVersion;

        ServerFunctionality(ServerVersion minVersion) {
            this.minVersion = minVersion;
        }

        public ServerVersion getMinVersion() {
            return minVersion;
        }
    }

    public static final ServerVersion KEY_DERIVATION_MIN_VERSION = ServerVersion.SERVER_VERSION_V10;
    public static final ServerVersion DEVICE_AUTH_SHA256_MIN_VERSION = ServerFunctionality.DEVICE_AUTH_SHA256.getMinVersion();

    private VersionUtils() {
    }

    public static boolean isServerVersionSupported(int version) {
        return version >= ServerVersion.SERVER_VERSION_V5.getValue() && version <= ServerVersion.latest().getValue();
    }

    public static boolean serverSupportsFunctionality(Context context, String serverUrl, ServerFunctionality functionality) {
        return AccountSettingsDAO.getInstance().getServerVersion(context, serverUrl) >= functionality.getMinVersion().getValue();
    }

    /** Whether the app instance, created at the server's first seen API level, has the feature. */
    public static boolean appInstanceSupportsFunctionality(Context context, String serverUrl, ServerFunctionality functionality) {
        return AccountSettingsDAO.getInstance().getInitialServerApiLevel(context, serverUrl) >= functionality.getMinVersion().getValue();
    }
}
