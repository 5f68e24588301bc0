/*
 * Runs the procedure as a state machine: advanceStep and rewindStep replace currentStep with the
 * next or previous ProcedureStep, chosen from the view model's flags and entry point. Most
 * branches pass through createDeclarationStep, which picks FraudStep or EndStep. currentStep is
 * lateinit, so reset or a direct assignment must come before the first move. Moving forward from
 * EndStep, or back from StartStep, EndStep or CarouselStep, throws IllegalStateException.
 */
package unnamed

import timber.log.Timber
import unnamed.CardBlockingEntryPoint.ACTIVE_CARD
import unnamed.CardBlockingEntryPoint.BLOCKED_CARD

/**
 * Controller that handles transitions between the various steps during procedure flow.
 *
 */
class ProcedureStepController(
    private val useCase: CardBlockingReasonViewModel,
    private val pulsarConfiguration: AppConfiguration
) {
    lateinit var currentStep: ProcedureStep


    /**
     * Forward from ReviewStep: with no OTP required it goes to the declaration decision, otherwise
     * to IntroStep.
     */
    private fun createCardStep(): ProcedureStep =
            if (!useCase.otpRequired){
                createDeclarationStep(useCase.actionStarted)
            }else{
                IntroStep()
            }

    /**
     * Forward from ValidationStep: ReviewStep only when a replacement is available, otherwise
     * IntroStep.
     */
    private fun createRetryStep(): ProcedureStep =
            if (!useCase.isReplacementAvailable){
                IntroStep()
            }else{
                ReviewStep()
            }

    /**
     * Branches are tested in order, so isReplacementAvailable wins over isReplaceable(). For
     * example, action started, no replacement available and a replaceable card give
     * ConsentStep(true).
     */
    private fun createFraudStep(): ProcedureStep =
            if (!useCase.actionStarted){
                // actionStarted is false on this branch, so this is always EndStep(false).
                EndStep(useCase.actionStarted)
            }else if (useCase.isReplacementAvailable){
                ConfirmStep(true)
            }else if (useCase.isReplaceable()){
                ConsentStep(true)
            }else{
                SignatureStep(true)
            }

    /**
     * Forward from ConsentStep: SummaryStep once confirmationDone is set, otherwise the
     * declaration decision.
     */
    private fun createReviewStep(): ProcedureStep =
            if (!useCase.confirmationDone){
                createDeclarationStep(useCase.actionStarted)
            }else{
                SummaryStep()
            }

    /**
     * Forward from SummaryStep. Without OTP, the reload flag is checkPending for blocked cards and
     * actionStarted for active ones.
     */
    private fun createBlockedCardStep(): ProcedureStep =
            if (!useCase.otpRequired){
                when (useCase.entryPoint) {
                    BLOCKED_CARD -> createDeclarationStep(useCase.checkPending)
                    ACTIVE_CARD -> createDeclarationStep(useCase.actionStarted)
                }
            }else{
                BlockedStep()
            }

    /**
     * Forward from ConfirmStep and BlockedStep. The caller's flag matters only when the card
     * cannot be ordered, where it is passed on to createDeclarationStep.
     */
    private fun createCarouselStep(shouldReloadCarousel: Boolean): ProcedureStep =
            if (!useCase.canBeOrdered()){
                createDeclarationStep(shouldReloadCarousel)
            }else{
                CarouselStep()
            }

    /**
     * Forward from StartStep: blocked cards go to SummaryStep if replaceable, else to
     * SignatureStep(false); active cards go to PhotoStep.
     */
    private fun createBlockedRetryStep(): ProcedureStep =
            when (useCase.entryPoint) {
                BLOCKED_CARD -> if (!useCase.isReplaceable()){
                    SignatureStep(false)
                }else{
                    SummaryStep()
                }
                ACTIVE_CARD -> PhotoStep()
            }

    /**
     * Backward from IntroStep: ValidationStep when no replacement is available, otherwise
     * ReviewStep.
     */
    private fun createTerminalStep(): ProcedureStep =
            if (!useCase.isReplacementAvailable){
                ValidationStep()
            }else{
                ReviewStep()
            }

    private fun createFirstStep(): ProcedureStep =
            when (useCase.entryPoint) {
                BLOCKED_CARD -> StartStep()
                ACTIVE_CARD -> createDeclarationStep(useCase.actionStarted)
            }

    /**
     * Backward from SignatureStep; makes the same choice as createFirstStep, which serves
     * ConsentStep.
     */
    private fun createActiveStep(): ProcedureStep =
            when (useCase.entryPoint) {
                BLOCKED_CARD -> StartStep()
                ACTIVE_CARD -> createDeclarationStep(useCase.actionStarted)
            }

    /**
     * Backward from SummaryStep: blocked cards get the declaration decision with checkPending,
     * active cards get ConsentStep(false).
     */
    private fun createLimitStep(): ProcedureStep =
            when (useCase.entryPoint) {
                BLOCKED_CARD -> createDeclarationStep(useCase.checkPending)
                ACTIVE_CARD -> ConsentStep(false)
            }

    /**
     * The argument reaches only EndStep. For example, the feature enabled but actionStarted false
     * gives EndStep(shouldReloadCarousel).
     */
    private fun createDeclarationStep(shouldReloadCarousel: Boolean): ProcedureStep =
            if (pulsarConfiguration.hasFeature(CardFeature.CARD_FEATURE_FRAUD_DECLARATION) && useCase.actionStarted){
                FraudStep()
            }else{
                EndStep(shouldReloadCarousel)
            }

    /**
     * The when has no else, so each ProcedureStep subtype needs a branch here. FraudStep ends with
     * a reload flag that is set when either actionStarted or checkPending is set.
     */
    fun advanceStep(): ProcedureStep {
        currentStep = when (currentStep) {
            is StartStep -> createBlockedRetryStep()
            is PhotoStep -> ValidationStep()
            is ValidationStep -> createRetryStep()
            is ReviewStep -> createCardStep()
            is IntroStep -> ChoiceStep()
            is ChoiceStep -> createFraudStep()
            is ConfirmStep -> createCarouselStep(useCase.actionStarted)
            is ConsentStep -> createReviewStep()
            is SignatureStep -> createDeclarationStep(useCase.actionStarted)
            is SummaryStep -> createBlockedCardStep()
            is BlockedStep -> createCarouselStep(useCase.checkPending)
            is FraudStep -> EndStep(useCase.actionStarted || useCase.checkPending)
            is CarouselStep -> createDeclarationStep(useCase.actionStarted || useCase.checkPending)
            is EndStep -> error("No step after procedure has ended!")
        }
        Timber.d("Current step is ${currentStep::class.java.simpleName}")
        return currentStep
    }

    /**
     * Backward counterpart of advanceStep. FraudStep also moves to EndStep here, so it leads to
     * EndStep in both directions.
     */
    fun rewindStep(): ProcedureStep {
        currentStep = when (currentStep) {
            is StartStep -> error("No step before procedure has begun!")
            is EndStep -> error("No step back when procedure has ended!")
            is PhotoStep -> StartStep()
            is ValidationStep -> PhotoStep()
            is ReviewStep -> ValidationStep()
            is IntroStep -> createTerminalStep()
            is ConsentStep -> createFirstStep()
            is ChoiceStep -> createDeclarationStep(useCase.actionStarted)
            is SignatureStep -> createActiveStep()
            is ConfirmStep -> createDeclarationStep(useCase.actionStarted)
            is SummaryStep -> createLimitStep()
            is BlockedStep -> createDeclarationStep(useCase.checkPending)
            is FraudStep -> EndStep(useCase.actionStarted || useCase.checkPending)
            is CarouselStep -> error("No step back when procedure has ended!")
        }
        Timber.d("Current step is ${currentStep::class.java.simpleName}")
        return currentStep
    }

    fun reset() {
        currentStep = StartStep()
    }
}
