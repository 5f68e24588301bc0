/*
 * Screen where the user picks a higher temporary payment and withdrawal limit profile for a card
 * and submits it. The launch intent supplies the card id, permanent code and companion flag used
 * to build the presenter, plus the current amounts and the SecurPass flag used for display. On
 * view ready it asks the presenter to load. The presenter then calls back showDetails with the
 * profile rows, showNewThresholds after each selection, and showLoading and finishWithSuccess
 * around submission. Row taps go back to the presenter through updateNewLimitProfile, so the
 * checked state lives in the presenter's list rather than here.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.increase

import unnamed.of
import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.Message
import unnamed.CardIntentExtras
import unnamed.ItemAdapter
import unnamed.StringIds
import unnamed.ThresholdSection
import unnamed.ThresholdsIncreaseBinding
import unnamed.ThresholdsIncreasePresenterContract
import unnamed.ThresholdsIncreaseView
import unnamed.ThresholdsListItem
import unnamed.ThresholdsModel
import unnamed.TitleIds
import unnamed.ViewIds
import unnamed.finishWithResult
import unnamed.fromHtml
import unnamed.scope
import unnamed.createTextSingleButtonDialog
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class ThresholdsIncreaseActivity :
    MvpActivity<ThresholdsIncreaseView, ThresholdsIncreasePresenterContract>(),
    ThresholdsIncreaseView {

    override val titleResId = TitleIds.thresholdsIncrease

    /**
     * Formatted current limits read from the intent; showDetails reads them to build the
     * current-thresholds row.
     */
    private lateinit var paymentAmount: String
    private lateinit var withdrawalAmount: String

    /**
     * Resolved once from the DI scope, with the card id, permanent code and companion flag taken
     * from the intent; the first access builds it.
     */
    override val presenter: ThresholdsIncreasePresenterContract
        by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            scope().get(
                ThresholdsIncreasePresenterContract::class,
                null,
                parameters = {
                    of(
                        CardIntentExtras.getCardId(intent),
                        CardIntentExtras.getPermanentCode(intent),
                        CardIntentExtras.isCompanion(intent)
                    )
                }
            )
        }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ThresholdsIncreaseBinding.inflate(layoutInflater)
    }

    /**
     * One adapter for the whole screen: showDetails fills it, showNewThresholds refills it and
     * initAdapter attaches it to the list.
     */
    private val adapter = ItemAdapter<ThresholdsModel>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        // Both amounts are assigned before loadIncrease below, because showDetails reads them and
        // reading a lateinit property before assignment throws.
        paymentAmount = Amount(CardIntentExtras.getPaymentAmount(intent).toDouble()).formatted()
        withdrawalAmount = Amount(CardIntentExtras.getWithdrawalAmount(intent).toDouble()).formatted()

        // The info box is hidden, keeping its space, when SecurPass is already active.
        binding.thresholdsModificationSelection.securPassInfoBox.isInvisible =
            CardIntentExtras.isSecurPassActive(intent)
        presenter.loadIncrease()
        initAdapter()
        binding.thresholdsModificationSelection.availabilityText.setOnClickListener { presenter.showChangesRemaining() }
        binding.thresholdsModificationSelection.action.setOnClickListener { presenter.submitNewLimits() }
        // Submission on this screen goes only through the action view, so the increase button is
        // hidden.
        binding.thresholdsModificationSelection.increaseButton.isVisible = false
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false)
    }

    override fun showNewThresholds(
        entries: List<ThresholdsModel>,
        newThresholdsValidity: String,
        change: Boolean
    ) {
        binding.thresholdsModificationSelection.modificationTime.text = getString(
            StringIds.thresholdsNewValidity,
            newThresholdsValidity
        )

        // The validity line and the submit action follow change: with no profile checked, the date
        // is hidden and the action is disabled.
        binding.thresholdsModificationSelection.modificationTime.isInvisible = !change
        binding.thresholdsModificationSelection.action.isEnabled = change

        adapter.replaceAll(
            entries.map {
                // Each row reports taps back through updateNewLimitProfile, so the presenter
                // decides which row is checked.
                ThresholdsListItem(it, ::updateNewLimitProfile)
            }
        )
    }

    override fun showAvailabilityMessage(msgAvailable: Message) {
        createTextSingleButtonDialog(
            this,
            getString(StringIds.thresholdsPaymentTitle),
            msgAvailable.resolveToString(this)
        ).show()
    }

    override fun showRemainingMessage(msgLeft: Message) {
        // The resolved message is parsed as HTML before display.
        binding.thresholdsModificationSelection.remainingText.text = msgLeft.resolveToString(this).fromHtml()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close menu item ends the screen through finishWithResult; every other item is left
        // to the base class.
        return if (item.itemId == ViewIds.menuClose) {
            finishWithResult()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showLoading() {
        binding.thresholdsModificationSelection.thresholdsIncreaseContainer.isVisible = false
        binding.thresholdsModificationSelection.thresholdsIncreaseContainerAction.isVisible = false
        // Both containers stay hidden while the loader runs; finishWithSuccess hides the loader
        // afterwards.
        binding.thresholdsModificationSelection.thresholdsIncreaseLoader.showRes()
    }

    override fun showDetails(entries: ArrayList<ThresholdsModel>, isCompanionCard: Boolean) {

        // Header row followed by the current thresholds row, placed before the selectable profiles
        val sectionHeaders = listOf(

            ThresholdsModel(
                payment = getString(StringIds.thresholdsDetailsHeaderPayment),
                withdrawal = getString(StringIds.thresholdsDetailsHeaderWithdrawal),
                status = ThresholdSection.TITLE,
                isCompanion = isCompanionCard
            ),
            ThresholdsModel(
                payment = paymentAmount,
                withdrawal = withdrawalAmount,
                status = ThresholdSection.CURRENT_THRESHOLDS,
                isCompanion = isCompanionCard
            )
        )

        // Inserts into the passed list itself, which is the presenter's list. For example, [A, B]
        // becomes [TITLE, CURRENT, A, B], so later showNewThresholds calls made with that same
        // list keep both header rows.
        entries.addAll(0, sectionHeaders)

        adapter.updateItems(
            entries.map {
                ThresholdsListItem(
                    it,
                    ::updateNewLimitProfile
                )
            }
        )
    }

    override fun finishWithSuccess() {
        // The result is set and the screen finishes only inside the loader's hide callback.
        binding.thresholdsModificationSelection.thresholdsIncreaseLoader.hide {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun initAdapter() {
        binding.thresholdsModificationSelection.recyclerView.adapter = adapter
    }

    override fun showStepUpSuccess() {
        // Once step-up succeeds, the current selection is submitted through the presenter.
        presenter.submitNewLimits()
    }

    private fun updateNewLimitProfile(item: ThresholdsModel) {
        presenter.updateNewLimitProfile(item)
    }

    /**
     * Errors go to the inherited show.
     */
    override fun showError(error: Throwable) = show(error)
}
