/*
 * User-access features, each optionally tied to a parameter key string. The same key also serves
 * as the Titled title, so a constant declared without an argument has a null key and a null title.
 */
package unnamed

enum class UserAccessFeature2(val paramKey: String? = null): Titled {
    USER_CAPACITIES("UserAccess/UserCapacities"),
    /**
     * Six constants have no parameter key: EMV, REQUIRE_BANK_SELECTION,
     * REDIRECT_PROFESSIONAL_USERS, REDIRECT_PRIVATE_USERS, SECONDARY_IDENTIFIER and FALLBACK.
     */
    EMV,
    REQUIRE_BANK_SELECTION,
    MAINTENANCE_MESSAGES("UserAccess/MaintenanceMessage"),
    MAINTENANCE_MESSAGES_2("UserAccess/MaintenanceMessage2"),
    REDIRECT_PROFESSIONAL_USERS,
    REDIRECT_PRIVATE_USERS,
    DISPLAY_PRO_LABELS("UserAccess/ProLabels"),
    SECONDARY_IDENTIFIER,
    LOST_IDENTIFIER("UserAccess/LostId"),
    LOST_PASSWORD("UserAccess/LostPassword"),
    LAST_CONNECT("UserAccess/LastConnect"),
    QUICK_BALANCE("UserAccess/QuickBalance"),
    AUGMENTED_QUICK_BALANCE("UserAccess/AugmentedQuickBalance"),
    BIOMETRY("UserAccess/BiometricAuthentication"),
    PASSWORD_RENEWAL("UserAccess/ChangePassword"),
    THIRD_PARTY_PRODUCT("UserAccess/ThirdPartyProduct"),
    AUTHENT_HAPTIC_FEEDBACK("UserAccess/HapticFeedback"),
    TUTORIAL("UserAccess/AppTutorial"),
    QUICK_BALANCE_TUTORIAL("UserAccess/QuickBalanceTutorial"),
    DISPLAY_LAST_CONNECTION_TIMESTAMP("UserAccess/LastConnectToast"),
    FALLBACK,
    LOST_PASSWORD_SECURPASS("UserAccess/LostPasswordCloudCard"),
    /**
     * The second part of this key starts with a lowercase letter, unlike the others, so a lookup
     * that compares keys exactly must use the same case.
     */
    LOST_ID_INFO_BOX("UserAccess/lostIdInfoBox"),
    IN_APP_UPDATE("UserAccess/InAppUpdate"),
    /**
     * USER_REPORT is the only key here with the General prefix; the others use UserAccess, Coach
     * or GreenDay.
     */
    USER_REPORT("General/WapiHabilitation"),
    SECURPASS_LOGIN("UserAccess/SecurPassConnection"),
    VIEW_OUTSTANDING("UserAccess/ViewOutstanding"),
    DISCONNECTED_USEFUL_NUMBERS("UserAccess/DisconnectedUsefulNumbers"),
    COACH_NOTIFICATIONS_TUTORIAL("Coach/CoachNotificationsTutorial"),
    GREEN_COACH_TUTORIAL("GreenDay/GreenCoachTutorial"),
    EI_PROFILE_IDENTIFICATION("UserAccess/EIProfileIdentification");

    /** The feature's key is its parameter key. */
    override val title: String?
        get() = paramKey
}
