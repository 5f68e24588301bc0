package fr.lantabex.pulsar.cards.ui.blocking

import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CardBlockingReasonViewModel
import unnamed.CardIntentExtras
import unnamed.CardSettingsView3
import unnamed.CardStatus2
import unnamed.CarouselReloadState
import unnamed.ConfirmStep
import unnamed.ContractDialogView
import unnamed.DefaultBackoffPolicy
import unnamed.DefaultDisabledBase
import unnamed.DefaultFlagsBase
import unnamed.DefaultSettings
import unnamed.DisabledStateHandle
import unnamed.ForceForwardState
import unnamed.ForwardNavigationOption
import unnamed.ForwardingDispatcher
import unnamed.FraudStep
import unnamed.IntroStep
import unnamed.NonSkippableSheetState
import unnamed.ProcedureStepController
import unnamed.ResourceIds2
import unnamed.SchedulerProvider
import unnamed.Sentinel2
import unnamed.StandardFlowViewModel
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
		route: ForwardNavigationOption,
		isForwardTransition: Boolean
	) {
		// Each route maps to exactly one view call. StartStep and CarouselReloadState end the
		// activity with a result code instead of showing a screen.
		when (route) {
			is StartStep -> view.setSpendingLimit(
				CardIntentExtras.getRequestCodeDefault()
			)
			
			is StandardFlowViewModel ->
				view.setOnlinePaymentEnabled(isForwardTransition)
			
			is DisabledStateHandle ->
				view.setAbroadEnabled(isForwardTransition)
			
			is IntroStep ->
				view.setAlertEnabled(isForwardTransition)
			
			is NonSkippableSheetState ->
				view.setEmailEnabled(isForwardTransition)
			
			is ConfirmStep ->
				view.setFreezeEnabled(isForwardTransition)
			
			is DefaultFlagsBase ->
				view.setSmsEnabled(isForwardTransition)
			
			is ForceForwardState ->
				view.setReplacementEnabled(isForwardTransition)
			
			is ForwardingDispatcher ->
				view.setContactlessEnabled(isForwardTransition)
			
			is DefaultDisabledBase ->
				view.setStatementEnabled(isForwardTransition)
			
			is DefaultSettings ->
				view.setPinEnabled(isForwardTransition)
			
			is DefaultBackoffPolicy ->
				view.setLimitEnabled(
					isForwardTransition,
					if (useCase.isReplacementAvailable) {
						// The title depends on whether a replacement is available.
						ResourceIds2.digitalDisclaimerReplacementTitle
					} else {
						ResourceIds2.digitalDisclaimerTitle
					}
				)
			
			is FraudStep ->
				view.setNotificationsEnabled(isForwardTransition)
			
			is CarouselReloadState -> view.setSpendingLimit(
				CardIntentExtras.getResultCode(route.shouldReloadCarousel)
			)
		}
	}

	private fun observeRoutes() {
		useCase.observeState().subscribeValues(
			{
				when (it) {
					is Sentinel2.SecondSentinel -> {
						// Advancing always uses the forward animation.
						router.advanceStep()
							.let { s -> routeTo(s, true) }
					}
					
					is Sentinel2.ThirdSentinel -> {
						// When rewinding, the route's forceForward flag picks the animation
						// direction.
						router.rewindStep()
							.let { s -> routeTo(s, s.forceForward) }
					}
					
					is Sentinel2.FirstSentinel -> {
						// FirstSentinel closes the screen with the third request code.
						view.setSpendingLimit(CardIntentExtras.getRequestCodeThird())
					}
				}
			},
			{},
			onError = { Timber.d(it) }
		)
	}

	/**
	 * The result code reflects whether a check is pending or an action has already started.
	 */
	override fun showLoader() {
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
		entryPoint: CardStatus2,
		isActionFromDoubtRemoval: Boolean
	) {
		// An empty card id shows a generic error without initializing the use case.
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
		if (useCase.isFromHistory) {
			// From history, the flow jumps straight to the reason screen instead of restarting the
			// step sequence.
			router.currentStep = DisabledStateHandle()
			routeTo(router.currentStep, true)
		} else {
			// Resets the router, then advances once to get the first route to show.
			router.reset()
			router.advanceStep()
				.run {
					routeTo(this, true)
				}
		}
	}
}
