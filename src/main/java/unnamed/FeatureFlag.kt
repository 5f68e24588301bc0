package unnamed

/**
 * Entries built without a parameter key keep paramKey null.
 */
enum class FeatureFlag(private val paramKey: String? = null) : Titled {

    /**
     * Display the Developper Settings or not
     */
    DEV_OPTIONS,

    /**
     * Enable or disable the Waiting Room feature
     */
    WAITING_ROOM("UserAccess/WaitingRoom"),

    /**
     * Enable or disable Discreet Mode
     */
    DISCREET_MODE("General/DiscreetMode"),

    /**
     * Enable or disable AppDynamics
     */
    APP_DYNAMICS("General/AppDynamics"),

    /**
     * Enable or disable Crashlytics
     */
    CRASHLYTICS("General/Crashlytics"),

    /**
     * Enable or disable Cookie Consent Banner
     */
    COOKIE_CONSENT("General/CookieConsent"),

    /**
     * Enable or disable Option "Trusted Device".
     */
    TRUSTED_DEVICE("General/TrustedDevice"),

    /**
     * Enable or disable manual user consent check
     */
    TRUSTED_DEVICE_MANUAL_CHECK("General/TrustedDeviceManual"),

    /**
     * Enable or disable option Trusted Device V2
     */
    TRUSTED_DEVICE_V2("General/TrustedDeviceV2"),

    /**
     * Enable or disable Enriched Data Layer
     */
    ENRICHED_DATA_LAYER_ENABLED("General/EnrichedDataLayer"),

    /**
     * Enable or disable the Virtual Keyboard Haptic Feedback
     */
    VIRTUAL_KEYBOARD_HAPTIC_FEEDBACK("General/VirtualKeyboardHapticFeedback"),

    /**
     * Enable or disable the SecurPass bridge
     */
    USE_SECURPASS_BRIDGE("General/UseSecurPassBridge"),

    /**
     * Enable or disable Tealium
     */
    TEALIUM("General/TealiumActivation"),

    /**
     * Enable or disable the Airship registration for users whose id is not memorized
     */
    REGISTER_AIRSHIP_FOR_NOT_MEMORIZED("General/RegisterAirshipForNotMemorizedId"),

    /**
     * Enable or disable debug mode display
     */
    DISPLAY_DEBUG_MODE("General/DisplayDebugMode"),

    DEBUG_WITH_CRASH("General/DebugWithCrash"),

    /**
     * Enable or disable the professional app mode
     */
    IS_PRO_APP,

    /**
     * Enable or disable the requirement of the user CE
     */
    REQUIRE_USER_CE,

    /**
     * Display the WAPI key
     */
    DISPLAY_WAPI_KEY,

    /**
     * Require a Siren number to reset the password
     */
    REQUIRE_SIREN_FORGOT_PASSWORD,

    /**
     * Display the discreet mode option in the main settings
     */
    DISCREET_MODE_MAIN_SETTINGS;

    /**
     * The parameter key doubles as the title. It is null for entries such as DEV_OPTIONS or
     * IS_PRO_APP.
     */
    override val title: String?
        get() = paramKey
}
