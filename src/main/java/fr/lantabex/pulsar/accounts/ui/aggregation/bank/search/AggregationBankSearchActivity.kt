/*
 * Hosts a bank search screen whose search field sends each changed or submitted query to the
 * injected presenter's filterBanks, which answers through the four show methods here. Each show
 * method makes at most one of the result list, the no-result layout and the explanation layout
 * visible, and the loader covers the wait in between. Results become adapter items that open bank
 * authentication with the clicked bank's id, label and icon. A touch outside the app bar while the
 * search field has focus clears that focus and hides the keyboard.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.search

import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.ActivityNavigator2
import unnamed.AggregationBankSearchBinding
import unnamed.BankSearchItem
import unnamed.BankUiModel
import unnamed.ItemAdapter
import unnamed.BankSearchView
import unnamed.BankSearchPresenterContract
import unnamed.hideKeyboard
import unnamed.isTouchOutside

class AggregationBankSearchActivity : MvpActivity<BankSearchView, BankSearchPresenterContract>(), BankSearchView {

    override val presenter: BankSearchPresenterContract by inject()

    private val bankAdapter = ItemAdapter<BankUiModel>()

    /**
     * Inflated on first access, which is the setContentView call in onInit, without
     * synchronization, so it should only be touched from the main thread.
     */
    private val binding: AggregationBankSearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        AggregationBankSearchBinding.inflate(layoutInflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {

        setContentView(binding.root)
        setupToolbar(true, false)

        binding.bankResultRecyclerView.apply {
            adapter = bankAdapter
        }

        binding.searchView.run {
            requestFocus()
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextSubmit(query: String?): Boolean {
                    presenter.filterBanks(query.orEmpty())
                    // Returning false lets the SearchView still run its default submit action
                    // after the filter is sent.
                    return false
                }

                // Called on every keystroke, so each character makes the presenter show loading
                // and fetch the bank list again.
                override fun onQueryTextChange(newText: String?): Boolean {
                    presenter.filterBanks(newText.orEmpty())
                    return true
                }
            })
        }
        tagger.tag(AGGREGATION_SEARCH_BANK_TRACKING_NAME)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (((currentFocus is SearchView) || (currentFocus is EditText))
            && isTouchOutside(binding.appBar, event)) {
            currentFocus?.clearFocus()
            hideKeyboard()
        }
        // The event is always passed on, so a touch outside the app bar still reaches its target
        // after focus is dropped.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Shows the no-result layout; the presenter calls this when a non-empty normalized query
     * matched no bank.
     */
    override fun showDefaultState() {
        binding.searchLoader.hide {
            binding.bankResultRecyclerView.isVisible = false
            binding.noResult.root.isVisible = true
            binding.explanationView.root.isVisible = false
        }
    }

    /**
     * Shows the explanation layout; the presenter calls this when the query is empty after
     * normalization.
     */
    override fun showEmptyState() {
        binding.searchLoader.hide {
            binding.bankResultRecyclerView.isVisible = false
            binding.noResult.root.isVisible = false
            binding.explanationView.root.isVisible = true
        }
    }

    override fun showLoading() {
        binding.searchLoader.showRes()
        binding.noResult.root.isVisible = false
        binding.explanationView.root.isVisible = false
        binding.bankResultRecyclerView.isVisible = false
    }

    override fun showAccounts(banks: List<BankUiModel>) {
        binding.searchLoader.hide {
            binding.bankResultRecyclerView.isVisible = true
            binding.noResult.root.isVisible = false
            binding.explanationView.root.isVisible = false

            val accountModels = banks.map {
                // Each item captures the query text at the moment the list is built, together with
                // a callback that opens authentication for that bank.
                BankSearchItem(it, binding.searchView.query.toString()) { id, label, icon ->
                    openAggregationBankAuthentication(id, label, icon)
                }
            }
            bankAdapter.replaceAll(accountModels)
        }
    }

    private fun openAggregationBankAuthentication(id: Int, label: String, icon: Int) {
        ActivityNavigator2.openBankAuthentication(this, id, label, icon)
    }

    companion object {

        private const val AGGREGATION_SEARCH_BANK_TRACKING_NAME =
            "comptes_application_Pageload_agregation-selectionbanque-recherche"
    }
}
