/*
 * Lists the mobility help sources that are available. The screen observes its view model's states,
 * and each MobilityHelpAvailableHubResult replaces the list adapter with one built from that
 * state's items. Car entries open their URL outside the app. Vehicle entries open an in-app web
 * view titled from a string resource. Both kinds send the entry's tracking tag after opening. A
 * page-load tag is sent once the view model has been started.
 */
package fr.lantabex.pulsar.greencoach.ui.mobilityhelpavailable

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AbstractItemSpec
import unnamed.ClickableItemBinder
import unnamed.ItemAdapter
import unnamed.MobilityHelpAvailableBinding
import unnamed.MobilityHelpAvailableHubResult
import unnamed.MobilityHelpCarEntry
import unnamed.MobilityHelpSource
import unnamed.MobilityHelpVehicleEntry
import unnamed.openWebView

class MobilityHelpAvailableActivity : MviActivity() {

    private val viewModel: MobilityHelpAvailableViewModel by viewModel()

    private val binding: MobilityHelpAvailableBinding by lazy(LazyThreadSafetyMode.NONE) {
        MobilityHelpAvailableBinding.inflate(layoutInflater)
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        val view = binding.root
        setContentView(view)
        setupToolbar(true)
        // The state observer is set up before start() is called.
        observeStates(viewModel) { state ->
            when (state) {
                is MobilityHelpAvailableHubResult -> renderHelpSources(state.adapterMenuList)
            }
        }
        viewModel.start()

        tracker.tag("coachgreen_application_Pageload_coachgreen_decarbonermobilite_aidesdisponibles")
    }

    private fun renderHelpSources(sources: List<AbstractItemSpec>) {
        // Each item is wrapped in a ClickableItemBinder whose click handler receives that entry's
        // MobilityHelpSource; the item's type alone decides which way the URL opens.
        val helpSourceRecycleViewAdapter = ItemAdapter(
            sources.map { sourceHelp ->
                when (sourceHelp) {
                    is MobilityHelpCarEntry -> {
                        ClickableItemBinder(sourceHelp) { source: MobilityHelpSource ->
                            goToExternalWebView(source)
                        }
                    }
                    is MobilityHelpVehicleEntry -> {
                        ClickableItemBinder(sourceHelp) { source: MobilityHelpSource ->
                            goToWebView(source)
                        }
                    }
                }
            }
        )
        // A new adapter is set for every state, so the list always shows the latest state's
        // entries in full.
        binding.helpSourcesRecyclerView.adapter = helpSourceRecycleViewAdapter
    }

    private fun goToExternalWebView(source: MobilityHelpSource) {
        openUrl(source.url)
        tracker.tag(source.tag)
    }

    private fun goToWebView(source: MobilityHelpSource) {
        val url = source.url
        // source.title is a string resource id, resolved here into the web view title.
        val title = getString(source.title)
        openWebView(url, title)
        tracker.tag(source.tag)
    }

}
