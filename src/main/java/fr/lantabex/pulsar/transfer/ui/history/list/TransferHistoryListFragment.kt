/*
 * Shows a list of transfers, or an empty-state message when there are none, in a fragment driven
 * by an injected presenter. The owner passes data in through setTransfers, which may run before
 * the view exists. The list is kept and drawn either at once or later in onViewCreated. Each row
 * calls the presenter's transferClicked, and the presenter answers through openTransferDetail,
 * which opens the detail screen with the host activity's reloadLauncher.
 */
package fr.lantabex.pulsar.transfer.ui.history.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.transfer.databinding.TransferHistoryListFragmentBinding
import fr.lantabex.pulsar.transfer.ui.history.TransferHistoryActivity
import fr.lantabex.pulsar.transfer.ui.history.TransferListUIModel
import fr.lantabex.pulsar.ui.recyclerview.SmoothLayoutManager
import org.koin.android.ext.android.inject
import unnamed.AccountDebitListInfo
import unnamed.FragmentComponent
import unnamed.HomeLayouts
import unnamed.ItemAdapter
import unnamed.ResourceStrings
import unnamed.TransferHistoryDelegate
import unnamed.TransferHistoryListPresenter
import unnamed.TransferHistoryListView
import unnamed.TransferNavigator
import unnamed.addDefaultDecoration
import unnamed.viewBinding

class TransferHistoryListFragment :
    MvpFragment<TransferHistoryListView, TransferHistoryListPresenter>(HomeLayouts.transfer_history_list_fragment),
    FragmentComponent,
    TransferHistoryListView {

    /**
     * The binding comes from the fragment's view, so it is only touched after onViewCreated;
     * setTransfers checks view for this reason.
     */
    private val binding: TransferHistoryListFragmentBinding by viewBinding { TransferHistoryListFragmentBinding.bind(it) }

    private val screenResId = ResourceStrings.transfer_history_list_screen

    override val presenter: TransferHistoryListPresenter by inject()

    /**
     * One adapter is kept for the fragment's life; updateItems swaps its rows on each refresh.
     */
    private val adapter = ItemAdapter<TransferListUIModel>()

    private var transferOpened = true

    /**
     * setTransfers replaces this reference without copying, so the caller's list is the one held.
     */
    private var transfers = ArrayList<TransferListUIModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        updateContent()
    }

    override fun openTransferDetail(transferId: String) {

        activity?.apply {
            // The cast assumes the host is a TransferHistoryActivity; any other host makes it
            // throw ClassCastException.
            TransferNavigator.openHistoryDetail(this, transferId, (this as TransferHistoryActivity).reloadLauncher)
        }
        transferOpened = true
    }

    private fun updateContent() {

        // This runs from onViewCreated and again whenever transfers are set while the view exists.
        if (transfers.isEmpty()) {
            showEmptyState()
        }
        else {
            showTransferList()
        }
    }

    private fun showEmptyState() {

        binding.historyListNoContentMessage.isVisible = true
        binding.recyclerViewTransferList.isVisible = false

        val emptyStateInfo = AccountDebitListInfo.HISTORY_LIST

        binding.historyListNoContentMessage.setTitle(getString(emptyStateInfo.titleRes))
        binding.historyListNoContentMessage.setInformation(getString(emptyStateInfo.infoRes))
        binding.historyListNoContentMessage.setImage(emptyStateInfo.imageRes)
    }

    private fun showTransferList() {

        hideEmptyState()

        // Without this check, each refresh would stack one more decoration on the list.
        if (binding.recyclerViewTransferList.itemDecorationCount == 0) {
            binding.recyclerViewTransferList.addDefaultDecoration()
        }
        binding.recyclerViewTransferList.layoutManager = SmoothLayoutManager(requireContext())
        // Each model is wrapped with a bound reference to presenter::transferClicked, so row taps
        // go straight to the presenter.
        adapter.updateItems(transfers.map { transfer: TransferListUIModel ->
            TransferHistoryDelegate(
                transfer,
                presenter::transferClicked
            )
        })
        binding.recyclerViewTransferList.adapter = adapter
        binding.recyclerViewTransferList.isVisible = true
    }

    private fun hideEmptyState() {

        binding.historyListNoContentMessage.isVisible = false
    }

    fun setTransfers(value: ArrayList<TransferListUIModel>) {

        transfers = value
        // With no view yet, the list is only stored, and onViewCreated draws it later.
        if (view != null) {
            updateContent()
        }
    }

    fun scrollToItem(position: Int) {

        // Valid positions run from 0 to size minus 1; with 3 transfers, position 3 returns here.
        if (position < 0 || position >= transfers.size) {
            return
        }

        // Posting runs the scroll after pending layout passes, so a call just after setTransfers
        // scrolls over the new rows.
        binding.recyclerViewTransferList.post { binding.recyclerViewTransferList.scrollToPosition(position) }
    }

}
