/*
 * Hosts a transaction search screen: a PaymentMethod read from the launching intent is passed to
 * AdvancedSearchViewModel, each query edit is forwarded to it, and its states and effects are
 * rendered or turned into navigation. Content and NoResult states switch visibility between the
 * result list, the no-result view and the error views. The filter button opens
 * TransactionFilterActivity, and an OK result restarts the view model, as does every onResume.
 * Flag taps are sent to the view model and also patched into the adapter at once by swapping the
 * affected row.
 */
package fr.lantabex.pulsar.accounts.ui.search.advanced

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accounts.ui.product.history.filter.TransactionFilterActivity
import fr.lantabex.pulsar.accounts.ui.search.advanced.adapter.AdapterRow
import fr.lantabex.pulsar.accounts.ui.search.advanced.adapter.SearchResultDelegate
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import unnamed.ActivityNavigator2
import unnamed.AdvancedSearchBinding
import unnamed.AmountItem
import unnamed.EmptyImplementation
import unnamed.FeatureScreen
import unnamed.FilterParameters
import unnamed.GlobalCardPaymentInput
import unnamed.GlobalTransactionSourceRedirect
import unnamed.ItemAdapter
import unnamed.ModelHolder2
import unnamed.PaymentActionListener
import unnamed.PlaceholderItem3
import unnamed.GlobalTransactionDetails
import unnamed.SearchFilterHolder
import unnamed.PaymentMethod
import unnamed.ThrowableFailure
import unnamed.hasFeature
import unnamed.hideKeyboard
import unnamed.hideSearchIcon
import unnamed.showSearchLoader

/**
 * The PaymentActionListener delegate is fetched from Koin's global context when the activity
 * object is constructed, so Koin must already be started by then.
 */
