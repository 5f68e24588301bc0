/*
 * Builds the hub menu for the decarbonize-mobility screen and supplies the insurance link. start()
 * lays out two section titles and six cards in a fixed order, drops each card whose HubFeature
 * flag is off, and publishes the list as a DecarbonizeMobilityHubResult state.
 * onInsuringMyCarClicked() resolves the insurance URL from the configuration and sends it as an
 * InsuranceUrlEffect for the activity to open. Both methods do their work inside BaseViewModel
 * action blocks.
 */
package fr.lantabex.pulsar.greencoach.ui.decarbonizemymobility

import fr.lantabex.pulsar.greencoach.R
import fr.lantabex.pulsar.sdk.domain.model.isClassicSynthesis
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyMarker
import unnamed.ModelSource
import unnamed.AppConfiguration
import unnamed.DecarbonizeMobilitySource
import unnamed.HeaderItem2
import unnamed.HubFeature
import unnamed.InsuranceUrlEffect
import unnamed.DecarbonizeMobilityHubResult
import unnamed.RemoteUrlKey
import unnamed.TipActionType
import unnamed.findGreenCoachModule
import unnamed.formatParam
import unnamed.hasFeature

class DecarbonizeMobilityViewModel(
    private val configuration: AppConfiguration,
    dispatcherProvider: ModelSource = DefaultDispatcherProvider()
) : BaseViewModel(dispatcherProvider, EmptyMarker) {

    /**
     * The URL is resolved from the configuration on each tap, not once in start().
     */
    fun onInsuringMyCarClicked() {
        action {
            sendEffect(InsuranceUrlEffect(url = configuration.findGreenCoachModule().formatParam(RemoteUrlKey.ASSURE_MY_CAR_URL_KEY)))
        }
    }

    /**
     * Each takeIf returns null when its condition fails, and listOfNotNull removes those entries.
     * The transport card also needs isClassicSynthesis to be false. Titles are never filtered, so
     * a section title stays even when all its cards are hidden. For example, with only
     * ADOPT_ECO_MOBILITY_ENABLED on, the list is first title, second title, eco card.
     */
    fun start() {
        action {
            // Cards whose feature is disabled are left out of the menu
            val menuList =
                listOfNotNull(
                    HeaderItem2.Title(
                        R.drawable.ic_decarbonize_first_section,
                        R.string.decarbonize_first_section_title
                    )
                    ,
                    HeaderItem2.Card(
                        R.string.understand_issues,
                        DecarbonizeMobilitySource(TipActionType.UNDERSTANDINGISSUES)
                    ).takeIf { configuration.hasFeature(HubFeature.UNDERSTANDING_ISSUES_ENABLED) },
                    HeaderItem2.Card(
                        R.string.learn_more_about_help,
                        DecarbonizeMobilitySource(TipActionType.HELPAVAILABLE)
                    ).takeIf { configuration.hasFeature(HubFeature.LEARN_MORE_ABOUT_HELP_ENABLED) },
                    HeaderItem2.Card(
                        R.string.find_my_car_or_financing,
                        DecarbonizeMobilitySource(TipActionType.FINDCARORFINDING)
                    ).takeIf { configuration.hasFeature(HubFeature.FIND_MY_VEHICLE_ENABLED) },
                    HeaderItem2.Card(
                        R.string.assure_my_vehicle,
                        DecarbonizeMobilitySource(TipActionType.INSURINGMYCAR)
                    ).takeIf { configuration.hasFeature(HubFeature.ASSURE_MY_VEHICLE_ENABLED) },
                    HeaderItem2.Title(
                        R.drawable.ic_decarbonize_second_section,
                        R.string.decarbonize_second_section_title
                    ),
                    HeaderItem2.Card(
                        R.string.transport_expenses,
                        DecarbonizeMobilitySource(TipActionType.TRANSPORTEXPENSES),
                        R.string.transport_expenses_description
                    ).takeIf { configuration.hasFeature(HubFeature.TRANSPORT_EXPENSES_ENABLED) && !configuration.isClassicSynthesis },
                    HeaderItem2.Card(
                        R.string.adopt_eco_mobility,
                        DecarbonizeMobilitySource(TipActionType.ECOMOBILITY),
                        R.string.adopt_eco_mobility_description
                    ).takeIf { configuration.hasFeature(HubFeature.ADOPT_ECO_MOBILITY_ENABLED) }
                )
            // Every call sets a new state holding the full rebuilt list; nothing is kept between
            // calls.
            setState(DecarbonizeMobilityHubResult(menuList))
        }
    }
}
