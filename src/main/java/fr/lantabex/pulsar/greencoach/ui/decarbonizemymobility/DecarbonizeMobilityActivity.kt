/*
 * Shows the decarbonize-mobility hub menu and routes each card tap to a screen, a web view or an
 * external link. In onViewReady it sets the inflated binding as content, subscribes to the view
 * model's states and effects, and then calls start(). The resulting DecarbonizeMobilityHubResult
 * is turned into adapter items: titles become TitleDelegate and cards become ClickableTitleItem
 * wired to handleClick. Most taps are handled here, by opening an activity, a web view or the
 * expenses screen and then tagging the tracker. The insurance tap instead goes through the view
 * model, which replies with an InsuranceUrlEffect that this activity opens through
 * ActivityLauncher.
 */
package fr.lantabex.pulsar.greencoach.ui.decarbonizemymobility

import android.content.Intent
import android.os.Bundle
import fr.lantabex.pulsar.greencoach.R
import fr.lantabex.pulsar.greencoach.ui.mobilityhelpavailable.MobilityHelpAvailableActivity
import fr.lantabex.pulsar.greencoach.ui.understandissues.UnderstandIssuesActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.ClickableTitleItem
import unnamed.DecarbonizeMobilityBinding
import unnamed.LinkItem
import unnamed.HeaderItem2
import unnamed.InsuranceUrlEffect
import unnamed.ItemAdapter
import unnamed.DecarbonizeMobilityHubResult
import unnamed.MyExpensesNavigator
import unnamed.RemoteUrlKey
import unnamed.SpendingCategoryGroup
import unnamed.TipActionType
import unnamed.TitleDelegate
import unnamed.openWebView
import unnamed.findGreenCoachModule
import unnamed.formatParam
import unnamed.showToastResource

class DecarbonizeMobilityActivity : MviActivity() {

    private val viewModel by viewModel<DecarbonizeMobilityViewModel>()

    private val service: ActivityLauncher by inject()

    /**
     * Created lazily and without synchronization, on its first access in onViewReady.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DecarbonizeMobilityBinding.inflate(layoutInflater) }

    override fun onViewReady(savedInstanceState: Bundle?) = with(receiver = binding.root) {
        setContentView(this)
        configureWindow(true)

        observeStates(viewModel) {
            when (it) {
                is DecarbonizeMobilityHubResult -> setupMenu(it.adapterMenuList)
            }
        }

        // States and effects must be observed before start() runs so the first DecarbonizeMobilityHubResult and
        // any later InsuranceUrlEffect are received.
        observeEffects(viewModel) {
            when (it) {
                is InsuranceUrlEffect -> openInsurancePage(it.url)
            }
        }

        viewModel.start()
    }

    /**
     * Called on every state: it builds a new ItemAdapter from the full list and replaces the old
     * adapter rather than updating it.
     */
    private fun setupMenu(menuList: List<HeaderItem2>) {
        with(binding.recyclerView) {
            // Because this when is used as an expression, it must cover every HeaderItem2 kind;
            // only Card items get a click handler, which passes their LinkItem back to
            // handleClick.
            val items = menuList.map {
                when (it) {
                    is HeaderItem2.Card -> ClickableTitleItem(it, ::handleClick)
                    is HeaderItem2.Title -> TitleDelegate(it)
                }
            }
            adapter = ItemAdapter(items)
        }
    }

    /**
     * Dispatches on the tapped item's TipActionType, and any type not listed is ignored. Only
     * INSURINGMYCAR goes back through the view model, because its URL is built there.
     */
    private fun handleClick(item: LinkItem) {
        when (item.type) {
            TipActionType.UNDERSTANDINGISSUES -> openUnderstandIssuesPage()
            TipActionType.HELPAVAILABLE -> openHelpPage()
            TipActionType.FINDCARORFINDING -> openFindVehiclePage()
            TipActionType.TRANSPORTEXPENSES -> openTransportExpenses()
            TipActionType.INSURINGMYCAR -> viewModel.onInsuringMyCarClicked()
            TipActionType.ECOMOBILITY -> openEcoMobilityPage()
            else -> Unit
        }
    }

    private fun openTransportExpenses() {
        // Opens the expenses screen restricted to the transport category group, with its own
        // title, and passes the page tag along instead of tagging here.
        MyExpensesNavigator.openMyExpenses(
                activity = this,
                categoryIds = SpendingCategoryGroup.TRANSPORT.categoryIds,
                categoryTitle = R.string.my_transport_expenses,
                tag = "coachgreen_application_Pageload_coachgreen_decarbonermobilite_mesdepensestransports"
        )
    }

    private fun openUnderstandIssuesPage() {
        startActivity(Intent(this, UnderstandIssuesActivity::class.java), null)
        // The tag is sent after the activity launch is requested; the help page below sends no tag
        // at all.
        tracker.tag("coachgreen_application_Pageload_coachgreen_decarbonermobilite_enjeux")
    }

    private fun openHelpPage() {
        startActivity(Intent(this, MobilityHelpAvailableActivity::class.java), null)
    }

    private fun openFindVehiclePage() {
        // The URL comes from the configuration's green coach module for this RemoteUrlKey, in the
        // same way the view model builds the insurance URL.
        openWebView(
            url = configuration.findGreenCoachModule().formatParam(RemoteUrlKey.FINANCE_OR_FIND_MY_VEHICULE_URL_KEY),
            title = getString(R.string.find_my_car_or_financing)
        )
        tracker.tag("coachgreen_application_clickevent_coachgreen_decarbonermobilite_trouvervehicule")
    }

    private fun openInsurancePage(url: String) {
        // If the launcher cannot open the deep link, the trailing lambda shows the
        // insurance_link_error toast; the tracker tag below is sent either way.
        service.launch(
                pulsarConf = configuration,
                activity = this@DecarbonizeMobilityActivity,
                deepLink = url
            ) { showToastResource(R.string.insurance_link_error) }
        tracker.tag("coachgreen_application_clickevent_coachgreen_decarbonermobilite_assurervehicule")
    }

    private fun openEcoMobilityPage() {
        // Same pattern as openFindVehiclePage, with the eco-mobility key and title passed by
        // position.
        openWebView(
            configuration.findGreenCoachModule().formatParam(RemoteUrlKey.ECO_MOBILITY_URL_KEY
            ),
            getString(R.string.adopt_eco_mobility)
        )
        tracker.tag("coachgreen_application_clickevent_coachgreen_decarbonermobilite_ecomobilite")
    }
}
