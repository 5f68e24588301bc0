/*
 * Displays one transaction type's top categories as a list of mixed item binders driven by a Koin
 * view model. newInstance stores the type in the arguments, and the type is read lazily and passed
 * to the view model. States observed from onViewCreated either show a loading indicator or replace
 * the list. Each SummaryState becomes a binder, which is submitted only once the indicator has
 * gone. Data is started on every resume and restarted with start(true) when an account or period
 * selection returns RESULT_OK.
 */
package fr.lantabex.pulsar.coach.ui.topcategories

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodSelectionActivity
import fr.lantabex.pulsar.coach.R
import fr.lantabex.pulsar.coach.ui.accountselection.AccountSelectionActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.getCustomAnimationOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AccountPeriodItem
import unnamed.BaseItem
import unnamed.ItemAdapter
import unnamed.Loading
import unnamed.PieChartItem
import unnamed.StepperViewHolder
import unnamed.RowsResult2
import unnamed.SummaryState
import unnamed.ReportFilter
import unnamed.TextItemBinder4
import unnamed.TopCategoriesFragmentBinding
import unnamed.CategoryItem
import unnamed.TransactionFilterType
import unnamed.CoachLayouts
import unnamed.addIncludedLayouts
import unnamed.openTransactionList
import unnamed.viewBinding

class TopCategoriesFragment : MviFragment(R.layout.top_categories_fragment) {
    private val binding by viewBinding(TopCategoriesFragmentBinding::bind)

    // Type passed through the fragment arguments by newInstance
    private val topCategoryType: TransactionFilterType by lazy {
        val bundle = arguments
        val value = if (bundle != null) {
            // API 33 and up use the typed getParcelable. Older versions use the untyped get with a
            // safe cast, which gives null for a wrong type.
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("TOP_CATEGORIES_TYPE", TransactionFilterType::class.java)
            } else {
                bundle.get("TOP_CATEGORIES_TYPE") as? TransactionFilterType
            }
        } else {
            null
        }
        // A missing bundle, a missing key and a wrong type all fail here, so the fragment must be
        // built through newInstance.
        value ?: throw IllegalStateException("Missing intent parameter for key: TOP_CATEGORIES_TYPE")
    }
    /**
     * The lazy type is resolved the first time the view model is accessed.
     */
    private val viewModel: TopCategoriesViewModel by viewModel { parametersOf(topCategoryType) }
    private val adapter: ItemAdapter<SummaryState> = ItemAdapter()
    /**
     * Registered as a field, during construction, as the result API requires. Both selection
     * screens share it, and a cancelled selection triggers no reload.
     */
    private val accountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.start(true)
        }
    }

    companion object {
        fun newInstance(type: TransactionFilterType) = TopCategoriesFragment().apply {
            arguments = bundleOf(
                "TOP_CATEGORIES_TYPE" to type
            )
        }
    }

    private fun updateAdapters(list: List<SummaryState>) {
        // Each SummaryState subtype maps to exactly one binder. Only categories, the
        // account/period options and the period stepper get callbacks.
        val adapters = list.map { item ->
            when (item) {
                is SummaryState.CategoryItem -> CategoryItem(item, ::onCategoryClicked)
                is SummaryState.NotAvailableState -> TextItemBinder4(item)
                is SummaryState.OptionsState -> AccountPeriodItem(
                    item,
                    ::onAccountSelection,
                    ::onPeriodSelection
                )
                is SummaryState.PeriodDetailsState -> StepperViewHolder(
                    item,
                    viewModel::onStepBackward,
                    viewModel::onStepForward
                )
                is SummaryState.PieChartState -> PieChartItem(item)
            }
        }
        // The full loader is still up on first load, otherwise the state view overlay is. The
        // items appear only in the hide or dismiss completion callback.
        if (binding.loader.isLoading) {
            binding.loader.hide { submitAdapters(adapters) }
        } else {
            binding.stateView.dismiss { submitAdapters(adapters) }
        }
    }

    /**
     * isAction keeps the current list visible under an overlay message. Otherwise the list is
     * hidden behind the full loader until submitAdapters shows it again.
     */
    private fun setLoading(isAction: Boolean) {
        if (isAction) {
            binding.stateView.showResourceMessage(R.string.widget_global_message_message_loader)
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.loader.showRes(R.string.widget_global_message_message_loader)
        }
    }

    private fun onCategoryClicked(category: ReportFilter.CategoryFilter) {
        openTransactionList(requireActivity(), category)
    }

    private fun onAccountSelection() {
        accountLauncher.launch(
            Intent(requireContext(), AccountSelectionActivity::class.java)
                .putExtra("EXTRA_MODAL_ACTIVITY", true),
            requireContext().getCustomAnimationOptions()
        )
    }

    private fun onPeriodSelection() {
        accountLauncher.launch(
            Intent(requireContext(), PeriodSelectionActivity::class.java)
                .putExtra("EXTRA_MODAL_ACTIVITY", true),
            requireContext().getCustomAnimationOptions()
        )
    }

    private fun submitAdapters(items: List<BaseItem<out SummaryState>>) {
        binding.recyclerView.visibility = View.VISIBLE
        adapter.updateItems(items)
    }

    override fun onResume() {
        super.onResume()
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            setHasFixedSize(false)
            adapter = this@TopCategoriesFragment.adapter
            // A null animator makes updateItems swap rows without change animations.
            itemAnimator = null
            addIncludedLayouts(CoachLayouts.item_category)
        }
        // States other than Loading and RowsResult2 are ignored.
        observeStates(viewModel) { state ->
            when (state) {
                is Loading -> setLoading(state.isAction)
                is RowsResult2 -> updateAdapters(state.rows)
            }
        }
    }
}
