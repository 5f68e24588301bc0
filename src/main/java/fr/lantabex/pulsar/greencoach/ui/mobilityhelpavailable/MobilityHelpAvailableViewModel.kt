/*
 * Builds the list of mobility help entries from AppConfiguration and emits it as one
 * MobilityHelpAvailableHubResult state. The vehicle entry comes first, then the car entry. Each
 * one carries a title, an icon and a MobilityHelpSource. The source's URL is read from the green
 * coach module by remote key, and its tag is sent when the entry is clicked.
 */
package fr.lantabex.pulsar.greencoach.ui.mobilityhelpavailable

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AppConfiguration
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyMarker
import unnamed.ModelSource
import unnamed.HubFeature
import unnamed.MobilityHelpAvailableHubResult
import unnamed.MobilityHelpCarEntry
import unnamed.MobilityHelpIcons
import unnamed.MobilityHelpSource
import unnamed.MobilityHelpStrings
import unnamed.MobilityHelpVehicleEntry
import unnamed.RemoteUrlKey
import unnamed.findGreenCoachModule
import unnamed.formatParam
import unnamed.hasFeature

/**
 * dispatcherProvider defaults to DefaultDispatcherProvider, so only the configuration must be
 * supplied.
 */
class MobilityHelpAvailableViewModel(
    private val uiState: AppConfiguration,
    dispatcherProvider: ModelSource = DefaultDispatcherProvider()
) : BaseViewModel(dispatcherProvider, EmptyMarker) {

    fun start() {
        // Both entries, including their URL lookups, are built before takeIf checks the flag.
        // takeIf yields null when a flag is off, and listOfNotNull drops that entry. With both
        // flags off the state holds an empty list; with only the car flag on it holds just the car
        // entry.
        action {
            // Each help entry is only listed when its feature is enabled
            val sourceHelpAvailable = listOfNotNull(
                MobilityHelpVehicleEntry(
                    title = MobilityHelpStrings.nationalHelpForVehicleTitle,
                    picto = MobilityHelpIcons.vehicleIcon,
                    source = MobilityHelpSource(
                        title = MobilityHelpStrings.nationalHelpForVehicleTitle,
                        url = uiState.findGreenCoachModule().formatParam(RemoteUrlKey.NATIONAL_HELP_FOR_VEHICULE_URL_KEY),
                        tag = "coachgreen_application_clickevent_coachgreen_decarbonermobilite_aidesnationalestransports"
                    )
                ).takeIf { uiState.hasFeature(HubFeature.NATIONAL_HELP_FOR_VEHICLE_ENABLED) },
                MobilityHelpCarEntry(
                    title = MobilityHelpStrings.localHelpForCarTitle,
                    picto = MobilityHelpIcons.carIcon,
                    source = MobilityHelpSource(
                        title = MobilityHelpStrings.localHelpForCarTitle,
                        url = uiState.findGreenCoachModule().formatParam(RemoteUrlKey.LOCAL_HELP_FOR_VEHICULE_URL_KEY),
                        tag = "coachgreen_application_clickevent_coachgreen_decarbonermobilite_aidesnationalesetlocalesvoiture"
                    )
                ).takeIf { uiState.hasFeature(HubFeature.NATIONAL_HELP_FOR_CARS_ENABLED) }
            )
            setState(MobilityHelpAvailableHubResult(sourceHelpAvailable))
        }
    }

}
