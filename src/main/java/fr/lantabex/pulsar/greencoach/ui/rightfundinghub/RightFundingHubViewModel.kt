package fr.lantabex.pulsar.greencoach.ui.rightfundinghub

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.RemoteUrlKey
import unnamed.RightFundingHubEntry
import unnamed.RightFundingHubResult
import unnamed.RightFundingHubSource
import unnamed.StringRes
import unnamed.findGreenCoachModule
import unnamed.formatParam

class RightFundingHubViewModel : BaseViewModel(null, null) {

    private lateinit var config: AppConfiguration
    private lateinit var tracker: AnalyticsTagger

    /**
     * Builds a fixed two-entry menu, and list order is the tile order. Each call formats both URLs
     * again from the configuration and resends the page-load tag. The activity calls it from every
     * onCreate2.
     */
    fun start() = action {
        val menuEntries = listOf(
            RightFundingHubEntry(
                title = StringRes.eco_loan_title,
                source = RightFundingHubSource(
                    title = StringRes.eco_loan_title,
                    url = config.findGreenCoachModule().formatParam(RemoteUrlKey.ECO_LOAN_URL_KEY),
                    tag = "coachgreen_application_clickevent_coachgreen_logement_prettauxzero",
                )
            ),
            RightFundingHubEntry(
                title = StringRes.energy_renovation_loan_title,
                source = RightFundingHubSource(
                    title = StringRes.energy_renovation_loan_title,
                    url = config.findGreenCoachModule().formatParam(RemoteUrlKey.ENERGY_RENOVATION_URL_KEY),
                    tag = "coachgreen_application_clickevent_coachgreen_logement_pretrenovationenergetique",
                ),
            ),
        )
        setState(RightFundingHubResult(menuEntries))

        // Sent only after setState, so the page load is tagged once the entries are published.
        tracker.tag(tagId = "coachgreen_application_Pageload_coachgreen_logement_financementadapte")
    }
}
