/*
 * Produces the right-funding hub menu for its activity. start() pairs two loan topics with URLs
 * from the green-coach module of the configuration and with their click tags. It publishes them as
 * a single RightFundingHubResult and logs the page-load tag afterwards.
 */
package fr.lantabex.pulsar.greencoach.ui.rightfundinghub

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.RemoteUrlKey
import unnamed.RightFundingHubEntry
import unnamed.RightFundingHubResult
import unnamed.UnderstandingIssuesSource
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyMarker
import unnamed.ModelSource
import unnamed.StringRes
import unnamed.findGreenCoachModule
import unnamed.formatParam

/**
 * The configuration supplies the URLs, and the dispatcher source defaults to a
 * DefaultDispatcherProvider when none is injected.
 */
class RightFundingHubViewModel(
    private val config: AppConfiguration,
    private val tracker: AnalyticsTagger,
    dispatcherProvider: ModelSource = DefaultDispatcherProvider()
) : BaseViewModel(dispatcherProvider, EmptyMarker) {

    /**
     * Builds a fixed two-entry menu, and list order is the tile order. Each call formats both URLs
     * again from the configuration and resends the page-load tag. The activity calls it from every
     * onCreateComplete.
     */
    fun start() = action {
        // Each entry uses the same string resource for the tile title and the source title, so
        // both show the same text.
        val menuEntries = listOf(
            RightFundingHubEntry(
                title = StringRes.eco_loan_title,
                source = UnderstandingIssuesSource(
                    title = StringRes.eco_loan_title,
                    url = config.findGreenCoachModule().formatParam(RemoteUrlKey.ECO_LOAN_URL_KEY),
                    tag = "coachgreen_application_clickevent_coachgreen_logement_prettauxzero",
                )
            ),
            RightFundingHubEntry(
                title = StringRes.energy_renovation_loan_title,
                source = UnderstandingIssuesSource(
                    title = StringRes.energy_renovation_loan_title,
                    url = config.findGreenCoachModule().formatParam(RemoteUrlKey.ENERGY_RENOVATION_URL_KEY),
                    tag = "coachgreen_application_clickevent_coachgreen_logement_pretrenovationenergetique",
                ),
            ),
        )
        // The menu state is published first, and the page-load tag follows it on each call.
        setState(RightFundingHubResult(menuEntries))

        tracker.tag("coachgreen_application_Pageload_coachgreen_logement_financementadapte")
    }
}
