/*
 * Lists the signature outcome screens, each pairing an icon, title and message resources and
 * whether a contact button shows. Callers pick a constant and read its resources. The success icon
 * goes with CONFIRM and ALREADY_SIGNED, the error icon with GENERIC_ERROR and AUTH_FAILED, and the
 * alert icon with the remaining six cases.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * iconResource is private, so code outside the enum cannot read it; the title, message and button
 * flag are public.
 */
enum class SignatureError(
    @DrawableRes private val iconResource: Int,
    @StringRes val titleResource: Int,
    @StringRes val messageRessource: Int,
    val contactButtonVisible: Boolean
) {
    /**
     * Only WRONG_NUMBER, CANCELED and AUTH_FAILED set contactButtonVisible to true; every other
     * case hides the button.
     */
    CONFIRM(
        iconResource = SignatureDrawables.success,
        titleResource = SignatureStrings.confirmTitle,
        messageRessource = SignatureStrings.confirmMessage,
        contactButtonVisible = false,
    ),
    GENERIC_ERROR(
        iconResource = SignatureDrawables.error,
        titleResource = SignatureStrings.genericErrorTitle,
        messageRessource = SignatureStrings.genericErrorMessage,
        contactButtonVisible = false,
    ),
    /**
     * First of the three cases that offer the contact button.
     */
    WRONG_NUMBER(
        iconResource = SignatureDrawables.alert,
        titleResource = SignatureStrings.wrongNumberTitle,
        messageRessource = SignatureStrings.wrongNumberMessage,
        contactButtonVisible = true,
    ),
    CANCELED(
        iconResource = SignatureDrawables.alert,
        titleResource = SignatureStrings.canceledTitle,
        messageRessource = SignatureStrings.canceledMessage,
        contactButtonVisible = true,
    ),
    ALREADY_SIGNED(
        iconResource = SignatureDrawables.success,
        titleResource = SignatureStrings.alreadySignedTitle,
        messageRessource = SignatureStrings.alreadySignedMessage,
        contactButtonVisible = false,
    ),
    /**
     * Last case that shows the contact button, and the only error-icon case that does.
     */
    AUTH_FAILED(
        iconResource = SignatureDrawables.error,
        titleResource = SignatureStrings.authFailedTitle,
        messageRessource = SignatureStrings.authFailedMessage,
        contactButtonVisible = true,
    ),
    /**
     * From here to the end, each case uses the alert icon and hides the contact button.
     */
    NON_HABILITE(
        iconResource = SignatureDrawables.alert,
        titleResource = SignatureStrings.nonHabiliteTitle,
        messageRessource = SignatureStrings.nonHabiliteMessage,
        contactButtonVisible = false,
    ),
    SOON(
        iconResource = SignatureDrawables.alert,
        titleResource = SignatureStrings.soonTitle,
        messageRessource = SignatureStrings.soonMessage,
        contactButtonVisible = false,
    ),
    TIMEOUT(
        iconResource = SignatureDrawables.alert,
        titleResource = SignatureStrings.timeoutTitle,
        messageRessource = SignatureStrings.timeoutMessage,
        contactButtonVisible = false,
    ),
    COSIGNATAIRE_EN_COURS(
        iconResource = SignatureDrawables.alert,
        titleResource = SignatureStrings.cosignataireEnCoursTitle,
        messageRessource = SignatureStrings.cosignataireEnCoursMessage,
        contactButtonVisible = false,
    );
}
