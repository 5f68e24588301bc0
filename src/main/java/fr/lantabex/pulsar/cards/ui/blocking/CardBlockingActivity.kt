/*
 * Hosts the card-blocking flow in one activity. On first creation it reads the entry point, card
 * id and doubt-removal flag from the intent, shows a loader and asks the injected presenter to
 * start. The presenter then drives the screens by calling the set*Enabled methods. Each of these
 * sets the action bar title and swaps one step fragment into the container, animating forward or
 * backward. setSpendingLimit ends the activity with a result code, and the loader's hide callback
 * is what starts the first step.
 */
package fr.lantabex.pulsar.cards.ui.blocking

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.cards.ui.blocking.blocking.confirm.BlockingConfirmFragment
import fr.lantabex.pulsar.cards.ui.blocking.blocking.reason.BlockingReasonFragment
import fr.lantabex.pulsar.cards.ui.blocking.blocking.result.BlockingResultFragment
import fr.lantabex.pulsar.cards.ui.blocking.disclaimer.BlockingDisclaimerFragment
import fr.lantabex.pulsar.cards.ui.blocking.disclaimerdigital.DisclaimerDigitalFragment
import fr.lantabex.pulsar.cards.ui.blocking.fraud.FraudDeclarationFragment
import fr.lantabex.pulsar.cards.ui.blocking.order.online.OnlineOrderBlockingFragment
import fr.lantabex.pulsar.cards.ui.blocking.order.phone.GenericMessageFragment
import fr.lantabex.pulsar.cards.ui.blocking.order.result.BlockingOrderResultFragment
import fr.lantabex.pulsar.cards.ui.blocking.pricing.PricingConditionsFragment
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import org.koin.android.ext.android.inject
import unnamed.AnimRes
import unnamed.CardBlockingBinding
import unnamed.CardIntentExtras
import unnamed.CardSettingsView3
import unnamed.CardBlockingEntryPoint
import unnamed.ContainerIds
import unnamed.ContractDialogView
import unnamed.LoginIds
import unnamed.ResourceIds2

