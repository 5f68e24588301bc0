/*
 * Shows a list of account UI models with a search field that filters it. onInit inflates the
 * layout and asks the presenter to load accounts, and the presenter then drives the screen back
 * through displayAccounts, showDetails, showMessage and showLoading. Typed or submitted search
 * text goes to the presenter, which passes it back through showMessage to filter the adapter.
 * Picking an account ends the activity with result code 4, while a failed load offers an action
 * that ends it with RESULT_CANCELED.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.creation.accounts

import android.app.SearchManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.smartwithdrawal.R
import org.koin.android.ext.android.inject
import unnamed.ActionOptions
import unnamed.AccountsAdapter
import unnamed.AggregationView
import unnamed.FormView3
import unnamed.LoadingState
import unnamed.MessageOptions
import unnamed.ProgressListBinding
import unnamed.SearchHelper
import unnamed.SmartWithdrawalAccountUiModel
import unnamed.addDecoration
import unnamed.textResource

class SmartWithdrawalAccountsActivity : MvpActivity<FormView3, AggregationView>(),
    FormView3,
    SearchView.OnQueryTextListener {

    override val presenter: AggregationView by inject()
    /**
     * Created on first access; the NONE mode skips synchronization, so the binding is expected to
     * be touched only from the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ProgressListBinding.inflate(layoutInflater) }
    private val searchHelper: SearchHelper by inject()
    private var searchView: SearchView? = null
    /**
     * Set only by displayAccounts, so showMessage must not run before the first list has been
     * displayed.
     */
    private lateinit var recyclerViewAdapter: AccountsAdapter

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)
        presenter.loadAccounts()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.smart_withdrawal_accounts_menu, menu)
        setupSearchView(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onQueryTextChange(query: String?): Boolean {
        presenter.onSearchConstraintChanged(query)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        presenter.onSearchConstraintChanged(query)
        // The filter was already applied by the same presenter call used on each keystroke;
        // submitting only adds dropping focus from the field.
        searchView?.clearFocus()
        return true
    }

    override fun displayAccounts(accounts: List<SmartWithdrawalAccountUiModel>) {
        with(binding.recyclerView) {
            // Each call builds a fresh adapter and layout manager, replacing any earlier list; row
            // clicks go straight to presenter.onAccountClicked.
            recyclerViewAdapter = AccountsAdapter(presenter::onAccountClicked, accounts)
            adapter = recyclerViewAdapter
            layoutManager = LinearLayoutManager(this@SmartWithdrawalAccountsActivity)
            addDecoration()
        }
        // An empty list hides the RecyclerView entirely instead of showing an empty list.
        binding.recyclerView.visibility = if (accounts.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun showDetails(state: LoadingState) {
        // Any LoadingState other than these three is ignored.
        when (state) {
            LoadingState.Loading -> binding.progressBar.showRes(R.string.smart_withdrawal_loading)
            LoadingState.Hide -> binding.progressBar.hide()
            LoadingState.Error -> showErrorState()
            else -> {
            }
        }
    }

    override fun showLoading() {
        // Result code reported once an account has been chosen
        setResult(4)
        finish()
    }

    override fun showMessage(message: String) {
        recyclerViewAdapter.filter(message)
    }

    private fun setupSearchView(menu: Menu) {
        searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView?.run {
            // If the SearchManager service cannot be obtained, setSearchableInfo receives null.
            setSearchableInfo(ContextCompat.getSystemService(this@SmartWithdrawalAccountsActivity, SearchManager::class.java)?.getSearchableInfo(componentName))
            searchHelper.attach(this@SmartWithdrawalAccountsActivity, this@run, this@SmartWithdrawalAccountsActivity)
            setOnQueryTextListener(this@SmartWithdrawalAccountsActivity)
            // Opening the search field notifies the presenter, whose onSearchSubmitted has an
            // empty body.
            setOnSearchClickListener { presenter.onSearchSubmitted() }
        }
    }

    private fun showErrorState() {
        binding.progressBar.hide {
            displayGenericMessage(
                MessageOptions(
                    title = textResource(R.string.smart_withdrawal_error_title),
                    message = textResource(R.string.smart_withdrawal_error_message)
                ),
                ActionOptions(
                    {
                        // Reporting cancellation lets the caller tell a failed load apart from a
                        // chosen account, which uses result code 4.
                        setResult(RESULT_CANCELED)
                        finish()
                    },
                    textResource(R.string.smart_withdrawal_error_action)
                )
            )
        }
    }
}
