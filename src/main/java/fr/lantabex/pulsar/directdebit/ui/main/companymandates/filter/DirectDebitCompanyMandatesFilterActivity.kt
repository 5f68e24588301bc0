/*
 * Shows the company-mandate filter screen as a list whose rows come from the view model's content
 * state and whose controls report back to it. Each content state replaces the whole list: its
 * entries are mapped to row binders, and the status and account rows send each change to the view
 * model as a pending selection. Save and reset only forward to the view model, and the screen
 * closes when the view model emits its close effect. Setup runs in order (layout, list, buttons,
 * observers), and load() comes last.
 */
package fr.lantabex.pulsar.directdebit.ui.main.companymandates.filter

import android.os.Bundle
import android.view.View

import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.AccountFilterItem
import unnamed.BaseItem
import unnamed.CompanyMandatesContent
import unnamed.CompanyMandatesFilterCloseEffect
import unnamed.DirectDebitCompanyMandatesFilterBinding
import unnamed.ItemAdapter
import unnamed.R
import unnamed.StatusFilterItem
import unnamed.FilterItemBinder
import unnamed.attachScrollElevation
import unnamed.setupListLayout

class DirectDebitCompanyMandatesFilterActivity : MviActivity() {
    private val viewModel: DirectDebitCompanyMandatesFilterViewModel by viewModel()

    private val binding: DirectDebitCompanyMandatesFilterBinding by lazy(LazyThreadSafetyMode.NONE) {
        DirectDebitCompanyMandatesFilterBinding.inflate(layoutInflater)
    }
    override val titleRes: Int = R.string.filterMandate_title

    private val adapter = ItemAdapter<FilterItem>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar()

        initRecyclerView()

        binding.saveButton.setOnClickListener(::onSaveClick)
        binding.resetButton.setOnClickListener(::onResetClick)

        observeStates(viewModel) { state ->
            if (state is CompanyMandatesContent) {
                // The view model fills this content with a List<FilterItem>, which the cast relies
                // on.
                @Suppress("UNCHECKED_CAST")
                adapter.updateItems((state.companyMandatesFilterEntries as Iterable<FilterItem>).map(::mapItem))
            }
        }

        observeEffects(viewModel) { effect ->
            if (effect is CompanyMandatesFilterCloseEffect) {
                finish()
            }
        }

        viewModel.load()
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        // Without an animator, each full replacement of the items redraws the rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setupListLayout(2)
        // The dock reacts to the list's scroll position
        binding.dock.attachScrollElevation(binding.recyclerView)
    }

    /**
     * The when covers every FilterItem variant, so a new variant must get a row here before this
     * compiles.
     */
    private fun mapItem(item: FilterItem): BaseItem<out FilterItem> {
        return when (item) {
            is FilterItem.Title -> FilterItemBinder(item)
            is FilterItem.Status -> StatusFilterItem(item, viewModel::saveStatusSelected)
            is FilterItem.Accounts -> AccountFilterItem(item, viewModel::saveAccountsSelected)
        }
    }

    private fun onSaveClick(view: View) {
        viewModel.onSaveClicked()
    }

    private fun onResetClick(view: View) {
        viewModel.onResetClicked()
    }

    companion object
}
