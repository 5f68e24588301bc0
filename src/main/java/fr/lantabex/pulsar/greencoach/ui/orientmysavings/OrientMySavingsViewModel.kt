/*
 * Builds the orient my savings screen content from the app configuration: a fixed header title
 * followed by up to four link cards. Each card's URL comes from the green coach module through a
 * remote URL key, and a feature flag decides whether the card is shown. start() assembles the list
 * and publishes it as one ItemsContent state, which the activity renders.
 */
package fr.lantabex.pulsar.greencoach.ui.orientmysavings

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AppConfiguration
import unnamed.HubFeature
import unnamed.ItemsContent
import unnamed.CardItemTitle
import unnamed.OrientMySavingsSource
import unnamed.R
import unnamed.RemoteUrlKey
import unnamed.TipActionType
import unnamed.formatParam
import unnamed.findGreenCoachModule
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyMarker
import unnamed.ModelSource
import unnamed.hasFeature

/**
 * The orient my savings links, each shown when its feature is on in the configuration.
 */
class OrientMySavingsViewModel(
    private val settings: AppConfiguration,
    dispatcherProvider: ModelSource = DefaultDispatcherProvider()
) : BaseViewModel(dispatcherProvider, EmptyMarker) {

    /**
     * Each call rebuilds the list from the current configuration and sets a new state, so flag
     * changes only show after another call.
     */
    fun start() {
        // takeIf turns a card into null when its flag is off, and listOfNotNull drops it; with
        // only GREEN_RULES_ENABLED on, the list is [header, rules card]. Each card, URL included,
        // is built before its flag is checked, so all four URLs are looked up whatever the flags
        // say.
        action {
            // Each link entry is only shown when its feature flag is enabled
            val itemList = listOfNotNull(
                CardItemTitle.Title(R.drawable.orient_my_savings_header, R.string.coach_green_home_title),
                CardItemTitle.Card(
                    title = R.string.consult_green_engagement_title,
                    source = OrientMySavingsSource(
                        title = R.string.consult_green_engagement_title,
                        url = settings.findGreenCoachModule().formatParam(RemoteUrlKey.GREEN_ENGAGEMENT_URL_KEY),
                        tag = "coachgreen_application_clickevent_coachgreen_donnersensepargne_consultationengagements",
                        type = TipActionType.OPENPDF
                    )
                ).takeIf { settings.hasFeature(HubFeature.ENGAGEMENT_ENABLED) },
                CardItemTitle.Card(
                    title = R.string.association_green_rules_title,
                    source = OrientMySavingsSource(
                        title = R.string.association_green_rules_title,
                        url = settings.findGreenCoachModule().formatParam(RemoteUrlKey.GREEN_RULES_URL_KEY),
                        tag = "coachgreen_application_clickevent_coachgreen_donnersensepargne_decourvirreglesepargnedurable",
                        type = TipActionType.OPENWEBVIEW
                    )
                ).takeIf { settings.hasFeature(HubFeature.GREEN_RULES_ENABLED) },
                CardItemTitle.Card(
                    title = R.string.turn_green_transitions_title,
                    source = OrientMySavingsSource(
                        title = R.string.turn_green_transitions_title,
                        url = settings.findGreenCoachModule().formatParam(RemoteUrlKey.GREEN_TRANSITION_URL_KEY),
                        tag = "coachgreen_application_clickevent_coachgreen_donnersensepargne_agirpourtransitionenvironnementale",
                        type = TipActionType.OPENWEBVIEW
                    )
                ).takeIf { settings.hasFeature(HubFeature.GREEN_TRANSITIONS_ENABLED) },
                CardItemTitle.Card(
                    title = R.string.financial_green_projects_title,
                    source = OrientMySavingsSource(
                        title = R.string.financial_green_projects_title,
                        url = settings.findGreenCoachModule().formatParam(RemoteUrlKey.GREEN_PROJECTS_URL_KEY),
                        tag = "coachgreen_application_clickevent_coachgreen_donnersensepargne_participerfinancementsprojets",
                        type = TipActionType.OPENWEBVIEW
                    )
                ).takeIf { settings.hasFeature(HubFeature.GREEN_PROJECTS_ENABLED) }
            )

            // With every flag off, the state still holds the header alone. Only the engagement
            // card is marked OPENPDF; the other three are OPENWEBVIEW.
            setState(ItemsContent(itemList))
        }
    }
}
