/*
 * Hosts the intraday operation type filter screen as the view half of an MVP pair. It reads a
 * category and an array of preselected type codes from the launching intent and passes them to the
 * injected presenter. It then renders the operation types the presenter loads as a list headed by
 * an "all" row. Row taps, apply, reset and close all go to the presenter, which answers by
 * toggling the apply button or by calling showFilters, where the activity returns the chosen codes
 * as its result and finishes.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.operations.filter

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.animation.TranslateAnimation
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus
import org.koin.android.ext.android.inject
import unnamed.AccountsBlueIntradayOperationFilterEntry
import unnamed.FilterCode
import unnamed.ItemAdapter
import unnamed.OperationFilterEntryItem
import unnamed.OperationFilterView
import unnamed.IntradayOperationType
import unnamed.OperationsFilterBinding
import unnamed.R
import unnamed.attachScrollElevation

class AccountsBlueIntradayOperationsFilterActivity :
    MvpActivity<OperationFilterView, OperationsFilterPresenter>(),
    OperationFilterView {

    override val presenter: OperationsFilterPresenter by inject()
    /**
     * Inflated lazily without locking, so it should only be read from one thread; setContentView
     * in onInit triggers the inflation.
     */
    private val binding: OperationsFilterBinding by lazy(LazyThreadSafetyMode.NONE) {
        OperationsFilterBinding.inflate(layoutInflater)
    }
    private val adapter = ItemAdapter<AccountsBlueIntradayOperationFilterEntry>()

    override val layoutId: Int = R.layout.activity_intraday_operations_filter

    override val menuResId: Int = R.menu.menu_intraday_operations_filter

    override fun showProOnly(enabled: Boolean) {
        // Animates only when the enabled state changes. Enabling slides the button up from 200
        // pixels below its place, and disabling slides it 200 pixels down; fillAfter keeps a
        // disabled button drawn off its place after the 350 ms run.
        if (enabled != binding.applyButton.isEnabled) {
            TranslateAnimation(
                0f,
                0f,
                (if (enabled) 200f else 0f),
                (if (enabled) 0f else 200f)
            ).apply {
                duration = 350
                if (enabled) fillBefore = true else fillAfter = true
                binding.applyButton.startAnimation(this)
            }
        }
        binding.applyButton.isEnabled = enabled
    }

    override fun showFilters(applied: Boolean, selectedOperationsTypes: List<String>) {
        // A true applied flag yields RESULT_CANCELED and false yields RESULT_OK; the presenter
        // passes false from applyFilter and from a no-argument onClose, so both return RESULT_OK.
        val resultCode = if (applied) Activity.RESULT_CANCELED else Activity.RESULT_OK
        val data = Intent()
        data.putExtra(Companion.EXTRAS_CATEGORIES_FILTER, selectedOperationsTypes.toTypedArray())
        setResult(resultCode, data)
        finish()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)

        binding.dock.attachScrollElevation(binding.recyclerview)
        showProOnly(false)
        binding.applyButton.setOnClickListener { presenter.applyFilter() }
        binding.toolbar.setNavigationOnClickListener { presenter.onClose() }

        binding.recyclerview.adapter = adapter


        // API 33 offers a typed getSerializableExtra, while older versions use the untyped one
        // with a safe cast, so a missing or wrongly typed extra gives null and setCategory is
        // skipped.
        val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("category", IntradayDomainStatus::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("category") as? IntradayDomainStatus
        }
        if (category != null) {
            presenter.setCategory(category)
        }
        // A missing string array extra becomes an empty selection instead of null.
        presenter.setSelectedTypes(
            intent.getStringArrayExtra(Companion.EXTRAS_CATEGORIES_FILTER)
                ?.toList()
                ?: emptyList()
        )
    }

    override fun showCategories(
        model: FilterCode,
        operationsTypesFilter: List<String>
    ) {
        // A synthetic first row with an empty code and the localized "all" label; it is prepended
        // and never sorted with the real types.
        val nothing = IntradayOperationType("", getString(R.string.intraday_operations_filter_all))
        val finalList = mutableListOf(nothing)
        // The second sort is stable, so rows end up ordered by label, and only equal labels keep
        // the first sort's order, with unselected codes before selected ones because false sorts
        // before true; for two types both labelled "Card" where only the second is selected, the
        // unselected one stays first.
        model
            .operationTypes
            .sortedWith(compareBy({ operationsTypesFilter.contains(it.code) }))
            .sortedBy { it.label }
            .forEach { finalList.add(it) }
        // Each row pairs a type with the current selection and gets the presenter's
        // operationsTypesFilter as its callback, so row taps go straight to the presenter.
        adapter.updateItems(
            newItems = finalList.map { item ->
                OperationFilterEntryItem(
                    AccountsBlueIntradayOperationFilterEntry(
                        operationsType = item,
                        operationsTypeFilter = operationsTypesFilter
                    ),
                    presenter::operationsTypesFilter
                )
            }
        )
    }

    override fun onCloseClicked() {
        presenter.onClose()
    }

    override fun showError(throwable: Throwable) {
        show(throwable)
    }

    /**
     * Only the reset action is handled, yet true is returned for every item, so the superclass
     * handler is never called.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_reset -> presenter.reset()
        }
        return true
    }

    companion object {

        const val EXTRAS_CATEGORIES_FILTER = "extras_categories_filter"
    }
}
