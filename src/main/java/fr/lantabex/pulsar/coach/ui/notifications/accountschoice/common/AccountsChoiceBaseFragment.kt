/*
 * Binds the account-choice view contract onto one inflated layout. The layout holds a loader and
 * list, a warning message, a save button, a save-status view and a service-unavailable layout.
 * Loading hides the list behind the loader, and delivered items show it again. An empty or failed
 * load swaps the loader for the unavailable layout. Saving shows progress in the status view, then
 * either finishes with RESULT_OK or shows a failure whose retry restarts the presenter.
 */
package fr.lantabex.pulsar.coach.ui.notifications.accountschoice.common

import android.app.Activity
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.AccountsChoiceBinding
import unnamed.BaseItem
import unnamed.ItemAdapter
import unnamed.LayoutResources
import unnamed.AccountsChoiceView
import unnamed.AccountsChoicePresenterContract
import unnamed.SettingsItem
import unnamed.ThresholdLabels
import unnamed.finishWithResult

/**
 * Despite its name this is an Activity; it maps AccountsChoiceView calls onto binding views.
 */
abstract class AccountsChoiceBaseFragment : MvpActivity<AccountsChoiceView, AccountsChoicePresenterContract>(), AccountsChoiceView {

    override val layoutId = LayoutResources.accountsChoice
    /**
     * Created on first access without synchronisation, so it assumes access from a single thread.
     */
    protected val binding by lazy(LazyThreadSafetyMode.NONE) { AccountsChoiceBinding.inflate(layoutInflater) }
    protected val adapters = ItemAdapter<SettingsItem>()

    override fun setLoading(loading: Boolean) {
        // Called with true when the use case has no categories.
        binding.warningMessage.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setEnabled(enabled: Boolean) {
        binding.saveButton.apply {
            // Both flags are set so that a disabled button also ignores clicks.
            isEnabled = enabled
            isClickable = enabled
        }
    }

    override fun refresh() {
        binding.recyclerView.visibility = View.GONE
        binding.loader.showRes()
    }

    override fun setItems(adapters: List<BaseItem<out SettingsItem>>) {
        binding.recyclerView.visibility = View.VISIBLE
        // The parameter shadows the field; this.adapters is the shared adapter that receives the
        // rows.
        this.adapters.updateItems(adapters)
    }

    override fun hide() {
        // Retry calls presenter.start, which restarts the screen's load.
        binding.saveStatusView.showErrorRes(ThresholdLabels.savingFailed) { presenter.start() }
    }

    override fun showEmpty() {
        binding.loader.hide()
    }

    override fun showError() {
        binding.saveStatusView.showRes(ThresholdLabels.savingInProgress)
    }

    override fun clear() {
        binding.loader.hide {
            // Revealed only once the loader's hide callback runs.
            binding.errorGenericServiceUnavailableLayout.root.visibility = View.VISIBLE
        }
    }

    override fun showContent() {
        binding.saveStatusView.showSuccess {
            // The result is delivered after the success state has been shown.
            finishWithResult(Activity.RESULT_OK)
        }
    }
}
