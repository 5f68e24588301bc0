package unnamed

/**
 * Where the SecurPass friendly name is edited: during enrolment, or from the settings (which also
 * show the context links).
 */
enum class FriendlyNameProcessType {
    ENROLMENT,
    SETTINGS
}
