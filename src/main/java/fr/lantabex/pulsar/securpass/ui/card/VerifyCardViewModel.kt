/*
 * Drives the card verification screen of a SecurPass enrolment and reports each page load and
 * error to analytics. retrieveStartEnrolmentData loads the enrolment data and keeps it in cardData
 * and enrolmentStatus. It then either enrols directly by mail OTP or shows a Verification state
 * with the card mask, and loads the card image. validate and handleStepUpCancelled read those two
 * fields, so retrieveStartEnrolmentData should complete first; before that they hold the empty
 * card and a default StartEnrolmentData. Failures from startEnrolment are turned into wrong-PAN,
 * locked or generic states, each tagged with its own key.
 */
package fr.lantabex.pulsar.securpass.ui.card

import androidx.annotation.VisibleForTesting
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassPanLockedException
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassWrongPanException
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.AuthMethod2
import unnamed.AuthenticationMethod2
import unnamed.BlockedState
import unnamed.CardImageState
import unnamed.CardVerification
import unnamed.DefaultState
import unnamed.empty
import unnamed.ImageLoader
import unnamed.ImageUrlParam
import unnamed.LoadingState6
import unnamed.ModelSource
import unnamed.NoOp
import unnamed.PanLockedState
import unnamed.ProcessingState
import unnamed.ProvisionSource
import unnamed.SecurPassEnrolmentPresenter
import unnamed.SecurPassFlag
import unnamed.SecurPassManager
import unnamed.ServiceErrorType
import unnamed.StartEnrolmentData
import unnamed.StepUpCancelledState
import unnamed.ThrowableFailure
import unnamed.Verification
import unnamed.VerifyCardInitialState
import unnamed.WrongPanState
import unnamed.applyUserEntries
import unnamed.formatParam
import unnamed.hasFeature
import unnamed.isMandatoryOtpMailEnrolment
import unnamed.securpassModule
import unnamed.spaceAccountNumber
import unnamed.tagError
import unnamed.tagEvent

