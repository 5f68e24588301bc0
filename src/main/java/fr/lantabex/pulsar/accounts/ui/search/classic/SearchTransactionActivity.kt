/*
 * Searches transactions for the payment method passed in the intent extras. Each change to the
 * search text goes to the presenter, and the view callbacks below show a loader, suggestions,
 * paged results, an empty placeholder or a toggled flag. HistoryListItem values become rows
 * through toRow and are shown by a sticky-header adapter. Paging runs through the results list's
 * next-page callback, which is set only while results, not suggestions, are on screen. The
 * presenter is injected with the payment method and a page size, so the intent extra must be
 * present when the presenter is first used.
 */
package fr.lantabex.pulsar.accounts.ui.search.classic

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import fr.lantabex.pulsar.accounts.ui.common.TransactionListItem
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import unnamed.AccountSearchClassicView
import unnamed.ActivityNavigator2
import unnamed.GlobalCardPaymentInput
import unnamed.TransactionNavKey
import unnamed.ActivitySearchTransactionBinding
import unnamed.AmountItem
import unnamed.BaseItem
import unnamed.AccountsParamKey
import unnamed.HistoryListItem
import unnamed.HistoryListItem.Placeholder
import unnamed.ItemLayouts
import unnamed.ModelHolderItem
import unnamed.PaymentActionListener
import unnamed.PaymentMethod
import unnamed.PlaceholderItem
import unnamed.ResourceTextItem
import unnamed.SearchPlaceholderItem
import unnamed.StickyHeaderAdapter
import unnamed.StickyHeaderItemDecoration
import unnamed.StyledTextItem
import unnamed.getIntParam
import unnamed.hideKeyboard
import unnamed.isTouchOutside

