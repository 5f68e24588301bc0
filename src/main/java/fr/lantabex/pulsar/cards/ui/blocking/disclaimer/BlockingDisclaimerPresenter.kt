/*
 * Sets up the disclaimer screen on start and answers its taps by opening dialogs on the view or by
 * emitting proceed and cancel events on blockingUseCase. start picks which buttons stay visible
 * and which label the locking button gets, from the blocking state, the function rights and the
 * app configuration. A lock tap may first load related persons asynchronously to build a
 * confirmation message. In that case proceed fires only when the dialog is confirmed.
 */
package fr.lantabex.pulsar.cards.ui.blocking.disclaimer

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.ui.model.card.CardFeatureStringResource
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode.LOCKING
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.CardBlockingReasonViewModel
import unnamed.BasePresenter
import unnamed.CardFeature.CARD_FEATURE_LOCKING
import unnamed.Lifecycle
import unnamed.SchedulerProvider
import unnamed.StepView
import unnamed.Message
import unnamed.StringResources
import unnamed.hasFeature
import unnamed.join
import unnamed.stringResourceOf

internal class BlockingDisclaimerPresenter(
    scheduler: SchedulerProvider,
    private val blockingUseCase: CardBlockingReasonViewModel,
    private val manageUseCase: CardUseCase,
    private val configuration: AppConfiguration,
    private val tagManager: AnalyticsTagger
) : BasePresenter<StepView>(scheduler), Lifecycle {

    /**
     * True when already locked, when the LOCKING function is disabled, or when the configuration
     * lacks CARD_FEATURE_LOCKING; the StepView receiver is not read.
     */
    private fun StepView.shouldShowLockingInfo(): Boolean =
        blockingUseCase.isLocked() || (!manageUseCase.isFunctionEnabled(LOCKING) ||
            !configuration.hasFeature(CARD_FEATURE_LOCKING))

    /**
     * Null or empty gives the generic message. Otherwise the plural is chosen by the list size and
     * gets the names joined by ", ", so two names give quantity 2.
     */
    private fun List<String>?.buildRelationsText(): Message =
        if (isNullOrEmpty()) {
            stringResourceOf(R.string.card_lock_account_message_nopt)
        } else {
            StringResources.plural(
                R.plurals.card_lock_name_of_accounts_message_nopt, size,
                joinToString()
            )
        }

    private fun showLockingConfirmDialog(
        beneficiaries: List<String>?,
        actionToPerform: () -> Unit
    ) {
        // If no string resource exists for LOCKING, no dialog opens and actionToPerform never
        // runs.
        CardFeatureStringResource
            .getFeatureStringResource(LOCKING, true)?.let {
                val message = beneficiaries.buildRelationsText()
                // The resource message and the relations text are joined with one space.
                view.showItem(
                    title = it.title,
                    message = join(" ", it.message, message),
                    actionToPerform = actionToPerform
                )
            }
    }

    // When the related persons cannot be loaded, the dialog falls back to the generic message.
    private fun loadRelationsThenConfirm(actionToPerform: () -> Unit) {
        subscribe(
            manageUseCase.getRelatedPersonList(),
            { relations: List<String> -> showLockingConfirmDialog(relations, actionToPerform) },
            { _: Throwable -> showLockingConfirmDialog(null, actionToPerform) }
        )
    }

    override fun onLoaded() {
        view.showDetails(stringResourceOf(R.string.card_blocking_phone_number))
        tagManager.tag(
            "moyensdepaiement_application_Clickevent_moyensdepaiement_cartesbancaires_opposition_accueil"
        )
    }

    override fun onRetry() {
        blockingUseCase.emitCancelEvent()
    }

    override fun onDismiss() {
        // Both values are booleans. Confirmation is asked only when showStatic is true and
        // displayedConfirm is false; otherwise proceed is emitted at once.
        val (showStatic, displayedConfirm) = manageUseCase
            .getFunctionRights(LOCKING)
        if (showStatic && !displayedConfirm) {
            loadRelationsThenConfirm { blockingUseCase.emitProceedEvent() }
        } else {
            blockingUseCase.emitProceedEvent()
        }
    }

    /**
     * The checks are independent and run in order, so both showCancel and showDone can apply;
     * showProgress always runs last.
     */
    override fun start() {
        super.start()
        view.run {
            if (shouldShowLockingInfo()) {
                showCancel()
            }
            if (!blockingUseCase.isBlockingFeatureEnabled()) {
                showDone()
            }
            when {
                blockingUseCase.isOwned() -> {
                    showProgress(R.string.card_blocking_confirm_detail)
                }
                else -> {
                    showProgress(R.string.card_lock_confirm_detail)
                }
            }
        }
    }
}
