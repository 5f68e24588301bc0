package com.talratia.otrf.strings;

/**
 * Stand-in for the vendor device-risk SDK's string table (not served by any registry). The vendor
 * keeps these strings encoded and decodes them on use; they are not restored here. As in the first
 * commit's twin table (com.talratia.taz.strings.StringTable), every entry is empty.
 */
public final class StringTable {

    /** One table entry; its text is read under the names the callers use. */
    public static final class Entry {
        private final String text;

        Entry(String text) {
            this.text = text;
        }

        public String value() {
            return text;
        }

        public String get() {
            return text;
        }

        public String getText() {
            return text;
        }
    }

    private StringTable() {
    }

    public static final Entry A = new Entry("");
    public static final Entry B = new Entry("");
    public static final Entry BATTERY_HEALTH_EXTRA = new Entry("");
    public static final Entry BATTERY_LEVEL_EXTRA = new Entry("");
    public static final Entry BATTERY_PLUG_EXTRA = new Entry("");
    public static final Entry BATTERY_SCALE_EXTRA = new Entry("");
    public static final Entry BATTERY_SERVICE_NAME = new Entry("");
    public static final Entry BATTERY_STATUS_EXTRA = new Entry("");
    public static final Entry BLUETOOTH_NAME_PERMISSION = new Entry("");
    public static final Entry C = new Entry("");
    public static final Entry CERTIFICATE_TYPE = new Entry("");
    public static final Entry CHARGING_STATE_EXTRA = new Entry("");
    public static final Entry CHARSET_NAME = new Entry("");
    public static final Entry CHECKED_PACKAGE_NAME = new Entry("");
    public static final Entry CPU_LOAD_CLASS = new Entry("");
    public static final Entry CPU_LOAD_PREPARE_METHOD = new Entry("");
    public static final Entry CPU_LOAD_VALUE_METHOD = new Entry("");
    public static final Entry D = new Entry("");
    public static final Entry DEVICE_NOT_SECURE_VALUE = new Entry("");
    public static final Entry DEVICE_SECURE_VALUE = new Entry("");
    public static final Entry E = new Entry("");
    public static final Entry F = new Entry("");
    public static final Entry FINGERPRINT_PERMISSION = new Entry("");
    public static final Entry G = new Entry("");
    public static final Entry H = new Entry("");
    public static final Entry I = new Entry("");
    public static final Entry ID_CLIENT_CLASS = new Entry("");
    public static final Entry ID_GETTER_METHOD = new Entry("");
    public static final Entry ID_INFO_METHOD = new Entry("");
    public static final Entry IF_ADDRESS_COUNT_KEY = new Entry("");
    public static final Entry IF_ADDRESS_KEY = new Entry("");
    public static final Entry IF_DISPLAY_NAME_KEY = new Entry("");
    public static final Entry IF_HARDWARE_ADDRESS_KEY = new Entry("");
    public static final Entry IF_INDEX_KEY = new Entry("");
    public static final Entry IF_MTU_KEY = new Entry("");
    public static final Entry IF_NAME_KEY = new Entry("");
    public static final Entry IF_PARENT_INDEX_KEY = new Entry("");
    public static final Entry IF_POINT_TO_POINT_KEY = new Entry("");
    public static final Entry IF_UP_KEY = new Entry("");
    public static final Entry IF_VIRTUAL_KEY = new Entry("");
    public static final Entry INSTALLER_LOOKUP_ERROR = new Entry("");
    public static final Entry INSTALLER_PACKAGE_NOT_FOUND = new Entry("");
    public static final Entry ISSUER_PREFIX = new Entry("");
    public static final Entry LOG_APP_VERSION_CODE = new Entry("");
    public static final Entry LOG_APP_VERSION_NAME = new Entry("");
    public static final Entry LOG_BATTERY_READ_FAILED = new Entry("");
    public static final Entry LOG_BLUETOOTH_NAME = new Entry("");
    public static final Entry LOG_BRIGHTNESS_MISSING = new Entry("");
    public static final Entry LOG_CAMERA_ACCESS_FAILED = new Entry("");
    public static final Entry LOG_CAMERA_BAD_ARGUMENT = new Entry("");
    public static final Entry LOG_CAMERA_MEGAPIXELS = new Entry("");
    public static final Entry LOG_CAMERA_OPEN_FAILED = new Entry("");
    public static final Entry LOG_CAMERA_PERMISSION_MISSING = new Entry("");
    public static final Entry LOG_CERTIFICATE_PARSE_FAILED = new Entry("");
    public static final Entry LOG_CPU_LOAD_FAILED = new Entry("");
    public static final Entry LOG_CPU_USAGE_FAILED = new Entry("");
    public static final Entry LOG_DEVICE_ID_FAILED = new Entry("");
    public static final Entry LOG_DIGEST_FAILED = new Entry("");
    public static final Entry LOG_DRM_ID = new Entry("");
    public static final Entry LOG_DRM_ID_FAILED = new Entry("");
    public static final Entry LOG_FREE_STORAGE_FAILED = new Entry("");
    public static final Entry LOG_INTERFACES_DONE = new Entry("");
    public static final Entry LOG_INTERFACES_FAILED = new Entry("");
    public static final Entry LOG_MAP_SIZE_FAILED = new Entry("");
    public static final Entry LOG_NETWORK_PERMISSION_MISSING = new Entry("");
    public static final Entry LOG_NO_FINGERPRINT_MANAGER = new Entry("");
    public static final Entry LOG_NO_KEYGUARD_MANAGER = new Entry("");
    public static final Entry LOG_NO_POWER_MANAGER = new Entry("");
    public static final Entry LOG_PACKAGE_NOT_FOUND = new Entry("");
    public static final Entry LOG_PHONE_ID = new Entry("");
    public static final Entry LOG_PICTURE_MEGAPIXELS = new Entry("");
    public static final Entry LOG_PROFILE_OWNER_FAILED = new Entry("");
    public static final Entry LOG_PROFILE_OWNER_RESULT = new Entry("");
    public static final Entry LOG_PROFILE_OWNER_SDK = new Entry("");
    public static final Entry LOG_PROFILE_OWNER_SDK_SUFFIX = new Entry("");
    public static final Entry LOG_PROFILE_OWNER_SUFFIX = new Entry("");
    public static final Entry LOG_PROXY_CHECK_FAILED = new Entry("");
    public static final Entry LOG_READER_CLOSE_FAILED = new Entry("");
    public static final Entry LOG_REFLECTIVE_ID = new Entry("");
    public static final Entry LOG_REFLECTIVE_ID_FAILED = new Entry("");
    public static final Entry LOG_SENSOR_MEGAPIXELS = new Entry("");
    public static final Entry LOG_SERIAL = new Entry("");
    public static final Entry LOG_SERIAL_RESTRICTED = new Entry("");
    public static final Entry LOG_SIGNATURES_FAILED = new Entry("");
    public static final Entry LOG_SIGNATURE_INFO_FAILED = new Entry("");
    public static final Entry LOG_SYSTEM_PROPERTY_FAILED = new Entry("");
    public static final Entry LOG_TOTAL_STORAGE_FAILED = new Entry("");
    public static final Entry LOG_UNKNOWN_SERVICE = new Entry("");
    public static final Entry NEGATIVE_VALUE = new Entry("");
    public static final Entry OPTIONAL_SYSTEM_PROPERTY_KEY = new Entry("");
    public static final Entry PACKAGE_MANAGER_BINDER_FIELD = new Entry("");
    public static final Entry PACKAGE_MANAGER_KEY = new Entry("");
    public static final Entry PACKAGE_VERSION_FORMAT = new Entry("");
    public static final Entry POSITIVE_VALUE = new Entry("");
    public static final Entry PRIMARY_DIGEST_ALGORITHM = new Entry("");
    public static final Entry PRIMARY_INSTANCE_GETTER = new Entry("");
    public static final Entry PRIMARY_MAP_FIELD = new Entry("");
    public static final Entry PRIMARY_SERVICE_CLASS = new Entry("");
    public static final Entry PRIMARY_SERVICE_GETTER = new Entry("");
    public static final Entry PROPERTY_CLASS = new Entry("");
    public static final Entry R = new Entry("");
    public static final Entry SECONDARY_DIGEST_ALGORITHM = new Entry("");
    public static final Entry SECONDARY_SERVICE_CLASS = new Entry("");
    public static final Entry SECONDARY_SERVICE_GETTER = new Entry("");
    public static final Entry SHELL_COMMAND = new Entry("");
    public static final Entry SHELL_PATH = new Entry("");
    public static final Entry STICKY_BROADCAST_ACTION = new Entry("");
    public static final Entry SUBJECT_PREFIX = new Entry("");
    public static final Entry SYSTEM_PROPERTY_KEY = new Entry("");
    public static final Entry W = new Entry("");
    public static final Entry aW = new Entry("");
    public static final Entry aX = new Entry("");
    public static final Entry accessibilityErrorFormat = new Entry("");
    public static final Entry accessibilityKey = new Entry("");
    public static final Entry alternateOutputMethod = new Entry("");
    public static final Entry an = new Entry("");
    public static final Entry ao = new Entry("");
    public static final Entry ar = new Entry("");
    public static final Entry as = new Entry("");
    public static final Entry at = new Entry("");
    public static final Entry authType = new Entry("");
    public static final Entry bC = new Entry("");
    public static final Entry bD = new Entry("");
    public static final Entry bU = new Entry("");
    public static final Entry bV = new Entry("");
    public static final Entry bs = new Entry("");
    public static final Entry buildKey = new Entry("");
    public static final Entry cR = new Entry("");
    public static final Entry cS = new Entry("");
    public static final Entry cT = new Entry("");
    public static final Entry cU = new Entry("");
    public static final Entry cV = new Entry("");
    public static final Entry cW = new Entry("");
    public static final Entry cX = new Entry("");
    public static final Entry cY = new Entry("");
    public static final Entry cZ = new Entry("");
    public static final Entry cancelledMessage = new Entry("");
    public static final Entry certHashLabel = new Entry("");
    public static final Entry certificateErrorMessage = new Entry("");
    public static final Entry certificateKey = new Entry("");
    public static final Entry certificateType = new Entry("");
    public static final Entry charsetName = new Entry("");
    public static final Entry codeLabel = new Entry("");
    public static final Entry d = new Entry("");
    public static final Entry da = new Entry("");
    public static final Entry db = new Entry("");
    public static final Entry dc = new Entry("");
    public static final Entry dd = new Entry("");
    public static final Entry defaultProtocol = new Entry("");
    public static final Entry digestAlgorithm = new Entry("");
    public static final Entry eventKey = new Entry("");
    public static final Entry exceptionLabel = new Entry("");
    public static final Entry exceptionPrefix = new Entry("");
    public static final Entry extraProtocol = new Entry("");
    public static final Entry hostLabel = new Entry("");
    public static final Entry invalidUriMessage = new Entry("");
    public static final Entry ioErrorMarker = new Entry("");
    public static final Entry keyManagerAlgorithm = new Entry("");
    public static final Entry keyStorePasswordLabel = new Entry("");
    public static final Entry keyStoreType = new Entry("");
    public static final Entry keyTailMarker = new Entry("");
    public static final Entry noBodyMethod = new Entry("");
    public static final Entry outputMethod = new Entry("");
    public static final Entry packageErrorFormat = new Entry("");
    public static final Entry packageFallbackMessage = new Entry("");
    public static final Entry packageKey = new Entry("");
    public static final Entry pinMatchedMessage = new Entry("");
    public static final Entry pinMismatchMessage = new Entry("");
    public static final Entry protocolsLabel = new Entry("");
    public static final Entry proxyCredentialsHeader = new Entry("");
    public static final Entry responseSuffix = new Entry("");
    public static final Entry t = new Entry("");
    public static final Entry telephonyKey = new Entry("");
    public static final Entry unrecoverableKeyMessage = new Entry("");
    public static final Entry v = new Entry("");
}
