/*
 * Shows the core mandate rows from CoreMandatesViewModel in a RecyclerView, with a shimmer
 * placeholder until content arrives. Each resume asks the view model to load. The observed states
 * either build the list once the shimmer stops, or stop the shimmer and hide the list. Each row is
 * mapped to an item by its subtype, and operation rows open the mandate detail when clicked.
 */
package fr.lantabex.pulsar.directdebit.ui.main.coremandates

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.databinding.ClassicalMandatesFragmentBinding
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseItem
import unnamed.CoreMandateItem2
import unnamed.CoreMandateOperationItem
import unnamed.CoreMandatesContent
import unnamed.DefaultSingleton
import unnamed.ItemAdapter
import unnamed.TextPairBinder
import unnamed.EmptyItemDelegate
import unnamed.addIncludedLayouts
import unnamed.launchCoreMandateDetail
import unnamed.viewBinding

class CoreMandatesFragment : MviFragment(R.layout.classical_mandates_fragment) {
    companion object {

        fun newInstance() = CoreMandatesFragment()
    }

    private val viewModel: CoreMandatesViewModel by viewModel()
    private val binding by viewBinding(ClassicalMandatesFragmentBinding::bind)

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the rows are requested again whenever
        // the fragment returns to the foreground.
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeStates(viewModel) { state ->
            when (state) {
                is CoreMandatesContent -> binding.shimmering.root.stopAfterCycle {
                    initRecyclerView(state.entries)
                }
                is DefaultSingleton -> {
                    binding.shimmering.root.stopShimmer()
                    // DefaultSingleton is the state the view model is built with, so the list
                    // stays hidden until content is set.
                    binding.recyclerViewCoreMandate.isVisible = false
                }
            }
        }
    }

    /**
     * The when is an expression, so every CoreMandateRow subtype needs a branch here.
     */
    private fun createItemDelegate(item: CoreMandateRow): BaseItem<out CoreMandateRow> =
        when (item) {
            is CoreMandateRow.CoreMandateOperation -> CoreMandateOperationItem(item) {
                // If the fragment is detached, activity is null and the click does nothing.
                activity?.let { activity ->
                    activity.launchCoreMandateDetail(
                        item.item.mandateId,
                        item.item.creditorId
                    )
                }
            }
            is CoreMandateRow.CoreMandateSection -> CoreMandateItem2(item)
            is CoreMandateRow.EmptyList -> EmptyItemDelegate(item)
            is CoreMandateRow.CoreMandateNone -> TextPairBinder(item)
        }

    private fun initRecyclerView(mandates: List<CoreMandateRow>) {
        binding.recyclerViewCoreMandate.apply {
            val items = mandates.map(::createItemDelegate)
            adapter = ItemAdapter(items)
            // Turns off the RecyclerView item change animations.
            itemAnimator = null
            addIncludedLayouts(R.layout.item_core_mandate_header, R.layout.item_core_mandate_operation)
            isVisible = true
        }
    }
}