class VerifyCardViewModel(
    dispatcherProvider: ModelSource,
    private val enrolmentUseCase: SecurPassEnrolmentPresenter,
    private val imageLoader: ImageLoader,
    private val tagManager: AnalyticsTagger,
    private val configuration: AppConfiguration,
    private val stateUseCase: SecurPassManager
) : BaseViewModel(dispatcherProvider, VerifyCardInitialState) {

    /**
     * Set to VALIDATION_PROCESSING when validate starts, and put back to DEFAULT in every error
     * handler that touches it.
     */
    private var uiState: ProcessingState = ProcessingState.DEFAULT
    /**
     * Starts as the empty card; only retrieveStartEnrolmentData replaces it, using the empty card
     * again when no cardVerification is returned.
     */
    private var cardData: CardVerification = empty
    private var enrolmentStatus: StartEnrolmentData = StartEnrolmentData()

    /**
     * The page-load tag is sent once per ViewModel instance, at construction.
     */
    init {
        tagManager.tagEvent(
            tagKey = SECURPASS_TAGPAGELOAD_VERIFYCARD_EN_COURS_PAN_SAISI
        )
    }

    /**
     * Suspending because it is called straight from an error handler, so it sets NoOp directly;
     * the error type is derived from the exception.
     */
    private suspend fun handleGenericError(e: Exception) {
        tagManager.tagError(
            tagKey = SECURPASS_TAGPAGELOAD_VERIFYCARD_ERROR_GENERAL,
            errorType = ServiceErrorType.fromThrowable(e)
        )
        setState(NoOp)
    }

    /**
     * Not suspending, so the state change is wrapped in action; the same holds for
     * handleWrongPanError.
     */
    private fun handleLockedError() {
        tagManager.tagError(
            tagKey = SECURPASS_TAGPAGELOAD_VERIFYCARD_ERROR_LOCKED,
            errorType = ServiceErrorType.SEVERAL_INPUT
        )
        action {
            setState(PanLockedState)
        }
    }

    private fun handleWrongPanError(remainingAttempts: Int) {
        tagManager.tagError(
            tagKey = SECURPASS_TAGPAGELOAD_VERIFYCARD_ERROR_WRONG_PAN,
            errorType = ServiceErrorType.WRONG_INPUT
        )
        action {
            setState(WrongPanState(remainingAttempts = remainingAttempts))
        }
    }

    /**
     * Empty input with OTP_MAIL makes validate send a null card instead of building a PAN.
     */
    fun requestOtpMail() {
        validate(userInput = "", enrolmentType = AuthenticationMethod2.OTP_MAIL)
    }

    fun handleStepUpCancelled(disconnectIfNeeded: Boolean) {
        // All three conditions must hold; for example, disconnectIfNeeded true with a CARD
        // enrolment gives false.
        val shouldDisconnect =
            disconnectIfNeeded && enrolmentStatus.enrolledAuthMethod == AuthMethod2.OTP_MAIL && configuration.isMandatoryOtpMailEnrolment()
        action {
            setState(StepUpCancelledState(shouldDisconnect))
        }
    }

    fun loadImageCard(visualId: String) {
        actionWithErrorHandler({
            // An empty visual id loads nothing and leaves the state unchanged.
            if (visualId.isEmpty()) return@actionWithErrorHandler
            // The URL is the formatted CARD_VISUAL base plus the id plus ".png", so id "A12" ends
            // in "A12.png".
            val bitmap = imageLoader.fetchBitmap(
                configuration.securpassModule().formatParam(ImageUrlParam.CARD_VISUAL) + visualId + ".png"
            ).await()
            // Any failure while fetching is only logged; the screen keeps its current state.
            setState(CardImageState(bitmap))
        }, { e ->
            Timber.e(e)
        })
    }

    fun loadImageCardWithGetCardsCall(pan: String) {
        actionWithErrorHandler({
            // Cards are matched on their last four characters only, so a mask ending "1234"
            // matches a pan ending "1234". The first match wins, and if nothing matches no image
            // is set.
            val card = enrolmentUseCase.getCards().await().find { it.primaryAccountNumberMask.takeLast(4) == pan.takeLast(4) }
            card?.let {
                val bitmap = imageLoader.fetchBitmap(
                    configuration.securpassModule().formatParam(ImageUrlParam.CARD_VISUAL) + it.cardVisualName + ".png"
                ).await()
                setState(CardImageState(bitmap))
            }
        }, { e ->
            Timber.e(e)
        })
    }

    fun validate(userInput: String, enrolmentType: AuthenticationMethod2 = AuthenticationMethod2.CARD) {
        actionWithErrorHandler({
            uiState = ProcessingState.VALIDATION_PROCESSING
            // A PAN is built from the stored mask and the user's entries only for CARD; other
            // methods send null.
            val modifiedPan = if (enrolmentType == AuthenticationMethod2.CARD) applyUserEntries(cardData.primaryAccountNumberMask, userInput) else null
            enrolmentUseCase.startEnrolment(card = modifiedPan, enrolmentType = enrolmentType).await()
        }, { e ->
            uiState = ProcessingState.DEFAULT
            // A wrong PAN passes on the remaining attempts, and a locked PAN shows PanLockedState.
            // Any other exception gets a generic tag and NoOp.
            when (e) {
                is SecurPassWrongPanException -> handleWrongPanError(e.remainingAttempts)
                is SecurPassPanLockedException -> handleLockedError()
                else -> handleGenericError(e)
            }
            Timber.e(e)
        })
    }

    fun detectMode() {
        actionWithErrorHandler({
            val status = stateUseCase.loadData().await()
            // The flag is true only when the provision source is OTP_MAIL.
            setState(LoadingState6(status.provisionSource == ProvisionSource.OTP_MAIL))
        }, { e ->
            uiState = ProcessingState.DEFAULT
            setState(ThrowableFailure(e))
            Timber.e(e)
        })
    }

    fun resetEnrolment() {
        enrolmentUseCase.showPinEntry()
    }

    fun retrieveStartEnrolmentData() {
        actionWithErrorHandler({
            enrolmentStatus = enrolmentUseCase.getStartEnrolmentData().await()
            // A missing cardVerification falls back to the empty card, so the OTP_MAIL check
            // below can compare against it.
            cardData = enrolmentStatus.cardVerification ?: empty
            // No card to verify: enrol directly with the mail OTP
            if (enrolmentStatus.enrolledAuthMethod == AuthMethod2.OTP_MAIL && cardData == empty) {
                // In this branch no card image is loaded and the Verification state is never
                // shown.
                validate(userInput = "", enrolmentType = AuthenticationMethod2.OTP_MAIL)
                setState(DefaultState)
                return@actionWithErrorHandler
            }
            // The control token must be exactly 16 characters; a 15-character token is tagged as
            // TECHNICAL_ERROR, sets NoOp and skips the image load.
            if (!cardData.controlToken.isNullOrEmpty() && cardData.controlToken?.length == 16) {
                setState(Verification(cardVerification = cardData.spaceAccountNumber()))
            } else {
                tagManager.tagError(
                    tagKey = SECURPASS_TAGPAGELOAD_VERIFYCARD_ERROR_GENERAL,
                    errorType = ServiceErrorType.TECHNICAL_ERROR
                )
                setState(NoOp)
                return@actionWithErrorHandler
            }
            // The feature flag picks the image source: the card's visual id, or a getCards lookup
            // by the last four digits of the mask.
            if (configuration.hasFeature(SecurPassFlag.SECURPASS_REQUIRE_VISUAL_ID)) {
                loadImageCard(cardData.visualId)
            } else {
                loadImageCardWithGetCardsCall(pan = cardData.primaryAccountNumberMask)
            }
        }, { e ->
            uiState = ProcessingState.DEFAULT
            // A failure here is tagged with a type derived from the exception and shown as
            // ThrowableFailure.
            tagManager.tagError(
                tagKey = SECURPASS_TAGPAGELOAD_VERIFYCARD_ERROR_GENERAL,
                errorType = ServiceErrorType.fromThrowable(e)
            )
            setState(ThrowableFailure(e))
            Timber.e(e)
        })
    }

    fun validateBlocked() {
        action {
            setState(BlockedState)
        }
    }

    companion object {
        /**
         * Internal rather than private so that tests can check the page-load key; the other keys
         * stay private.
         */
        @VisibleForTesting
        internal const val SECURPASS_TAGPAGELOAD_VERIFYCARD_EN_COURS_PAN_SAISI = "securpass_application_Pageload_verificationidentitesaisiepan"
        private const val SECURPASS_TAGPAGELOAD_VERIFYCARD_ERROR_LOCKED = "securpass_application_Pageload_activation_erreur"
        private const val SECURPASS_TAGPAGELOAD_VERIFYCARD_ERROR_WRONG_PAN = "securpass_application_Pageload_verificationidentitesaisiepanko"
        private const val SECURPASS_TAGPAGELOAD_VERIFYCARD_ERROR_GENERAL = "securpass_application_Pageload_autre_erreur"
    }
}
