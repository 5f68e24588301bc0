package unnamed

import android.app.Activity
import androidx.annotation.StringRes
import fr.lantabex.pulsar.greencoach.ui.actuality.ActualityActivity
import fr.lantabex.pulsar.greencoach.ui.adaptmyhome.GreenCoachAdaptMyHomeActivity
import fr.lantabex.pulsar.greencoach.ui.carbonfootprinthub.GreenCoachCarbonFootprintHubActivity
import fr.lantabex.pulsar.greencoach.ui.co2convertor.ConvertorActivity
import fr.lantabex.pulsar.greencoach.ui.decarbonizemymobility.DecarbonizeMobilityActivity
import fr.lantabex.pulsar.greencoach.ui.orientmysavings.OrientMySavingsActivity
import fr.lantabex.pulsar.greencoach.ui.rightfundinghub.RightFundingHubActivity
import fr.lantabex.pulsar.greencoach.ui.webview.CozynergyActivity
import fr.lantabex.pulsar.greencoach.ui.webview.AdemeWebViewActivity

/**
 * The entries of the green coach hubs, in display order: each shows in its [hub] (a hub screen's
 * navigation key, or the feature of the theme whose screen lists it) while the digital parameter of
 * its [feature] is on, and opens its [screen] when clicked ([cozynergyPortal]: which Cozynergy page).
 */
enum class GreenCoachHubEntry(
    @StringRes override val title: Int,
    val hub: Enum<*>,
    val feature: HubFeature,
    val screen: Class<out Activity>,
    val cozynergyPortal: Boolean? = null,
) : TitledSource, LinkItem {
    COMPUTE_CARBON_FOOTPRINT(R.string.green_coach_activity_carbon_footprint, NavigationKey.GREEN_COACH_MAIN, HubFeature.COMPUTE_CARBON_FOOTPRINT_ENABLED, GreenCoachCarbonFootprintHubActivity::class.java),
    ADAPT_MY_HOME(R.string.green_coach_hub_adapt_my_home, NavigationKey.GREEN_COACH_MAIN, HubFeature.ADAPT_MY_HOME_ENABLED, GreenCoachAdaptMyHomeActivity::class.java),
    DECARBONIZE_MOBILITY(R.string.green_coach_hub_decarbonize_mobility, NavigationKey.GREEN_COACH_MAIN, HubFeature.DECARBONIZE_MOBILITY_ENABLED, DecarbonizeMobilityActivity::class.java),
    ORIENT_MY_SAVINGS(R.string.green_coach_hub_orient_my_savings, NavigationKey.GREEN_COACH_MAIN, HubFeature.ORIENT_MY_SAVINGS_ENABLED, OrientMySavingsActivity::class.java),
    ACTUALITY(R.string.green_coach_hub_actuality, NavigationKey.GREEN_COACH_MAIN, HubFeature.ACTUALITY_ENABLED, ActualityActivity::class.java),
    ADEME_SIMULATOR(R.string.simulator_title, NavigationKey.GREEN_COACH_CARBON_FOOTPRINT_HUB, HubFeature.ADEME_SIMULATOR_ENABLED, AdemeWebViewActivity::class.java),
    CONVERTOR(R.string.green_coach_hub_convertor, NavigationKey.GREEN_COACH_CARBON_FOOTPRINT_HUB, HubFeature.CONVERTOR_ENABLED, ConvertorActivity::class.java),
    FIND_FINANCING(R.string.financial_green_projects_title, HubFeature.ADAPT_MY_HOME_ENABLED, HubFeature.FIND_FINANCING_ENABLED, RightFundingHubActivity::class.java),
    ENERGY_EXPENSES(R.string.green_coach_activity_card_identify_energy, HubFeature.ADAPT_MY_HOME_ENABLED, HubFeature.ENERGY_EXPENSES_ENABLED, CozynergyActivity::class.java, cozynergyPortal = false),
    IDENTIFY_RENOVATION_WORK(R.string.green_coach_cozynergy_portal_title, HubFeature.ADAPT_MY_HOME_ENABLED, HubFeature.IDENTIFY_RENOVATION_WORK_ENABLED, CozynergyActivity::class.java, cozynergyPortal = true);

    override val number: Int? get() = null

    override val source: LinkItem get() = this

    override val key: String get() = name

    override val type: TipActionType? get() = null

    override val url: String get() = ""
}

/** A green coach hub screen: it shows the entries its presenter gives. */
interface GreenCoachHubView {
    fun showEntries(entries: List<GreenCoachHubEntry>)
}

/**
 * Presenter of a green coach hub: once the screen is started, it shows the hub's entries whose
 * digital parameter is on.
 */
open class GreenCoachHubPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val hub: Enum<*>,
) : BasePresenter<GreenCoachHubView>(scheduler) {

    override fun start() {
        view.showEntries(GreenCoachHubEntry.values().filter { it.hub == hub && configuration.hasFeature(it.feature) })
    }
}
