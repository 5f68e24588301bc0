/*
 * Screen that lists intraday operations for one status, grouped under category headers, with a
 * filter count label and a total. It forwards clicks to the injected presenter and only renders
 * what the presenter pushes back through the view methods. The filter screen is launched through
 * filterLauncher, and its result goes to the presenter, which re-emits the list. The status comes
 * from the "category" intent extra read in onInit.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.operations

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import fr.lantabex.pulsar.accountsblueb2b.R
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus
import org.koin.android.ext.android.inject
import unnamed.AmountItemBinder
import unnamed.CategoryEntry
import unnamed.Currency2
import unnamed.IntradayCategoryDelegate
import unnamed.IntradayOperationsBinding
import unnamed.ItemAdapter
import unnamed.Message
import unnamed.OperationEntry
import unnamed.OperationsView
import unnamed.PlaceholderEntry
import unnamed.TransitionItemDelegate
import unnamed.ValueObject
import unnamed.addDecoration

class AccountsBlueIntradayOperationsActivity : MvpActivity<IntradayOperationsView, OperationsView>(), IntradayOperationsView {

    /**
     * Inflated on first access. NONE skips synchronization, so the binding assumes access from a
     * single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        IntradayOperationsBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which AndroidX requires. Results are forwarded to onFilterResult.
     */
    private val filterLauncher = registerForActivityResult(IntradayFilterContract()) {
        onFilterResult(it)
    }

    override val presenter: OperationsView by inject()

    override fun showTitle(title: Message) {
        findViewById<Toolbar>(R.id.toolbar).title = title.resolveToString(this)
    }

    override fun openFilters(category: IntradayDomainStatus, categoriesFilter: List<String>) {
        filterLauncher.launch(IntradayFilterContract.Input(category, categoriesFilter))
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)
        binding.filterButton.setOnClickListener { onFilterClicked(it) }
        binding.toolbar.setNavigationOnClickListener { onNavigationClicked(it) }

        // API 33 adds the typed getSerializableExtra. Older versions use the untyped call with a
        // safe cast, so a missing or mistyped extra yields null either way.
        val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("category", IntradayDomainStatus::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("category") as? IntradayDomainStatus
        }
        // When status is null the presenter's lateinit category stays unassigned, and reading it
        // in start or showEmpty would throw.
        status?.let {
            presenter.category = it
        }
    }

    /**
     * Opens the filter screen: the presenter's showEmpty calls back openFilters with the current
     * status and selection.
     */
    private fun onFilterClicked(view: View) {
        presenter.showEmpty()
    }

    override fun showFilterCount(filters: List<String>) {
        // With filters ["a", "b"] the label uses the formatted string with 2. With none it falls
        // back to the plain filter label.
        if (filters.isNotEmpty()) {
            binding.filterCountText.text = getString(R.string.accounts_blue_intraday_filters_e, filters.size)
        } else {
            binding.filterCountText.text = getString(R.string.accounts_blue_intraday_filter)
        }
    }

    override fun close(success: Boolean) {
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    override fun showEntries(entries: List<ValueObject>, operationSize: Int, totalAmount: Double) {
        with(binding.recyclerView) {
            // A new adapter is built on every emission, mapping each entry type to its item
            // binder.
            adapter = ItemAdapter(entries.map {
                when (it) {
                    is CategoryEntry -> IntradayCategoryDelegate(it)
                    is OperationEntry -> AmountItemBinder(it)
                    is PlaceholderEntry -> TransitionItemDelegate(it)
                }
            })
            addDecoration()
        }
        // operationSize selects the plural form and is also the first format argument. The total
        // is always formatted in euros.
        binding.entriesText.text = resources.getQuantityString(
            R.plurals.accounts_blue_intraday_entries,
            operationSize,
            operationSize,
            Amount(totalAmount, Currency2.EUROS.getCode()).formatted(),
        )
    }

    private fun onNavigationClicked(view: View) {
        presenter.hideContent()
    }

    /**
     * Null means the filter screen was cancelled or returned no extra, and the current filter is
     * then left as is.
     */
    private fun onFilterResult(categoriesFilter: List<String>?) {
        if (categoriesFilter != null) {
            presenter.showAccounts(categoriesFilter)
        }
    }

    override fun showError(throwable: Throwable) {
        show(throwable)
    }

    override fun onCloseClicked() {
        presenter.hideContent()
    }
}
