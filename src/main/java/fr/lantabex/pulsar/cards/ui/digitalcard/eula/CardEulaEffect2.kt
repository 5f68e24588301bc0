/*
 * Closed set of screen states the EULA view model publishes through setState, from loading and
 * showing the PDF to the enrolment and activation outcomes.
 */
package fr.lantabex.pulsar.cards.ui.digitalcard.eula

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import java.io.File
import unnamed.ContentState
import unnamed.EulaConfirmationState

sealed class CardEulaEffect2: ContentState {
    object Loading : CardEulaEffect2()
    /**
     * Both fields have defaults, so a bare ShowEula() has no file and a fresh confirmation state.
     */
    data class ShowEula(val eulaFile : File? = null, val confirmationState : EulaConfirmationState = EulaConfirmationState()) : CardEulaEffect2()
    object ActivationCompleted : CardEulaEffect2()
    object ActiveEnrolment : CardEulaEffect2()
    data class SecurPassCheckError(val securPassEnrolmentStatus: SecurPassEnrolmentStatus): CardEulaEffect2()
}
