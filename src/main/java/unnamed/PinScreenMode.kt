/*
 * Describes each step of the PIN screen by its title string and which elements it shows. Only
 * isLoaderVisible and isMentionVisible lack defaults, so every entry sets them; the other flags
 * default to false.
 */
package unnamed

import androidx.annotation.StringRes

enum class PinScreenMode(
    @StringRes val title: Int?, val isForgetPinVisible: Boolean = false,
    val isLoaderVisible: Boolean, val isMentionVisible: Boolean,
    val isDescriptionVisible: Boolean = false, val isBiometricVisible: Boolean = false
) {
    /**
     * CREATION and MODIFICATION_NEW show the mention without the loader; every other entry does
     * the opposite.
     */
    CREATION(
        title = StringIds.pinCreationTitle,
        isMentionVisible = true,
        isLoaderVisible = false
    ),
    CREATION_CONFIRMATION(
        title = StringIds.pinConfirmationTitle,
        isMentionVisible = false,
        isLoaderVisible = true
    ),
    MODIFICATION_VERIFY(
        title = StringIds.pinVerificationTitle,
        isMentionVisible = false,
        isLoaderVisible = true
    ),
    MODIFICATION_NEW(
        title = StringIds.pinCreationTitle,
        isMentionVisible = true,
        isLoaderVisible = false
    ),
    MODIFICATION_CONFIRM(
        title = StringIds.pinConfirmationTitle,
        isMentionVisible = false,
        isLoaderVisible = true
    ),
    ACTIVATE_BIOMETRIC(
        title = StringIds.biometricActivationTitle,
        isForgetPinVisible = true,
        isMentionVisible = false,
        isLoaderVisible = true
    ),
    /**
     * VALIDATION and LOGIN_VALIDATION share a title and the biometric button. Only VALIDATION
     * shows the forgot-PIN link, and only LOGIN_VALIDATION shows the description.
     */
    VALIDATION(
        title = StringIds.pinValidationTitle,
        isForgetPinVisible = true,
        isMentionVisible = false,
        isLoaderVisible = true,
        isBiometricVisible = true
    ),
    LOGIN_VALIDATION(
        title = StringIds.pinValidationTitle,
        isMentionVisible = false,
        isLoaderVisible = true,
        isDescriptionVisible = true,
        isBiometricVisible = true
    ),
}
