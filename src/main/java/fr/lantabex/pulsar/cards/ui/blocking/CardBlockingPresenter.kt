/*
 * Drives the card-blocking steps for the activity view. start subscribes to the use case's state
 * events: forward events advance the router, back events rewind it, and routeTo turns the
 * resulting step into exactly one view call. showDialog must run first: it initialises the use
 * case with the card id and loads data, then hides the loader with retry as the callback. retry
 * picks the opening step, so the first screen appears only after that load succeeds.
 */
package fr.lantabex.pulsar.cards.ui.blocking

import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CardBlockingReasonViewModel
import unnamed.CardIntentExtras
import unnamed.CardSettingsView3
import unnamed.CardBlockingEntryPoint
import unnamed.EndStep
import unnamed.ConfirmStep
import unnamed.ContractDialogView
import unnamed.CarouselStep
import unnamed.SummaryStep
import unnamed.ChoiceStep
import unnamed.BlockedStep
import unnamed.ValidationStep
import unnamed.SignatureStep
import unnamed.ProcedureStep
import unnamed.ConsentStep
import unnamed.FraudStep
import unnamed.IntroStep
import unnamed.ReviewStep
import unnamed.ProcedureStepController
import unnamed.ResourceIds2
import unnamed.SchedulerProvider
import unnamed.CardBlockingReasonEvent
import unnamed.PhotoStep
import unnamed.StartStep

class CardBlockingPresenter(
	scheduler: SchedulerProvider,
	private val useCase: CardBlockingReasonViewModel,
	private val router: ProcedureStepController,
	private val tagManager: AnalyticsTagger,
) : BasePresenter<CardSettingsView3>(
	scheduler
),
	ContractDialogView {

	override fun start() {
		observeRoutes()
	}

	private fun routeTo(
		route: ProcedureStep,
		isForwardTransition: Boolean
	) {
		// Each route maps to exactly one view call. StartStep and EndStep end the
		// activity with a result code instead of showing a screen.
		when (route) {
			is StartStep -> view.setSpendingLimit(
				CardIntentExtras.requestCodeDefault
			)
			
			is PhotoStep ->
				view.setOnlinePaymentEnabled(isForwardTransition)
			
			is ValidationStep ->
				view.setAbroadEnabled(isForwardTransition)
			
			is IntroStep ->
				view.setAlertEnabled(isForwardTransition)
			
			is ReviewStep ->
				view.setEmailEnabled(isForwardTransition)
			
			is ConfirmStep ->
				view.setFreezeEnabled(isForwardTransition)
			
			is ChoiceStep ->
				view.setSmsEnabled(isForwardTransition)
			
			is SignatureStep ->
				view.setReplacementEnabled(isForwardTransition)
			
			is ConsentStep ->
				view.setContactlessEnabled(isForwardTransition)
			
			is SummaryStep ->
				view.setStatementEnabled(isForwardTransition)
			
			is BlockedStep ->
				view.setPinEnabled(isForwardTransition)
			
			is CarouselStep ->
				view.setLimitEnabled(
					isForwardTransition,
					if (useCase.isReplacementAvailable) {
						// When the use case reports a replacement as available, the replacement
						// variant of the disclaimer title is used.
						ResourceIds2.digitalDisclaimerReplacementTitle
					} else {
						ResourceIds2.digitalDisclaimerTitle
					}
				)
			
			is FraudStep ->
				view.setNotificationsEnabled(isForwardTransition)
			
			is EndStep -> view.setSpendingLimit(
				CardIntentExtras.getResultCode(route.shouldReloadCarousel)
			)
		}
	}

	private fun observeRoutes() {
		// Errors from this stream are only logged at debug level and never reach the view.
		useCase.stateSubject.subscribeValues(
			{
				when (it) {
					is CardBlockingReasonEvent.SecondSentinel -> {
						// Advancing always animates forward.
						router.advanceStep()
							.let { s -> routeTo(s, true) }
					}
					
					is CardBlockingReasonEvent.ThirdSentinel -> {
						// The step's own forceForward decides the animation, so a step reached by
						// going back can still slide in forward.
						router.rewindStep()
							.let { s -> routeTo(s, s.forceForward) }
					}
					
					is CardBlockingReasonEvent.FirstSentinel -> {
						// This event ends the flow at once with requestCodeThird, bypassing the
						// router.
						view.setSpendingLimit(CardIntentExtras.requestCodeThird)
					}
				}
			},
			{},
			onError = { Timber.d(it) }
		)
	}

	override fun showLoader() {
		// For example, checkPending false and actionStarted true gives getResultCode(true).
		view.setSpendingLimit(
			CardIntentExtras.getResultCode(useCase.checkPending || useCase.actionStarted)
		)
	}

	override fun showSuccess() {
		router.rewindStep()
			.let { routeTo(it, it.forceForward) }
	}

	override fun showDialog(
		cardId: String,
		entryPoint: CardBlockingEntryPoint,
		isActionFromDoubtRemoval: Boolean
	) {
		// An empty card id shows the generic error and leaves the use case uninitialised and the
		// loader visible.
		if (cardId.isNotEmpty()) {
			useCase.init(cardId, entryPoint, isActionFromDoubtRemoval)
			useCase.updateOnlineManufacturer().subscribeSingle(
				onSuccess = { view.setOnCloseAction(onHiddenCallback = { retry() }) },
				onError = { view.showError(it) }
			)
		} else {
			view.showGenericError()
		}
	}

	fun retry() {
		// Flows opened from history jump straight to ValidationStep, which shows the blocking
		// reason screen. Otherwise the router is reset and advanced to its first step.
		if (useCase.isFromHistory) {
			router.currentStep = ValidationStep()
			routeTo(router.currentStep, true)
		} else {
			router.reset()
			router.advanceStep()
				.run {
					routeTo(this, true)
				}
		}
	}
}
