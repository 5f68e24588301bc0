/*
 * Shows a list of titled detail entries for a core mandate. onViewReady sets the inflated layout
 * as content, subscribes to the view model's states, sets up the toolbar and list, and only then
 * calls start. A ContentLoaded state has its content cast to entries, each entry is wrapped in a
 * TextItemDelegate2, and the result goes to the adapter's updateItems. Every other state is
 * ignored.
 */
package fr.lantabex.pulsar.directdebit.ui.coremandatedetailedinformation

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ContentLoaded
import unnamed.CoreMandateDetailedInformationBinding
import unnamed.DetailedInformationEntries
import unnamed.ItemAdapter
import unnamed.ListLayouts
import unnamed.TextItemDelegate2
import unnamed.addIncludedLayouts

internal class CoreMandateDetailedInformationActivity : MviActivity() {

    private val viewModel: CoreMandateDetailedInformationViewModel
            by viewModel()

    /**
     * Inflated on first access, which is the setContentView call. NONE skips locking, so this must
     * be read from one thread only.
     */
    private val binding: CoreMandateDetailedInformationBinding
            by lazy(LazyThreadSafetyMode.NONE) {
                CoreMandateDetailedInformationBinding.inflate(layoutInflater)
            }

    private val recyclerViewAdapter: ItemAdapter<DetailedInformationEntries> = ItemAdapter()

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        observeStates(viewModel) { state ->
            when (state) {
                is ContentLoaded<*> -> {
                    // The cast is unchecked, so any element that is not an entry fails only when
                    // map hands it to TextItemDelegate2.
                    @Suppress("UNCHECKED_CAST")
                    recyclerViewAdapter.updateItems(
                        (state.content as Iterable<DetailedInformationEntries>).map(
                            ::TextItemDelegate2
                        )
                    )
                }

                else -> {}
            }
        }

        setupToolbar(true, true)
        initRecyclerView()
        viewModel.start()
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            adapter = recyclerViewAdapter
            // With no animator, replaced items show at once without change animations.
            itemAnimator = null
            addIncludedLayouts(
                ListLayouts.primary,
                ListLayouts.secondary
            )
            visibility = View.VISIBLE
        }
    }
}
