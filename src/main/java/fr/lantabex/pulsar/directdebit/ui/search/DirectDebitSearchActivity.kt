/*
 * Shows direct debit entries matching a search query in a list, or a no-result panel when nothing
 * matches. Each query change is lowercased and passed to the view model, which posts a
 * ShowContent6 or NoOpState2 state that this activity renders. A click on a transaction row goes
 * through the view model and comes back as an OnClickTransaction effect that opens the detail
 * screen. onViewReady sets the content, the search listener and both observers before calling
 * start(), which loads the list for an empty query.
 */
package fr.lantabex.pulsar.directdebit.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.directdebit.ui.filter.DirectDebitFilterActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DirectDebitSearchBinding
import unnamed.ItemAdapter
import unnamed.DirectDebitTransactionsListItem
import unnamed.NoOpState2
import unnamed.OnClickTransaction
import unnamed.PlaceholderItem
import unnamed.SearchFilterItem
import unnamed.ShowContent6
import unnamed.StatusItemViewHolder
import unnamed.TextCellItem
import unnamed.TextPairBinder
import unnamed.TitledItemDelegate
import unnamed.TypeToggleItem
import unnamed.addDecoration
import unnamed.hideKeyboard
import unnamed.isTouchOutside
import unnamed.launchDirectDebitDetail
import unnamed.launchWithLauncher
import unnamed.toLowerFrench
import unnamed.DirectDebitType
import unnamed.SearchFilter

/**
 * DirectDebitSearchActivity class
 */
class DirectDebitSearchActivity : MviActivity() {

    /**
     * ViewModel of the screen
     */
    private val viewModel: DirectDebitSearchViewModel by viewModel()

    /**
     * ViewBinding class for the current view
     */
    private val binding: DirectDebitSearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        DirectDebitSearchBinding.inflate(layoutInflater)
    }

    /**
     * Register for the result of the filtering screen launch
     */
    private val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs whatever the filter screen's result code is, re-submitting the current query with
        // the same lowercasing as typed text so the list is rebuilt.
        viewModel.onSearchSubmitted(binding.searchView.query.toString().toLowerFrench())
    }

    /**
     * Register for detail screen results
     */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Unlike the filter callback, the list is reloaded only when the detail screen reports
        // RESULT_OK.
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.onSearchSubmitted(binding.searchView.query.toString().toLowerFrench())
        }
    }

    /**
     * Shows filtered DirectDebit matches with SearchView query
     *
     * @param transactions list of filtered transactions
     */
    private fun showDirectDebits(
        transactions: List<DirectDebitTransactionsListItem>,
        isPartiallySelected: Boolean
    ) {
        binding.directDebitNoResult.root.isVisible = false
        with(binding.recyclerViewDirectDebit) {
            // Every content state replaces the whole adapter, so the list is rebuilt rather than
            // updated item by item.
            adapter = ItemAdapter(transactions.toAdapterItems())
            itemAnimator = null
            // This method runs on every content state, so the decoration is added only while none
            // exists; otherwise each refresh would stack another one.
            if (itemDecorationCount == 0) addDecoration()
            isVisible = true
        }
        binding.badge.isVisible = isPartiallySelected
        // The filter button is enabled and its listener set only here; showNoResults leaves the
        // button as it was.
        binding.filterBtn.isEnabled = true
        binding.filterBtn.isFocusable = true
        binding.filterBtn.setOnClickListener {
            openFilter()
        }
    }

    /**
     * Transform a List<DirectDebitTransactionsListItem> into a list of ItemAdapter Transaction
     */
    private fun List<DirectDebitTransactionsListItem>.toAdapterItems() = map {
        // The when covers every listed subtype and returns an item for each; only Transaction rows
        // get a click callback, bound to the view model.
        when (it) {
            is DirectDebitTransactionsListItem.Transaction -> StatusItemViewHolder(it, viewModel::onTransactionClicked)
            is DirectDebitTransactionsListItem.Title -> TextCellItem(it)
            is DirectDebitTransactionsListItem.Section -> TitledItemDelegate(it)
            is DirectDebitTransactionsListItem.Spacer -> TextPairBinder(it)
            is DirectDebitTransactionsListItem.Divider -> PlaceholderItem(it)
            is DirectDebitTransactionsListItem.SearchAndFilter -> SearchFilterItem(it)
            is DirectDebitTransactionsListItem.Type -> TypeToggleItem(it)
        }
    }

    /**
     * Shows no results message and hide the list
     */
    private fun showNoResults() {
        binding.recyclerViewDirectDebit.isVisible = false
        binding.directDebitNoResult.root.isVisible = true
    }

    /**
     * Open the filter activity when the filter button is clicked
     */
    private fun openFilter() {
        val intent = Intent(
            this,
            DirectDebitFilterActivity::class.java
        )
        launchWithLauncher(intent, filterLauncher)
    }

    /**
     * Setup the SearchView component
     */
    private fun setupSearchView() {
        binding.searchView.run {
            requestFocus()
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting only hides the keyboard, because onQueryTextChange already
                    // searches on every keystroke.
                    hideKeyboard()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null text becomes an empty query, the same query start() uses to load
                    // every entry.
                    viewModel.onQueryTextChange(newText?.toLowerFrench().orEmpty())
                    return true
                }
            })
        }
    }

    /**
     * Sets up the screen and observes the view model
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupActionBar(true)
        setupSearchView()
        viewModel.run {
            observeStates { state ->
                when (state) {
                    is ShowContent6 -> showDirectDebits(state.directDebits, state.accountsFiltered)
                    is NoOpState2 -> showNoResults()
                }
            }
            observeEffects { effect ->
                when (effect) {
                    is OnClickTransaction -> launchDirectDebitDetail(
                        effect.directDebitUIModel.id,
                        detailLauncher
                    )
                }
            }
            // start() always posts ShowContent6, even for an empty list, so NoOpState2 only comes
            // from a query change.
            start()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Focus and keyboard are dropped only when a text field has focus and the touch lands
        // outside the search container.
        if ((currentFocus is SearchView || currentFocus is EditText) &&
            isTouchOutside(binding.searchContainer, event)
        ) {
            hideKeyboard()
            currentFocus?.clearFocus()
        }
        // The event is always passed on, so the touched view still receives it after the focus is
        // cleared.
        return super.dispatchTouchEvent(event)
    }
}
