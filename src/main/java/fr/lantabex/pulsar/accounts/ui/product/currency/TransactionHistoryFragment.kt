/*
 * Shows one account's currency transaction history as a paged list with sticky date headers. The
 * account id and entity code are passed in through the arguments bundle. They are read lazily and
 * handed to the view model when it is first created. onViewCreated sets up the adapter, the header
 * decoration and the next-page callback, then observes states and requests the first page. Content
 * states map each HistoryRow to an adapter item, and the rows are submitted once the shimmer
 * placeholder ends its cycle.
 */
package fr.lantabex.pulsar.accounts.ui.product.currency

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.HistoryItem
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseItem
import unnamed.ContentUiModel
import unnamed.EmptyState
import unnamed.PaginationErrorItem
import unnamed.PaginationLoadingItem
import unnamed.PlaceholderItem
import unnamed.R
import unnamed.StickyHeaderAdapter
import unnamed.StickyHeaderItemDecoration
import unnamed.TextItem4
import unnamed.ThrowableFailure
import unnamed.TransactionHistoryBinding
import unnamed.createSingleButtonDialog
import unnamed.viewBinding

internal class TransactionHistoryFragment :
    MviFragment(R.layout.transaction_history) {

    companion object {
        private const val EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID"
        private const val EXTRA_ENTITY_CODE = "EXTRA_ENTITY_CODE"

        /**
         * Stores both values under the companion keys; accountId and entityCode read them back
         * with the same keys, so renaming a key must be done in both places.
         */
        fun newInstance(accountId: String, entityCode: String): TransactionHistoryFragment {
            return TransactionHistoryFragment().apply {
                arguments = bundleOf(
                    EXTRA_ACCOUNT_ID to accountId,
                    EXTRA_ENTITY_CODE to entityCode,
                )
            }
        }
    }

    private val binding by viewBinding(TransactionHistoryBinding::bind)

    private lateinit var transactionsAdapter: StickyHeaderAdapter<HistoryRow>

    /**
     * Resolved on first access, which happens when viewModel is created; throws via error if the
     * arguments or the key are missing. Below API 33 it uses untyped get with a safe cast, so a
     * non-String value also ends in error.
     */
    private val accountId: String by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(EXTRA_ACCOUNT_ID, String::class.java)
            else it.get(EXTRA_ACCOUNT_ID) as? String
        } ?: error("Missing intent parameter for key: $EXTRA_ACCOUNT_ID")
    }
    /**
     * Same lookup as accountId, for the entity code key.
     */
    private val entityCode: String by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(EXTRA_ENTITY_CODE, String::class.java)
            else it.get(EXTRA_ENTITY_CODE) as? String
        } ?: error("Missing intent parameter for key: $EXTRA_ENTITY_CODE")
    }

    /**
     * Koin passes accountId then entityCode as parameters, which forces both lazy lookups at this
     * point.
     */
    private val viewModel by viewModel<TransactionCurrencyViewModel> {
        parametersOf(accountId, entityCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the date header rows (TextItem4, laid out with item_text) stick to the top.
        transactionsAdapter = StickyHeaderAdapter(listOf(R.layout.item_text))
        binding.recyclerView.run {
            setHasFixedSize(false)
            adapter = transactionsAdapter
            addItemDecoration(StickyHeaderItemDecoration(transactionsAdapter))
            // The list invokes this callback to ask the view model for the following page.
            onLoadNextPage = { viewModel.loadNextPage() }
        }
        // Only EmptyState and ContentUiModel change the view; every other state is ignored here.
        observeStates(viewModel) {
            when (it) {
                EmptyState -> {
                    binding.recyclerView.visibility = View.GONE
                    binding.shimmering.root.stopShimmer()
                }
                is ContentUiModel -> {
                    // While loading, a loading row is appended straight away; otherwise the last
                    // adapter item is removed. In both cases the state's items then go through
                    // showTransactions.
                    if (it.isLoading) transactionsAdapter.addItem(HistoryRow.LoadingRow.toAdapterItem())
                    else clearRows()
                    showTransactions(it.items)
                }
                else -> Unit
            }
        }
        // Requests the first page after observation has been set up.
        viewModel.loadPage()
    }

    // region --- States
    override fun showError(state: ThrowableFailure) {
        // The failure's details are not shown; the dialog always uses the generic error string.
        createSingleButtonDialog(requireContext(), R.string.error_generic).show()
    }

    // endregion

    // region --- DataSet related methods
    private fun HistoryRow.toAdapterItem(): BaseItem<out HistoryRow> {
        return when (this) {
            is HistoryRow.DateHeader -> TextItem4(this)
            is HistoryRow.TransactionLight -> HistoryItem(this)
            HistoryRow.LoadingRow -> PaginationLoadingItem(this)
            HistoryRow.ErrorRow -> PaginationErrorItem(this)
            HistoryRow.EmptyRow -> PlaceholderItem(this)
        }
    }

    private fun submitRows(list: List<HistoryRow>) {
        // Order is kept one to one; for example, [DateHeader, TransactionLight, LoadingRow]
        // becomes [TextItem4, HistoryItem, PaginationLoadingItem].
        val newItemList = list.map { it.toAdapterItem() }
        transactionsAdapter.updateItems(newItemList)
    }

    private fun showTransactions(transactions: List<HistoryRow>) {
        with(binding) {
            // The list is made visible and filled only inside the stopAfterCycle callback, so
            // content appears after the shimmer finishes rather than during it.
            shimmering.root.stopAfterCycle {
                recyclerView.visibility = View.VISIBLE
                submitRows(transactions)
            }
        }
    }

    private fun clearRows() {
        // Removes only the final item, such as a loading row appended earlier, and leaves the rest
        // of the list in place.
        transactionsAdapter.removeLastItem()
    }

    private fun addEmptyRow() {
        // Appends a placeholder row after the existing items.
        transactionsAdapter.addItem(HistoryRow.EmptyRow.toAdapterItem())
    }

    // endregion
}
