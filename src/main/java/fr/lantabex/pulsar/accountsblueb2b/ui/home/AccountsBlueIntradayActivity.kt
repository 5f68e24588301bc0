/*
 * Shows an intraday summary of accounts: an update time, an account label, two coloured amounts
 * and two operation-count cards. It is the view for a presenter taken from scope(). It forwards
 * each click to the presenter and draws whatever the presenter pushes back through showLoading,
 * showContent and displayError. Each value has a shimmering placeholder, and setLoadingState swaps
 * the two. Two result launchers open the welcome and settings screens and report back to the
 * presenter.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.home

import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.getPluralString
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus
import unnamed.Message
import unnamed.AccountsBlueIntradayBinding
import unnamed.HomeIntentContract
import unnamed.HomeView
import unnamed.IntradayAccountModel
import unnamed.PluralRes
import unnamed.SettingsResultContract
import unnamed.IntradayStrings
import unnamed.TimeFormats
import unnamed.operationsIntent
import unnamed.runAction
import unnamed.scope

internal class AccountsBlueIntradayActivity : MvpActivity<AccountsBlueIntradayView, HomeView>(), AccountsBlueIntradayView {

    /** Injected Presenter  */
    override val presenter: HomeView
            by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope().get<HomeView>() }
    
    /**
     * NONE skips locking, so the binding must not be read for the first time from two threads at
     * once; onInit's setContentView is its first read.
     */
    private val binding: AccountsBlueIntradayBinding by lazy(LazyThreadSafetyMode.NONE) {
        AccountsBlueIntradayBinding.inflate(layoutInflater)
    }
    
    /**
     * Launchers are field initializers because Android requires registerForActivityResult to be
     * called before the activity is started. The welcome result is ignored, so any way of closing
     * that screen reaches onWelcomeClosed.
     */
    private val welcomeLauncher =
        registerForActivityResult(HomeIntentContract()) {
            presenter.onWelcomeClosed()
        }
    
    /**
     * Only a true result reaches onSettingsChanged, so leaving settings with a false result keeps
     * the current content and does not reload.
     */
    private val settingsLauncher =
        registerForActivityResult(SettingsResultContract()) { result ->
            if (result) {
                presenter.onSettingsChanged()
            }
        }
    
    // Swaps the values and their shimmering placeholders
    private fun setLoadingState(state: Boolean) {
        // Animates the visibility changes below inside the skeleton container. isInvisible keeps
        // each hidden view's space rather than removing it. For example, state true hides the date
        // text and shows its shimmer, and false does the reverse.
        TransitionManager.beginDelayedTransition(binding.accountsBlueAdVSbSkeletonTitle)
        binding.intradayDate.isInvisible = state
        binding.intradayDateShimmering.isInvisible = !state
        binding.intradayAccountsLabel.isInvisible = state
        binding.intradayAccountsLabelShimmering.isInvisible = !state
        binding.intradayAccountingDateValue.isInvisible = state
        binding.intradayAccountingDateShimmering.isInvisible = !state
        binding.intradayValueDateValue.isInvisible = state
        binding.intradayValueDateShimmering.isInvisible = !state
        binding.intradayRecordedOperationsContent.isInvisible = state
        binding.intradayRecordedOperationsContentShimmering.isInvisible = !state
        binding.intradayInProcessOperationsContent.isInvisible = state
        binding.intradayInProcessOperationsContentShimmering.isInvisible = !state
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)
        // Listener On Click
        binding.intradayRecordedOperationsCard.setOnClickListener { presenter.showEmptyState() }
        binding.intradayInProcessOperationsCard.setOnClickListener { presenter.showError() }
        binding.accountsBlueAdVSepLoading.setOnClickListener { presenter.showLoading() }
        binding.accountsBlueAdVSepAccountDetails.setOnClickListener { presenter.showAccountDetails() }
    }
    
    override fun showLoading() {
        // hidden first, so that the swap's transition leaves the container itself alone (else its fade-out, ending
        // after a quick answer's content, hides the container again)
        binding.accountsBlueAdVSbSkeletonTitle.stopShimmer()
        setLoadingState(true)
        // The arrows stay hidden while loading; showContent shows them again only for a card with
        // at least one operation.
        binding.intradayRecordedOperationsArrow.isInvisible = true
        binding.intradayInProcessOperationsArrow.isInvisible = true
    }

    override fun navigateToOperations(category: IntradayDomainStatus) {
        startActivity(operationsIntent(category))
    }
    
    override fun showContent(model: IntradayAccountModel) {
        // The updates are passed to stopAfterCycle as a block instead of being applied directly.
        binding.accountsBlueAdVSbSkeletonTitle.stopAfterCycle(false) {
            TransitionManager.beginDelayedTransition(binding.accountsBlueAdVSbSkeletonTitle)
            setLoadingState(false)
            binding.intradayDate.text = model.lastUpdate.format(TimeFormats.hhmmFrenchFormatter)

            // An empty accountLabel is replaced by the defaultAccountsLabel string.
            binding.intradayAccountsLabel.text =
                model.accountLabel.takeIf { it.isNotEmpty() } ?: getString(IntradayStrings.defaultAccountsLabel)

            binding.intradayAccountingDateValue.text =
                model.accountingDateAmount.coloredValue.resolveText(this)

            binding.intradayValueDateValue.text = model.valueDateAmount.coloredValue.resolveText(this)

            // When enabled is false, the card is removed from the layout (GONE), whatever its
            // count.
            binding.intradayRecordedOperationsCard.isVisible =
                model.recordedOperationsSummary.enabled

            model.recordedOperationsSummary.apply {
                // count is passed twice: first to pick the plural form, then as a format
                // argument next to the formatted amount. For example, 3 gives the plural form for
                // 3 and the text shows 3 and the amount.
                binding.intradayRecordedOperationsContent.text =
                    getPluralString(
                        PluralRes.operationsCount,
                        IntradayStrings.operationsCountText,
                        count,
                        count,
                        amount.formatted()
                    )
                // With count 0 the card stays visible with its zero text but ignores clicks and
                // hides its arrow; count 3 makes it clickable and shows the arrow.
                binding.intradayRecordedOperationsCard.isEnabled = count > 0
                binding.intradayRecordedOperationsArrow.isVisible = count > 0
            }

            binding.intradayInProcessOperationsCard.isVisible =
                model.processedOperationsSummary.enabled

            // The same text, enabling and arrow rules as the recorded card apply here, to
            // processedOperationsSummary.
            model.processedOperationsSummary.apply {
                binding.intradayInProcessOperationsContent.text =
                    getPluralString(
                        PluralRes.operationsCount,
                        IntradayStrings.operationsCountText,
                        count,
                        count,
                        amount.formatted()
                    )
                binding.intradayInProcessOperationsCard.isEnabled = count > 0
                binding.intradayInProcessOperationsArrow.isVisible = count > 0
            }
        }
    }

    override fun displayError(
        title: Message?,
        message: Message?,
        illustration: Int?,
    ) {
        binding.accountsBlueAdVSbSkeletonTitle.stopAfterCycle(false) {
            // Only the title is resolved and shown, and a null title is passed on as null.
            binding.intradayError.showMessageOnly(title?.resolveToString(this))
        }
    }

    override fun showWelcome() {
        // The presenter calls this when isFirstAccess() is false; the answer comes back through
        // welcomeLauncher's callback.
        welcomeLauncher.runAction()
    }

    override fun showSettings() {
        settingsLauncher.runAction()
    }
}
