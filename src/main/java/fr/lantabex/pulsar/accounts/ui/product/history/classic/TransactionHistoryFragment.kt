/*
 * Shows an account's transaction history as a list of typed rows and forwards the user's actions
 * to a presenter. The account core id comes from the fragment arguments and is passed to the
 * injected presenter. Each row list the presenter pushes through showRows is mapped to adapter
 * items, which call back into the presenter for search, filter, detail and load-more actions. The
 * presenter is started on every resume. A failure replaces the list with an unavailable-message
 * fragment.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.classic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.HistoryItem
import fr.lantabex.pulsar.accounts.ui.product.history.classic.detailoperation.TransactionDetailKey
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ActivityNavigator2
import unnamed.BaseItem
import unnamed.DateRangeItem
import unnamed.LoadingButtonItem
import unnamed.ModelNode
import unnamed.NoResultsItem
import unnamed.PlaceholderItem
import unnamed.ResultsListItem
import unnamed.SearchFilterItem2
import unnamed.StickyHeaderAdapter
import unnamed.StickyHeaderItemDecoration
import unnamed.TextItem4
import unnamed.TransactionHistoryBinding
import unnamed.HistoryFilterCriteria
import unnamed.TransactionHistoryView
import unnamed.UnavailableMessageFragment
import unnamed.disableItemChangeAnimations
import unnamed.replaceFragment
import unnamed.createSingleButtonDialog
import unnamed.showSingleChoiceSheetWithTitle
import unnamed.viewBinding

internal class TransactionHistoryFragment :
    MvpFragment<TransactionHistoryView, HistoryView>(R.layout.transaction_history),
    TransactionHistoryView {

    /**
     * Resolved lazily on first access, so the arguments must already hold the core id; if it is
     * absent, checkNotNull throws an IllegalStateException with the given message.
     */
    override val presenter: HistoryView by inject {
        parametersOf(
            checkNotNull(arguments?.getString("KEY_ACCOUNT_CORE_ID")) { "Core id is missing" }
        )
    }

    private val binding: TransactionHistoryBinding by viewBinding(TransactionHistoryBinding::bind)

    /**
     * One adapter instance is shared by the RecyclerView and the sticky header decoration, so both
     * see the same item list.
     */
    private val adapter =
        StickyHeaderAdapter<ResultsListItem>(listOf(R.layout.header, R.layout.operation), false)

    companion object {
        // The only path shown that sets the argument the presenter injection reads.
        fun create(accountCoreId: String) =
            TransactionHistoryFragment().apply {
                arguments = bundleOf("KEY_ACCOUNT_CORE_ID" to accountCoreId)
            }
    }

    /** Maps a history row to the adapter item that renders it. */
    private fun ResultsListItem.toAdapterItem(): BaseItem<out ResultsListItem> =
        when (this) {
            is ResultsListItem.LoadingIndicator -> PlaceholderItem(this)
            is ResultsListItem.NoResults -> NoResultsItem(this)
            is ResultsListItem.OperationSearch -> SearchFilterItem2(
                this,
                presenter::searchCriteriaChanged,
                presenter::filterClicked
            )
            is ResultsListItem.DateHeader -> TextItem4(this)
            is ResultsListItem.TransactionLight -> HistoryItem(this) { presenter.onTransactionLightDetailSelected(it.transaction) }
            is ResultsListItem.ErrorMessage -> ModelNode(this)
            is ResultsListItem.DateInterval -> DateRangeItem(this)
            is ResultsListItem.LoadMore -> LoadingButtonItem(this) {
                // The load-more button shows its progress until the presenter's next page arrives.
                presenter.setLoading(true)
            }
        }

    /**
     * Runs on every resume, not only the first, so the presenter's start decides whether a
     * placeholder is shown and whether criteria are observed again.
     */
    override fun onResume() {
        super.onResume()
        presenter.start()
        tagger.tag("comptes_application_Pageload_historique")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            setHasFixedSize(false)
            adapter = this@TransactionHistoryFragment.adapter
            // The decoration receives the same adapter instance so it can find the header rows for
            // the current scroll position.
            addItemDecoration(StickyHeaderItemDecoration(this@TransactionHistoryFragment.adapter))
            disableItemChangeAnimations()
            // Scroll-driven paging is handed to the presenter, which owns the page index.
            onLoadNextPage = {
                presenter.loadNextPage()
            }
        }
    }

    /**
     * Hides the list instead of emptying it, and puts the failure message in the container view.
     */
    override fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        replaceFragment(
            R.id.container_view, UnavailableMessageFragment.Factory.newInstance(
                getString(R.string.transaction_failure_title),
                getString(R.string.transaction_failure_message)
            )
        )
    }

    /**
     * The shimmer stops after its current cycle rather than at once, and the whole item list is
     * replaced with the mapped rows.
     */
    override fun showRows(rows: List<ResultsListItem>) {
        binding.shimmering.root.stopAfterCycle()
        adapter.updateItems(rows.map { it.toAdapterItem() })
    }

    override fun showError() {
        createSingleButtonDialog(
            requireContext(),
            R.string.transaction_date_filter_function_fail
        ).show()
    }

    override fun openTransactionDetail(transactionDetailOperationInput: TransactionDetailKey) {
        ActivityNavigator2.openTransactionDetail(requireActivity(), transactionDetailOperationInput)
    }

    override fun showFilterDialog(
        filters: List<HistoryFilterCriteria>,
        currentFilter: HistoryFilterCriteria
    ) {
        // The preselected index is the position of the current filter in the list, or -1 if the
        // filter is not in it. The tapped index is mapped back to a filter, which goes to the
        // presenter.
        showSingleChoiceSheetWithTitle(requireContext(), labels = filters.map { requireContext().getString(it.resource) },
        selectedIndex = filters.indexOf(currentFilter)){ selectedIndex ->
                presenter.showHistory(filters[selectedIndex])
        }.show()
    }

}
