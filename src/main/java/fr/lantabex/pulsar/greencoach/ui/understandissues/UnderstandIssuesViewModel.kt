/*
 * Builds the understanding-issues hub menu from up to four mobility topics: regulatory changes,
 * low emission zone, crit air and transport impact. Each topic carries a string resource title, a
 * URL from the green-coach module of the configuration and a click tag, and is kept only when its
 * hub feature flag is on. The filtered list is published as one UnderstandingIssuesHubResult.
 * Unlike the right-funding hub, no page-load tag is sent.
 */
package fr.lantabex.pulsar.greencoach.ui.understandissues

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyMarker
import unnamed.ModelSource
import unnamed.AppConfiguration
import unnamed.HubFeature
import unnamed.RemoteUrlKey
import unnamed.StringRes
import unnamed.UnderstandingIssuesEntry
import unnamed.UnderstandingIssuesHubResult
import unnamed.UnderstandingIssuesSource
import unnamed.findGreenCoachModule
import unnamed.formatParam
import unnamed.hasFeature

/**
 * Only the configuration is needed, and the dispatcher source defaults to
 * DefaultDispatcherProvider.
 */
class UnderstandIssuesViewModel(
    private val config: AppConfiguration,
    dispatcherProvider: ModelSource = DefaultDispatcherProvider()
) : BaseViewModel(dispatcherProvider, EmptyMarker) {

    /**
     * takeIf turns a disabled entry into null, and listOfNotNull drops it while keeping the others
     * in order. With only CRIT_AIR_ENABLED and TRANSPORT_IMPACT_ENABLED set, the list is crit air
     * then transport impact. With no flag set, it is empty.
     */
    fun start() = action {
        // Each entry is built, then dropped when its feature is disabled
        val entries = listOfNotNull(
            UnderstandingIssuesEntry(
                title = StringRes.regulatory_changes_title,
                source = UnderstandingIssuesSource(
                    title = StringRes.regulatory_changes_page_title,
                    url = config.findGreenCoachModule().formatParam(RemoteUrlKey.DISCOVER_REGULATORY_CHANGES_URL_KEY),
                    tag = "coachgreen_application_clickevent_coachgreen_decarbonermobilite_evolutionsreglementaires",
                ),
            ).takeIf { config.hasFeature(HubFeature.REGULATORY_CHANGES_ENABLED) },
            UnderstandingIssuesEntry(
                title = StringRes.low_emission_zone_title,
                source = UnderstandingIssuesSource(
                    title = StringRes.low_emission_zone_title,
                    url = config.findGreenCoachModule().formatParam(RemoteUrlKey.LOW_EMISSION_ZONE_URL_KEY),
                    tag = "coachgreen_application_clickevent_coachgreen_decarbonermobilite_zonesfaiblesemissions",
                ),
            ).takeIf { config.hasFeature(HubFeature.LOW_EMISSION_ZONE_ENABLED) },
            UnderstandingIssuesEntry(
                title = StringRes.crit_air_title,
                source = UnderstandingIssuesSource(
                    title = StringRes.crit_air_title,
                    url = config.findGreenCoachModule().formatParam(RemoteUrlKey.STICKER_CRIT_AIR_URL_KEY),
                    tag = "coachgreen_application_clickevent_coachgreen_decarbonermobilite_critair",
                ),
            ).takeIf { config.hasFeature(HubFeature.CRIT_AIR_ENABLED) },
            UnderstandingIssuesEntry(
                title = StringRes.transport_impact_title,
                source = UnderstandingIssuesSource(
                    title = StringRes.transport_impact_page_title,
                    url = config.findGreenCoachModule().formatParam(RemoteUrlKey.MY_IMPACT_TRANSPORT_URL_KEY),
                    tag = "coachgreen_application_clickevent_coachgreen_decarbonermobilite_monimpacttransport",
                ),
            ).takeIf { config.hasFeature(HubFeature.TRANSPORT_IMPACT_ENABLED) },
        )
        // An empty list is still published, and the activity then shows no tiles.
        setState(UnderstandingIssuesHubResult(entries))
    }
}
