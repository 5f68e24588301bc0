/*
 * Shows a list of B2B insurances driven by MVI states from InsurancesB2BMainViewModel. onResume
 * asks for a reload, and observeViewModel sends each state either to the loader or to
 * renderInsurances. The loader shows a message or an error resource. renderInsurances hides the
 * loader, reveals the list and replaces the adapter items. createItemView maps each
 * ListItemUiModel to a delegate, and tapping a wrapper item opens the detail for its link.
 */
package fr.lantabex.pulsar.insurancesb2b.ui.main

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseItem
import unnamed.EmptyItemDelegate
import unnamed.InsurancesB2BMainBinding
import unnamed.ItemAdapter
import unnamed.ListItemUiModel
import unnamed.LoadingState2
import unnamed.PictoListItem
import unnamed.InsurancesContent
import unnamed.TitledItemDelegate
import unnamed.InsuranceUiModel
import unnamed.startInsuranceDetail

class InsurancesB2BMainActivity : MviActivity() {

    /**
     * NONE skips synchronisation; the binding is only touched from lifecycle and render callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { InsurancesB2BMainBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<InsurancesB2BMainViewModel>()


    private val insuranceAdapter = ItemAdapter<ListItemUiModel>()

    /**
     * The when has no else, so a new ListItemUiModel subtype needs its own branch here.
     */
    private fun createItemView(item: ListItemUiModel): BaseItem<out ListItemUiModel> = when (item) {
        is ListItemUiModel.WrapperUiModel -> PictoListItem(item, ::onInsuranceClicked)
        is ListItemUiModel.Insurer -> TitledItemDelegate(item)
        is ListItemUiModel.EmptyList -> EmptyItemDelegate(item)
    }
    private fun showLoader(state: LoadingState2) {
        when (state.isError) {
            true -> binding.loader.showErrorRes(state.message)
            false -> binding.loader.showRes(state.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(homeAsUp = true, showClose = false)
        binding.insuranceB2BMainList.adapter = insuranceAdapter
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refreshes the list each time the screen returns to the
        // foreground, for example after leaving a detail screen.
        viewModel.loadInsurances()
    }

    private fun onInsuranceClicked(insurance: InsuranceUiModel) {
        startInsuranceDetail(this, insurance.link)
    }
    private fun renderInsurances(insurances: List<ListItemUiModel>) {
        binding.loader.hide {
            binding.insuranceB2BMainList.visibility = View.VISIBLE
            insuranceAdapter.updateItems(insurances.map {
                createItemView(it)
            })
        }
    }
    override fun observeViewModel(savedInstanceState: Bundle?) {
        observeStates(viewModel) { state ->
            when (state) {
                is LoadingState2 -> showLoader(state)
                is InsurancesContent -> renderInsurances(state.insurances)
            }
        }

    }
}
