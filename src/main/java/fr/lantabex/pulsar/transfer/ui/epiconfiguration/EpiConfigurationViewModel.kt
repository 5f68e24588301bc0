package fr.lantabex.pulsar.transfer.ui.epiconfiguration

import unnamed.ModelSource
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.ui.widget.SafeSwitch
import unnamed.CloseFlow
import unnamed.EpiConfigurationViewState
import unnamed.FormItems
import unnamed.InitialContentState
import unnamed.ItemsLoaded
import unnamed.NavigationTarget
import unnamed.ResourceStrings
import unnamed.StringResources

internal class EpiConfigurationViewModel(
    dispatcherProvider: ModelSource
) : BaseViewModel(dispatcherProvider, InitialContentState) {

    /**
     * Unchecking is reverted at once, so the switch stays on and nothing else happens. Checking it
     * sends CloseFlow, which the activity handles by calling finishFlow.
     */
    fun manageEpiSwitch(switch: SafeSwitch, isChecked: Boolean) {
        if (!isChecked)
            switch.setSafeChecked(true)
        else
            action {
                sendEffect(CloseFlow)
            }
    }

    /**
     * Publishes a fixed form in this order: an enabled, unchecked switch, then the information and
     * CGU entries that the activity routes by actionType.
     */
    fun start() {
        action {
            setState(
                ItemsLoaded(items = listOf(
                    FormItems.SwitchItem(
                        checked = false,
                        text = StringResources(ResourceStrings.epiSwitchLabel),
                        enabled = true
                    ),
                    FormItems.LabelItem(
                        title = StringResources(ResourceStrings.informationsLabel),
                        actionType = NavigationTarget.GOTOINFORMATIONS
                    ),
                    FormItems.LabelItem(
                        title = StringResources(ResourceStrings.cguLabel),
                        actionType = NavigationTarget.GOTOCGU
                    )
                ))
            )
        }
    }
}
