/*
 * Pairs each error code string with a short and a long user message built from string resources,
 * and finds an entry by its code string.
 */
package unnamed

enum class ErrorCode2(
    val code: String,
    val error: Message,
    val longError: Message
) {
    /**
     * NONE and WEB_AUTH_REQUIRED both carry empty short and long messages.
     */
    NONE("None", StringResources.empty(), StringResources.empty()),
    AUTHENTICATION_FAILED("AuthenticationFailed", StringResources.fromRes(MapProvider.authenticationFailedError), StringResources.fromRes(MapProvider.authenticationFailedLongError)),
    /**
     * Several codes share actionNeededError as their short message. ADDITIONAL_INFORMATION_NEEDED,
     * UNKNOWN_ERROR and SCA_REQUIRED have an empty long message.
     */
    ADDITIONAL_INFORMATION_NEEDED("AdditionalInformationNeeded", StringResources.fromRes(MapProvider.actionNeededError), StringResources.empty()),
    TEMPORARILY_UNAVAILABLE("TemporarilyUnavailable", StringResources.fromRes(MapProvider.temporarilyUnavailableError), StringResources.fromRes(MapProvider.temporarilyUnavailableLongError)),
    USER_INTERACTION_NEEDED("UserInteractionNeeded", StringResources.fromRes(MapProvider.actionNeededError), StringResources.fromRes(MapProvider.userInteractionNeededLongError)),
    PASSWORD_EXPIRED("PasswordExpired", StringResources.fromRes(MapProvider.passwordExpiredError), StringResources.fromRes(MapProvider.passwordExpiredLongError)),
    INACTIVE_CONNECTION("InactiveConnection", StringResources.fromRes(MapProvider.inactiveConnectionError), StringResources.fromRes(MapProvider.inactiveConnectionLongError)),
    UNKNOWN_ERROR("UnknownError", StringResources.fromRes(MapProvider.unknownError), StringResources.empty()),
    SCA_REQUIRED("ScaRequired", StringResources.fromRes(MapProvider.actionNeededError), StringResources.empty()),
    DECOUPLED("Decoupled", StringResources.fromRes(MapProvider.actionNeededError), StringResources.fromRes(MapProvider.decoupledLongError)),
    WEB_AUTH_REQUIRED("WebAuthRequired", StringResources.empty(), StringResources.empty())
    ;

    companion object {
        /**
         * Scans every entry with a case-sensitive match. A null or unmatched code returns null
         * rather than NONE; for example, "none" finds nothing because NONE's code is "None".
         */
        fun findByCode(code: String?): ErrorCode2? = values().firstOrNull { it.code == code }
    }
}
