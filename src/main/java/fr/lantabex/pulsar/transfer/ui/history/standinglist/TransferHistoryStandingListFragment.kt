/*
 * Shows standing transfers in a list, or an empty-state message when there are none, in a fragment
 * driven by an injected presenter. Data arrives through setStandingTransfers, possibly before the
 * view exists. It is kept and drawn either at once or when onViewCreated runs. Rows are built in
 * standing mode and report taps to the presenter's standingTransferClicked. The presenter then
 * calls openStandingTransferDetail, which opens the detail screen with the host activity's
 * reloadLauncher.
 */
package fr.lantabex.pulsar.transfer.ui.history.standinglist

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.transfer.databinding.TransferHistoryStandingListBinding
import fr.lantabex.pulsar.transfer.ui.history.TransferHistoryActivity
import fr.lantabex.pulsar.transfer.ui.history.TransferListUIModel
import org.koin.android.ext.android.inject
import unnamed.AccountDebitListInfo
import unnamed.FragmentComponent
import unnamed.HomeLayouts
import unnamed.ItemAdapter
import unnamed.ResourceStrings
import unnamed.TransferHistoryDelegate
import unnamed.TransferHistoryStandingListPresenter
import unnamed.TransferHistoryStandingListView
import unnamed.TransferNavigator
import unnamed.addDefaultDecoration
import unnamed.viewBinding

class TransferHistoryStandingListFragment :
    MvpFragment<TransferHistoryStandingListView, TransferHistoryStandingListPresenter>(HomeLayouts.transfer_history_standing_list),
    FragmentComponent,
    TransferHistoryStandingListView {

    /**
     * The binding is built from the fragment's view, so it is only used after onViewCreated;
     * setStandingTransfers checks view before refreshing.
     */
    private val binding: TransferHistoryStandingListBinding by viewBinding { TransferHistoryStandingListBinding.bind(it) }

    private val screenResId = ResourceStrings.transfer_history_standing_list_screen

    override val presenter: TransferHistoryStandingListPresenter by inject()

    /**
     * A single adapter lives as long as the fragment; each refresh replaces its rows through
     * updateItems.
     */
    private val adapter = ItemAdapter<TransferListUIModel>()

    /**
     * Replaced by reference in setStandingTransfers, so the list the caller passed is shared
     * rather than copied.
     */
    private var standingTransfers = ArrayList<TransferListUIModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateContent()
    }

    override fun openStandingTransferDetail(transferId: String) {
        activity?.apply {
            // The host must be a TransferHistoryActivity, since the cast throws ClassCastException
            // for any other activity.
            TransferNavigator.openHistoryDetail(this, transferId, (this as TransferHistoryActivity).reloadLauncher)
        }
    }

    private fun updateContent() {
        // This runs from onViewCreated and whenever standing transfers are set while the view exists,
        // so the choice depends on the standing transfers currently held.
        if (standingTransfers.isEmpty()) {
            showEmptyState()
        } else {
            showStandingTransferList()
        }
    }

    private fun showEmptyState() {
        binding.historyStandingListNoContentMessage.isVisible = true

        val emptyStateInfo = AccountDebitListInfo.HISTORY_STANDING_LIST

        binding.historyStandingListNoContentMessage.setTitle(getString(emptyStateInfo.titleRes))
        binding.historyStandingListNoContentMessage.setInformation(getString(emptyStateInfo.infoRes))
        binding.historyStandingListNoContentMessage.setImage(emptyStateInfo.imageRes)

        binding.recyclerViewStandingTransferList.isVisible = false
    }

    private fun showStandingTransferList() {
        hideEmptyState()

        // Adding decoration only when none exists keeps repeated refreshes from stacking one
        // decoration per call.
        if (binding.recyclerViewStandingTransferList.itemDecorationCount == 0) {
            binding.recyclerViewStandingTransferList.addDefaultDecoration()
        }
        // isStandingTransfer = true marks each row as standing, and taps go to
        // presenter::standingTransferClicked.
        adapter.updateItems(standingTransfers.map { transfer: TransferListUIModel ->
            TransferHistoryDelegate(
                transfer,
                presenter::standingTransferClicked,
                isStandingTransfer = true
            )
        })
        binding.recyclerViewStandingTransferList.adapter = adapter
        binding.recyclerViewStandingTransferList.isVisible = true
    }

    private fun hideEmptyState() {
        binding.historyStandingListNoContentMessage.isVisible = false
    }

    fun setStandingTransfers(value: ArrayList<TransferListUIModel>) {
        standingTransfers = value
        // Before the view exists, the list is just stored; onViewCreated later reads it through
        // updateContent.
        if (view != null) {
            updateContent()
        }
    }

    fun scrollToItem(position: Int) {
        // Positions outside 0 to size minus 1 are ignored; with 2 items, position 2 or -1 returns
        // here.
        if (position < 0 || position >= standingTransfers.size) {
            return
        }

        // Posting defers the scroll until queued layout work has run, so it targets rows the
        // adapter has just received.
        binding.recyclerViewStandingTransferList.post {
            binding.recyclerViewStandingTransferList.scrollToPosition(position)
        }
    }

}