class AdvancedSearchActivity : MviActivity(), PaymentActionListener by GlobalContext.get().get<PaymentActionListener>() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AdvancedSearchBinding.inflate(layoutInflater)
    }
    /**
     * The API 33+ typed getter and the older untyped get with a safe cast both give null for a
     * missing or wrongly typed extra, and either case throws IllegalStateException on first
     * access.
     */
    private val searchParams by lazy {
        val key = "EXTRA_SEARCH_TRANSACTION_INPUT"
        val value = intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(key, PaymentMethod::class.java)
            } else {
                extras.get(key) as? PaymentMethod
            }
        }
        value ?: error("Missing intent parameter for key: $key")
    }
    /**
     * Built on first access with searchParams as a Koin parameter, so a bad intent fails as soon
     * as the view model is first used.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AdvancedSearchViewModel> { parametersOf(searchParams) }
    }
    private val resultAdapter = ItemAdapter<AdapterRow>()
    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the result API requires; a cancelled or non-OK filter screen leaves the current results
     * untouched.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) return@registerForActivityResult
            viewModel.start()
        }

    /**
     * The layout is set before the observers are attached, so any state delivered on subscription
     * finds inflated views.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        setupViews()
        setupSearch()
        viewModel.observeStates {
            when (it) {
                is SearchState.Content -> renderResults(it)
                is SearchState.NoResult -> renderEmpty(it)
            }
        }
        viewModel.observeEffects {
            when (it) {
                is GlobalTransactionSourceRedirect -> showRedirectDialog(it)
                is GlobalTransactionDetails -> showInfoDialog(it.input)
                is EmptyImplementation -> fr.lantabex.pulsar.accountssdk.ui.utils.showSurveyPrompt(this)
            }
        }
    }

    private fun setupViews() {
        setContentView(binding.root)
        setupToolbar(homeAsUp = true)
        binding.recyclerView.run {
            setHasFixedSize(false)
            adapter = resultAdapter
            // The list calls this hook to have the view model fetch the following page.
            onLoadNextPage = { viewModel.loadNextPage() }
        }
        binding.filterButton.setOnClickListener {
            val intent = Intent(this, TransactionFilterActivity::class.java).apply {
                putExtra(
                    "EXTRA_FILTER_PARAMETERS",
                    FilterParameters(
                        isAdvancedSearch = configuration.hasFeature(FeatureScreen.ADVANCED_SEARCH),
                        shouldSuggestTags = configuration.hasFeature(FeatureScreen.TRANSACTION_FILTER_TAG),
                        isMultipleAccount = searchParams == PaymentMethod.NoPaymentMethod,
                        isProAccount = searchParams.isProAccount(),
                        isCardRelated = searchParams.isCardPayment()
                    )
                )
            }
            filterLauncher.launch(intent)
        }
    }

    private fun setupSearch() {
        binding.searchView.apply {
            requestFocus()
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    this@AdvancedSearchActivity.hideKeyboard()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null query becomes an empty string, and every keystroke is forwarded;
                    // submitting only hides the keyboard.
                    viewModel.onSearchChanged(newText.orEmpty())
                    return true
                }
            })
        }
    }

    private fun renderResults(state: SearchState.Content) {
        binding.recyclerView.isVisible = true
        binding.errorTitle.isVisible = false
        binding.errorMessage.isVisible = false
        binding.noResult.isVisible = false
        binding.badge.isVisible = state.isFiltered
        // While a search is running, the search field shows a loader; otherwise its search icon is
        // hidden.
        if (state.isSearchOnGoing) binding.searchView.showSearchLoader() else binding.searchView.hideSearchIcon()
        // Each row type maps to its own adapter item, and result rows get the click and flag
        // callbacks.
        val rows = state.rows.map {
            when (it) {
                is AdapterRow.EmptyRow -> ModelHolder2(it)
                is AdapterRow.Header -> AmountItem(it)
                is AdapterRow.Result -> SearchResultDelegate(
                    it,
                    viewModel::onTransactionClicked,
                    ::onTransactionFlagged
                )
                is AdapterRow.LoadingRow -> PlaceholderItem3(it)
            }
        }
        resultAdapter.replaceAll(rows)
        // Only a fresh result set scrolls back to the top and resets the list's item count;
        // appended pages keep the user's position.
        if (state.isNewContent) {
            binding.recyclerView.run {
                scrollToPosition(0)
                resetItemCount()
            }
        }
    }

    private fun renderEmpty(state: SearchState.NoResult) {
        binding.searchView.hideSearchIcon()
        binding.noResult.isVisible = true
        binding.errorTitle.isVisible = false
        binding.errorMessage.isVisible = false
        binding.recyclerView.isVisible = false
        binding.badge.isVisible = state.isFiltered
    }

    private fun onTransactionFlagged(item: SearchResultDelegate) {
        // onDismiss is called before anything else when a flag is toggled.
        onDismiss()

        val newModel = item.model
        viewModel.onTransactionFlagged(newModel.transaction)

        // Swap the row for one whose transaction carries the toggled flag
        val copy = SearchResultDelegate(
            AdapterRow.Result(
                newModel.transaction.copy(isFlagged = !newModel.transaction.isFlagged),
                newModel.search
            ),
            viewModel::onTransactionClicked,
            ::onTransactionFlagged
        )
        // The row is found by equality with the pre-toggle model, and the copy flips its flag, so
        // a flagged row becomes unflagged and vice versa on each tap.
        resultAdapter.replaceMatching(copy) { it.model == newModel }
    }

    /**
     * The filter badge keeps whatever visibility the last state gave it.
     */
    override fun showError(state: ThrowableFailure) {
        binding.searchView.hideSearchIcon()
        binding.recyclerView.isVisible = false
        binding.noResult.isVisible = false
        binding.errorTitle.isVisible = true
        binding.errorMessage.isVisible = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included, and again after returning from the filter
        // screen even when it was cancelled.
        viewModel.start()
    }

    override fun onDestroy() {
        // Clears the shared filter holder when the screen is left for good, so the next search starts unfiltered.
        if (!isChangingConfigurations) get<SearchFilterHolder>().resetFilter()
        super.onDestroy()
    }

    private fun showInfoDialog(input: GlobalCardPaymentInput) {
        ActivityNavigator2.openGlobalCardPayment(this, input)
    }

    private fun showRedirectDialog(it: GlobalTransactionSourceRedirect) {
        ActivityNavigator2.openSearchTransactionsCarousel(
            this,
            it.transactionId,
            it.alreadyLoadedCount,
            it.totalCount,
            it.source
        )
    }
}
