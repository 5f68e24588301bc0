/*
 * Backs the Epi configuration screen, starting from the EmptyMarker state given to the base class.
 * start publishes a fixed list: one switch and two navigation labels. The switch handler either
 * turns the switch back on or sends the CloseFlow effect.
 */
package fr.lantabex.pulsar.transfer.ui.epiconfiguration

import unnamed.ModelSource
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.ui.widget.SafeSwitch
import unnamed.CloseFlow
import unnamed.EpiConfigurationViewState
import unnamed.FormItems
import unnamed.EmptyMarker
import unnamed.ItemsLoaded
import unnamed.NavigationTarget
import unnamed.ResourceStrings
import unnamed.StringResources

internal class EpiConfigurationViewModel(
    dispatcherProvider: ModelSource
) : BaseViewModel(dispatcherProvider, EmptyMarker) {

    /**
     * Unchecking calls setSafeChecked(true) and emits nothing. Checking sends CloseFlow inside
     * action, so the activity's effect observer ends the flow.
     */
    fun manageEpiSwitch(switch: SafeSwitch, isChecked: Boolean) {
        if (!isChecked)
            switch.setSafeChecked(true)
        else
            action {
                sendEffect(CloseFlow)
            }
    }

    fun start() {
        action {
            // The switch starts unchecked, so turning it on is what triggers CloseFlow. Each
            // label's action type is a target the activity routes, GOTOINFORMATIONS or GOTOCGU.
            setState(
                ItemsLoaded(items = listOf(
                    FormItems.SwitchItem(
                        isChecked = false,
                        text = StringResources.fromRes(ResourceStrings.epiSwitchLabel),
                        isEnabled = true
                    ),
                    FormItems.LabelItem(
                        title = StringResources.fromRes(ResourceStrings.informationsLabel),
                        actionType = NavigationTarget.GOTOINFORMATIONS
                    ),
                    FormItems.LabelItem(
                        title = StringResources.fromRes(ResourceStrings.cguLabel),
                        actionType = NavigationTarget.GOTOCGU
                    )
                ))
            )
        }
    }
}
