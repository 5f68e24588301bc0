/*
 * Maps each PIN or biometric setup variant to the title, icon, description and button resource ids
 * its screen shows.
 */
package unnamed

enum class PinBiometricSetupType(
    val title: Int,
    val icon: Int,
    val description: Int,
    val button: Int
) {
    /**
     * The PIN setup icon is shared by every value except ENROLMENT_WITH_DELAY.
     */
    ENROLMENT(
        title = StringIds.enrolmentTitle,
        icon = IconRes.pinSetupIcon,
        description = StringIds.enrolmentDescription,
        button = StringIds.enrolmentButton
    ),
    /**
     * Reuses the enrolment button but has its own title, icon and description.
     */
    ENROLMENT_WITH_DELAY(
        title = StringIds.enrolmentWithDelayTitle,
        icon = IconRes.delayedEnrolmentIcon,
        description = StringIds.enrolmentWithDelayDescription,
        button = StringIds.enrolmentButton
    ),
    /**
     * CHANGE_PIN and ACTIVATE_BIOMETRIC differ only in title; both use the PIN settings
     * description and button.
     */
    CHANGE_PIN(
        title = StringIds.changePinTitle,
        icon = IconRes.pinSetupIcon,
        description = StringIds.pinSettingsDescription,
        button = StringIds.pinSettingsButton
    ),
    ACTIVATE_BIOMETRIC(
        title = StringIds.activateBiometricTitle,
        icon = IconRes.pinSetupIcon,
        description = StringIds.pinSettingsDescription,
        button = StringIds.pinSettingsButton
    )
}
