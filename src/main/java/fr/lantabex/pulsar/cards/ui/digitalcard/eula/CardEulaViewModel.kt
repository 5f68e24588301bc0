/*
 * Drives the card EULA screen by downloading the EULA PDF, tracking whether it was read and
 * accepted, and checking the SecurPass status on validation to choose the next state or close. It
 * can also load card details to finish activation. Each public method runs inside a BaseViewModel
 * action, and the ones with a handler turn any thrown error into a ThrowableFailure state.
 * eulaFile and confirmationState are shared, so every rebuilt ShowEula keeps the file and the last
 * flags. If loadEulaPdf has not succeeded yet, ShowEula carries a null file.
 */
package fr.lantabex.pulsar.cards.ui.digitalcard.eula

import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.ui.digitalcard.eula.CardEulaEffect2.ActivationCompleted
import fr.lantabex.pulsar.cards.ui.digitalcard.eula.CardEulaEffect2.ActiveEnrolment
import fr.lantabex.pulsar.cards.ui.digitalcard.eula.CardEulaEffect2.Loading
import fr.lantabex.pulsar.cards.ui.digitalcard.eula.CardEulaEffect2.SecurPassCheckError
import fr.lantabex.pulsar.cards.ui.digitalcard.eula.CardEulaEffect2.ShowEula
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import java.io.File
import kotlinx.coroutines.rx3.await
import unnamed.AppConfiguration
import unnamed.DeprecationChecker
import unnamed.EulaConfirmationState
import unnamed.FileDownloader
import unnamed.ModelSource
import unnamed.SecurPassStatusRepository
import unnamed.TagCategory
import unnamed.ThrowableFailure
import unnamed.formatParamFromAll

/**
 * Effects :
 * [CardEulaEffect]
 *
 * States :
 * [CardEulaEffect2]
 */
internal class CardEulaViewModel(dispatcherProvider: ModelSource, private val pulsarConfiguration: AppConfiguration, private val fileDownloader: FileDownloader, private val cardManageUseCase: CardUseCase, private val securPassRepository: SecurPassStatusRepository, private val osDeprecation: DeprecationChecker)
    : BaseViewModel(dispatcherProvider, Loading) {

    /**
     * Null until loadEulaPdf succeeds, then reused by every later ShowEula state.
     */
    private var eulaFile : File? = null
    /**
     * Holds the last flags handed out by createEulaState; onEulaEnded reads isAccepted from it so
     * that marking the PDF read keeps the user's choice.
     */
    private var confirmationState : EulaConfirmationState = EulaConfirmationState()

    fun loadEulaPdf() {
        actionWithErrorHandler( {
            // The download is awaited in the coroutine, so the state below is set only after the
            // file is assigned.
            eulaFile = fileDownloader.downloadFile(fileUrl = pulsarConfiguration.formatParamFromAll(TagCategory.CARD_COMPANION_ACTIVATION_CGU), filename = "card/companion_card_activation_CGU.pdf", forceLoad = true).await()

            // A new download resets the flags to unread and not accepted.
            setState(createEulaState(false, false))
        }, {
            setState(ThrowableFailure(it))
        })
    }

    fun onAcceptedChanged(isAccepted : Boolean) {
        action {
            // Changing acceptance also marks the PDF as read.
            setState(createEulaState(true, isAccepted))
        }
    }

    fun onEulaEnded() {
        action {
            // For example, if the user accepted earlier the flags become (true, true); otherwise
            // they become (true, false).
            setState(createEulaState(true, confirmationState.isAccepted))
        }
    }

    fun onValidateClicked() {
        actionWithErrorHandler({
            setState(Loading)
            val securPassStatus = securPassRepository.getFullStatus().await()
            // An unsupported OS reports an error with the fetched status, whatever its flags.
            if (osDeprecation.isOsUnsupported()) {
                setState(SecurPassCheckError(securPassStatus))
            } else when {
                securPassStatus.isUserEnrolledOnValidation -> {
                    setState(SecurPassCheckError(securPassStatus))
                }
                securPassStatus.isUserEnrolledLocally -> {
                    // Only an effect is sent here, so the state stays Loading.
                    sendEffect(CardEulaEffect.Close)
                }
                securPassStatus.isUserEnrolledActive -> {
                    setState(ActiveEnrolment)
                }
                else -> setState(SecurPassCheckError(securPassStatus))
            }
        }, {
            setState(ThrowableFailure(it))
        })
    }

    fun sendActivation() {
        actionWithErrorHandler( {
            setState(Loading)
            val cardDetailsResponse = cardManageUseCase.loadCardDetails().await()
            // This is only reached when loadCardDetails succeeds; if it fails, both the effect and
            // ActivationCompleted are skipped and ThrowableFailure is set.
            sendEffect(CardEulaEffect.OnActivationSuccess(cardDetailsResponse.globalStatus))
            setState(ActivationCompleted)
        }, {
            setState(ThrowableFailure(it))
        })
    }

    /**
     * Records the new flags in confirmationState for later calls and pairs them with the current
     * eulaFile.
     */
    private fun createEulaState(pdfWasRead: Boolean, accepted: Boolean): ShowEula {
        val state = EulaConfirmationState(pdfWasRead, accepted)
        confirmationState = state
        return ShowEula(eulaFile, state)
    }

    companion object

}