internal class SearchTransactionActivity :
    MvpActivity<AccountSearchClassicView, SearchPresenter>(), AccountSearchClassicView,
    PaymentActionListener {

    /**
     * Fetched from Koin's global context at construction; onCancel2, onConfirm and onDismiss all
     * forward to it.
     */
    private val delegate: PaymentActionListener = GlobalContext.get().get()
    /**
     * Resolved on first access with the parsed payment method and the navigator's page-size
     * parameter, with 25 passed as the fallback.
     */
    override val presenter: SearchPresenter by inject {
        parametersOf(input, navigator.getIntParam(AccountsParamKey.AUGMENTED_PAGINATION_SIZE, 25))
    }
    private val input: PaymentMethod by lazy {
        val key = "EXTRA_SEARCH_TRANSACTION_INPUT"
        val extras = intent?.extras
        val parcelable = if (extras != null) {
            // API 33 and later use the typed getParcelable; older versions use the untyped get
            // with a safe cast, so an extra of another type also ends as null.
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(key, PaymentMethod::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.get(key) as? PaymentMethod
            }
        } else {
            null
        }
        // A missing or wrongly typed extra throws on first access, which happens while the
        // presenter is being built.
        parcelable ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchTransactionBinding.inflate(layoutInflater)
    }

    private lateinit var searchTransactionAdapter: StickyHeaderAdapter<HistoryListItem>

    /**
     * setupRecyclerView assigns the lateinit adapter, so any view callback that reaches the
     * adapter before onInit runs would throw.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        with(binding) {
            setContentView(root)
            setupToolbar(true, false)

            setupSearchView()
            setupRecyclerView()
        }
    }

    override fun showAccounts(items: List<HistoryListItem>) {
        binding.searchLoader.hide {
            searchTransactionAdapter.updateItems(items.map { it.toRow() })
            binding.searchResults.visibility = View.VISIBLE
            // Set only after the loader hides; each end-of-list event calls onSuccessLoadNext,
            // which raises page and loads only while hasMorePages is true.
            binding.searchResults.onLoadNextPage = {
                presenter.onSuccessLoadNext()
            }
        }
    }

    override fun showFilterOptions(suggestions: List<HistoryListItem.Suggestion>) {
        with(binding) {
            searchLoader.hide {
                searchTransactionAdapter.updateItems(suggestions.map { it.toRow() })
                searchResults.visibility = View.VISIBLE
                // Replaces the paging callback with a no-op, so scrolling through suggestions
                // never asks for another page.
                searchResults.onLoadNextPage = { }
            }
        }
    }

    override fun showError(suggestion: String) {
        // Puts the given text back into the search field; false means the query is not submitted.
        binding.searchView.setQuery(suggestion, false)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hide the keyboard when touching outside the search field
        if ((currentFocus is SearchView || currentFocus is EditText) && isTouchOutside(binding.searchContainer, ev)) {
            hideKeyboard()
            currentFocus?.clearFocus()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from screens this one opens.
        presenter.refresh()
    }

    /* PaymentActionListener */

    override fun onCancel2() = delegate.onCancel2()

    override fun onConfirm() = delegate.onConfirm()

    override fun onDismiss() = delegate.onDismiss()

    override fun showMessage(message: GlobalCardPaymentInput) {
        ActivityNavigator2.openGlobalCardPayment(this, message)
    }

    override fun showDatePicker(transactionId: Int, alreadyLoadedCount: Int, totalCount: Int, navKey: TransactionNavKey) {
        ActivityNavigator2.openSearchTransactionsCarousel(this, transactionId, alreadyLoadedCount, totalCount, navKey)
    }

    override fun hideLoading() {
        fr.lantabex.pulsar.accountssdk.ui.utils.showSurveyPrompt(this)
    }

    /**
     * The three callbacks below post their work with runOnUiThread, so the presenter may call them
     * from any thread. Their names differ from what they do: loader, clear, placeholder.
     */
    override fun clearInput() = runOnUiThread { showLoading() }

    override fun showEmptyState() = runOnUiThread { clearResults() }

    override fun showSuccess() = runOnUiThread { showEmptyState2() }

    private fun showLoading() {
        with(binding) {
            searchLoader.showRes()
            searchResults.visibility = View.GONE
        }
    }

    private fun clearResults() {
        searchTransactionAdapter.updateItems(emptyList())
        binding.searchResults.resetItemCount()
    }

    private fun showEmptyState2() {
        // This is the override above; on the UI thread runOnUiThread runs clearResults at once, so
        // the list empties before the placeholder is set.
        showEmptyState()
        searchTransactionAdapter.updateItems(listOf(Placeholder.toRow()))
        with(binding) {
            searchLoader.hide()
        }
    }

    /**
     * Only Suggestion and Transaction rows get click handlers; every other kind is display only.
     */
    private fun HistoryListItem.toRow(): BaseItem<out HistoryListItem> = when (this) {
        is HistoryListItem.Divider -> PlaceholderItem(this)
        is HistoryListItem.Suggestion -> StyledTextItem(this, presenter::onSuggestionClicked)
        is HistoryListItem.DateHeader -> ResourceTextItem(this)
        is HistoryListItem.Transaction -> TransactionListItem(
            model = this,
            onSelection = presenter::onTransactionClicked,
            onFlag = ::onTransactionFlagged
        )
        is HistoryListItem.Header -> AmountItem(this)
        is HistoryListItem.Spinner -> ModelHolderItem(this)
        is HistoryListItem.Placeholder -> SearchPlaceholderItem(this)
    }

    private fun setupRecyclerView() {
        searchTransactionAdapter = StickyHeaderAdapter(listOf(ItemLayouts.HEADER), false)
        with(binding.searchResults) {
            setHasFixedSize(false)
            adapter = searchTransactionAdapter
            addItemDecoration(StickyHeaderItemDecoration(searchTransactionAdapter))
            // The list shows the placeholder before any query is typed.
            searchTransactionAdapter.updateItems(listOf(Placeholder.toRow()))
        }
    }

    private fun setupSearchView() {
        binding.searchView.requestFocus()
        val searchView: SearchView = binding.searchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text is sent as an empty query.
                presenter.onQueryChanged(newText.orEmpty())
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only hides the keyboard, because the search already runs on each text
                // change.
                hideKeyboard()
                return true
            }
        })
    }

    private fun onTransactionFlagged(
        item: TransactionListItem<HistoryListItem.Transaction>
    ) {
        onDismiss()

        presenter.onTransactionSelected(item.model.transaction)

        // Builds a copy with isFlagged inverted, so false becomes true, and gives it the same
        // handlers so a second tap flips it back.
        val row = TransactionListItem(
            model = item.model.withTransaction(
                transaction = item.model.transaction.copy(isFlagged = item.model.transaction.isFlagged.not())
            ),
            onSelection = presenter::onTransactionClicked,
            onFlag = ::onTransactionFlagged,
        )
        // Swaps in the new row wherever a row's model equals the old model.
        searchTransactionAdapter.replaceMatching(
            row,
            { it.model == item.model }
        )
    }

}
