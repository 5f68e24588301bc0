/*
 * Shows the Epi configuration screen as a toolbar list driven by its view model's states, and ends
 * the flow on its effect. onViewReady sets the content and title, registers the state and effect
 * observers, and then calls start to load the items. Each ItemsLoaded state rebuilds the adapter:
 * switch items get holders wired to the view model's switch handler, and label items get holders
 * that route their action type.
 */
package fr.lantabex.pulsar.transfer.ui.epiconfiguration

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionItemHolder2
import unnamed.CloseFlow
import unnamed.EmptyMarker
import unnamed.FormItems
import unnamed.ItemAdapter
import unnamed.ItemsLoaded
import unnamed.ListToolbarBinding
import unnamed.NavigationTarget
import unnamed.ResourceStrings
import unnamed.SwitchViewHolder
import unnamed.addDecoration

internal class EpiConfigurationActivity :
    MviActivity() {

    /**
     * Lazy without locking, since the binding is only read from activity callbacks; the first
     * read, in setContentView, inflates it.
     */
    private val binding: ListToolbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ListToolbarBinding.inflate(layoutInflater)
    }

    private val viewModel: EpiConfigurationViewModel by viewModel()

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.toolbar.title = getString(ResourceStrings.epiConfigurationTitle)
        observeStates(viewModel) { viewState ->
            when (viewState) {
                is ItemsLoaded -> renderItems(viewState.items)
                // The initial EmptyMarker state draws nothing, so the list stays empty until start
                // publishes items.
                EmptyMarker -> Unit
            }
        }

        observeEffects(viewModel) { effect ->
            when (effect) {
                CloseFlow -> {
                    finishFlow()
                }
            }

        }
        // Called after both observers are registered, so the state and effect it produces have a
        // listener.
        viewModel.start()
    }

    private fun renderItems(items: List<FormItems>) {
        val list = items.map { formItem ->
            when (formItem) {
                is FormItems.SwitchItem -> SwitchViewHolder(formItem, viewModel::manageEpiSwitch)
                is FormItems.LabelItem -> ActionItemHolder2(formItem) { handleNavigation(formItem.actionType) }
            }
        }
        // Every render replaces the whole adapter instead of updating the one already in place.
        binding.recyclerView.adapter = ItemAdapter(list)
        binding.recyclerView.addDecoration()
    }

    private fun handleNavigation(path: NavigationTarget) {
        // Any target other than these two is ignored.
        when (path) {
            NavigationTarget.GOTOINFORMATIONS -> openInformations()
            NavigationTarget.GOTOCGU -> openCgu()
            else -> Unit
        }

    }

    private fun openInformations() {
    }

    private fun openCgu() {
    }

    private fun finishFlow() {
    }
}