class CardBlockingActivity :
	MvpActivity<CardSettingsView3, ContractDialogView>(
	), CardSettingsView3 {

	override val presenter: ContractDialogView by inject()

	override val containerId: Int
		get() = ContainerIds.MAIN

	/**
	 * The binding is inflated on first access, which happens in setContentView during onInit. NONE
	 * mode skips locking, so it must only be touched from the main thread.
	 */
	private val binding by lazy(LazyThreadSafetyMode.NONE) {
		CardBlockingBinding.inflate(layoutInflater)
	}

	private fun showFragment(
		fragment: Fragment,
		isForwardTransition: Boolean
	) {
		// The boolean picks a matching in/out animation pair. For example, true gives
		// forwardIn/forwardOut, and the presenter passes true when it advances a step.
		replaceFragment(
			LoginIds.fragmentContainer,
			fragment,
			if (isForwardTransition) AnimRes.forwardIn else AnimRes.backwardIn,
			if (isForwardTransition) AnimRes.forwardOut else AnimRes.backwardOut
		)
	}

	private fun setActionBarTitle(@StringRes titleRes: Int) {
		// If supportActionBar is null, the title is left unchanged and no error is raised.
		supportActionBar?.apply {
			setTitle(titleRes)
			// The up arrow is hidden again on every title change, so no step shows it.
			setDisplayHomeAsUpEnabled(false)
		}
	}

	override fun onInit(
		savedInstanceState: Bundle?
	) {
		setContentView(binding.root)
		setupToolbar(false)
	}

	override fun onViewReady(
		savedInstanceState: Bundle?
	) {
		super.onViewReady(savedInstanceState)
		// The flow starts only on first creation, so recreating the activity does not restart it
		// or add another step fragment.
		if (savedInstanceState == null) {
			// A missing or unknown entry point throws IllegalStateException, so the activity
			// crashes at launch instead of guessing a flow.
			val entryPoint: CardBlockingEntryPoint = when (CardIntentExtras.getEntryPoint(intent)) {
				"CARD_INTENT_PARAM_BLOCKING_ACTIVE_CARD" -> CardBlockingEntryPoint.ACTIVE_CARD
				"CARD_INTENT_PARAM_BLOCKING_BLOCKED_CARD" -> CardBlockingEntryPoint.BLOCKED_CARD
				else -> error("Entry point was not specified!")
			}
			// The loader stays visible until the presenter calls setOnCloseAction after its data
			// load succeeds. If the load fails, only showError is called.
			binding.cardBlockingLoader.showRes()
			presenter.showDialog(
				CardIntentExtras.getCardId(intent),
				entryPoint,
				CardIntentExtras.isBlockingFromDoubtRemoval(intent)
			)
		}
	}

	override fun setAlertEnabled(enabled: Boolean) {
		setActionBarTitle(ResourceIds2.cardBlockingTitle)
		showFragment(
			BlockingConfirmFragment.newInstance(),
			enabled
		)
	}

	/**
	 * This shows the same fragment as setEmailEnabled, but under the order title instead of the
	 * blocking title.
	 */
	override fun setStatementEnabled(enabled: Boolean) {
		setActionBarTitle(ResourceIds2.cardOrderTitle)
		showFragment(
			PricingConditionsFragment.newInstance(),
			enabled
		)
	}

	override fun setContactlessEnabled(enabled: Boolean) {
		setActionBarTitle(ResourceIds2.cardOrderTitle)
		showFragment(
			OnlineOrderBlockingFragment.create(),
			enabled
		)
	}

	override fun setOnlinePaymentEnabled(enabled: Boolean) {
		setActionBarTitle(ResourceIds2.cardBlockingTitle)
		showFragment(
			BlockingDisclaimerFragment.newInstance(),
			enabled
		)
	}

	override fun setEmailEnabled(enabled: Boolean) {
		setActionBarTitle(ResourceIds2.cardBlockingTitle)
		showFragment(
			PricingConditionsFragment.newInstance(),
			enabled
		)
	}

	/**
	 * The title comes from the presenter, which chooses between the replacement and plain digital
	 * disclaimer titles.
	 */
	override fun setLimitEnabled(
		enabled: Boolean,
		@StringRes titleRes: Int
	) {
		setActionBarTitle(titleRes)
		showFragment(
			DisclaimerDigitalFragment.create(),
			enabled
		)
	}

	override fun setReplacementEnabled(enabled: Boolean) {
		setActionBarTitle(ResourceIds2.cardOrderTitle)
		showFragment(
			GenericMessageFragment.newInstance(),
			enabled
		)
	}

	override fun setSmsEnabled(enabled: Boolean) {
		setActionBarTitle(ResourceIds2.cardBlockingTitle)
		showFragment(
			BlockingResultFragment.newInstance(),
			enabled
		)
	}

	override fun setAbroadEnabled(enabled: Boolean) {
		setActionBarTitle(ResourceIds2.cardBlockingTitle)
		showFragment(
			BlockingReasonFragment.newInstance(),
			enabled
		)
	}

	override fun setNotificationsEnabled(enabled: Boolean) {
		setActionBarTitle(ResourceIds2.fraudDeclarationTitle)
		showFragment(
			FraudDeclarationFragment.create(),
			enabled
		)
	}

	/**
	 * The argument is used as the activity result code, not as a limit. For example, the presenter
	 * passes CardIntentExtras.requestCodeDefault at StartStep and requestCodeThird for
	 * FirstSentinel.
	 */
	override fun setSpendingLimit(limit: Int) {
		setResult(limit)
		finish()
	}

	override fun onSupportNavigateUp(): Boolean {
		// Up navigation closes the activity without calling setResult here.
		finish()
		return true
	}

	override fun onNavigateBack(): Boolean {
		// The presenter's showLoader finishes the activity with a result code computed from
		// whether an action is pending or was started.
		presenter.showLoader()
		return false
	}

	/**
	 * This shares BlockingOrderResultFragment with setPinEnabled. Only the process string passed
	 * to it differs.
	 */
	override fun setFreezeEnabled(
		enabled: Boolean
	) {
		setActionBarTitle(ResourceIds2.cardOrderTitle)
		showFragment(
			BlockingOrderResultFragment.newInstance(
				"PROCESS_BLOCKING"
			),
			enabled
		)
	}

	override fun setPinEnabled(enabled: Boolean) {
		setActionBarTitle(ResourceIds2.cardOrderTitle)
		showFragment(
			BlockingOrderResultFragment.newInstance(
				"PROCESS_ORDER"
			),
			enabled
		)
	}

	override fun navigateBack() {
		// Despite its name, this asks the presenter to rewind the router one step and show that
		// step.
		presenter.showSuccess()
	}

	override fun showError(error: Throwable) = show(error)

	override fun showGenericError() = showError()

	override fun setOnCloseAction(
		onHiddenCallback: () -> Unit
	) {
		// The callback runs once the loader is hidden. The presenter passes retry, which routes to
		// the first step of the flow.
		binding.cardBlockingLoader.hide(onHiddenCallback)
	}
}
