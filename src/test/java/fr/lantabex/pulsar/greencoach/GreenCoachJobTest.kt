package fr.lantabex.pulsar.greencoach

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebView
import fr.lantabex.pulsar.appblueb2b.ComposeScreen
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import unnamed.R

/**
 * Green coach: the digital parameters switch on its More entry and its hubs' entries; its onboarding
 * shows on the first visit only; the climate news compares the month's spending with the year before
 * and opens the partner's (papernest) page; the home theme lists the financing hub and Cozynergy's pages;
 * the carbon footprint hub opens the ADEME simulator's page and the convertor, which computes the
 * equivalents of the figure it shows and explains them, the French average and the 2050 goal; the simulator's end page
 * opens the result, which shows the footprint it returned.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GreenCoachJobTest : SignedInJobTest() {
    @Test
    fun moreOpensTheGreenCoachAndItsConvertor() {
        val synthesis = StandIn.logIn()
        // the actuality's loader and the web screen ask for frames without end: frames go with the clock
        ShadowChoreographer.setPaused(true)
        synthesis.findViewById<View>(R.id.acho_menu_item_more).performClick()
        val more = StandIn.next(synthesis)
        val title = more.getString(R.string.extra_menu_green_coach_title)
        StandIn.show(more, "green-coach-more", title)
        StandIn.click(more.window.decorView, title)
        // the first visit goes through the onboarding's four pages
        val onboarding = StandIn.next(StandIn.next(more))
        val next = onboarding.getString(R.string.onboarding_next_button)
        StandIn.show(onboarding, "green-coach-onboarding", onboarding.getString(R.string.onboarding_first_page_title))
        listOf(R.string.onboarding_second_page_title, R.string.onboarding_third_page_title, R.string.onboarding_forth_page_title).forEachIndexed { page, pageTitle ->
            StandIn.click(onboarding.window.decorView, next)
            StandIn.show(onboarding, "green-coach-onboarding-${page + 2}", onboarding.getString(pageTitle))
        }
        StandIn.click(onboarding.window.decorView, onboarding.getString(R.string.onboarding_discover_button))
        val greenCoach = StandIn.next(onboarding)
        // the main hub lists the themes the seed's parameters switch on
        val carbon = greenCoach.getString(R.string.green_coach_activity_carbon_footprint)
        StandIn.show(greenCoach, "green-coach-main", carbon)
        assertEquals("Blue B2B | Up", StandIn.titleBar(greenCoach)) // its title bar (the app's name), with its back arrow
        // the climate news: this month's energy and transport spending against the same days a year before, as the
        // server sums the seed's operations (energy 180 € against 150 €, transport 96 € against 40 €)
        StandIn.click(greenCoach.window.decorView, greenCoach.getString(R.string.green_coach_hub_actuality))
        val actuality = StandIn.next(greenCoach)
        val news = StandIn.show(actuality, "green-coach-actuality", greenCoach.getString(R.string.greencoach_actuality_energy_title))
        assertTrue(news, "30,00" in news && "56,00" in news)
        // the partner's offer under the news opens its page at the address its setting gives
        StandIn.click(actuality.window.decorView, greenCoach.getString(R.string.greencoach_actuality_ad_content))
        val papernest = StandIn.next(actuality)
        assertEquals("/web/papernest/energie", loadedPath(papernest))
        StandIn.show(papernest, "green-coach-papernest", greenCoach.getString(R.string.papernest_webview_title))
        papernest.finish()
        StandIn.closed(papernest, actuality)
        actuality.finish()
        StandIn.closed(actuality, greenCoach)
        // two themes' own hubs list the entries their parameters switch on
        StandIn.click(greenCoach.window.decorView, greenCoach.getString(R.string.green_coach_hub_decarbonize_mobility))
        val mobilityHub = StandIn.next(greenCoach)
        val mobility = StandIn.show(mobilityHub, "green-coach-mobility", greenCoach.getString(R.string.adopt_eco_mobility))
        assertTrue(mobility.contains(greenCoach.getString(R.string.understand_issues)))
        // its issues' page lists the topics switched on; one opens its page at its setting's address
        StandIn.click(mobilityHub.window.decorView, greenCoach.getString(R.string.understand_issues))
        val issues = StandIn.next(mobilityHub)
        StandIn.show(issues, "green-coach-issues", greenCoach.getString(R.string.regulatory_changes_title))
        StandIn.click(issues.window.decorView, greenCoach.getString(R.string.low_emission_zone_title))
        assertEquals("/web/zfe", loadedPath(StandIn.next(issues)))
        // its helps list the national and local helps switched on, a row each
        StandIn.click(mobilityHub.window.decorView, greenCoach.getString(R.string.learn_more_about_help))
        val helps = StandIn.show(StandIn.next(mobilityHub), "green-coach-helps", greenCoach.getString(R.string.mobility_help_national_vehicle_title))
        assertTrue(helps, helps.contains(greenCoach.getString(R.string.mobility_help_local_car_title)))
        StandIn.click(greenCoach.window.decorView, greenCoach.getString(R.string.green_coach_hub_orient_my_savings))
        val savings = StandIn.show(StandIn.next(greenCoach), "green-coach-savings", greenCoach.getString(R.string.turn_green_transitions_title))
        assertTrue(savings.contains(greenCoach.getString(R.string.association_green_rules_title)))
        // the home theme lists the financing hub and Cozynergy's two pages, which load their settings' addresses
        StandIn.click(greenCoach.window.decorView, greenCoach.getString(R.string.green_coach_hub_adapt_my_home))
        val home = StandIn.next(greenCoach)
        StandIn.show(home, "green-coach-home", greenCoach.getString(R.string.green_coach_cozynergy_portal_title))
        StandIn.click(home.window.decorView, greenCoach.getString(R.string.financial_green_projects_title))
        StandIn.show(StandIn.next(home), "green-coach-home-financing", greenCoach.getString(R.string.energy_renovation_loan_title))
        StandIn.click(home.window.decorView, greenCoach.getString(R.string.green_coach_activity_card_identify_energy))
        val energy = StandIn.next(home)
        assertEquals("/web/cozynergy/Exemple/depenses-energie", loadedPath(energy)) // the bank's short name in its place
        StandIn.show(energy, "green-coach-cozynergy", greenCoach.getString(R.string.green_coach_activity_card_identify_energy))
        StandIn.click(home.window.decorView, greenCoach.getString(R.string.green_coach_cozynergy_portal_title))
        assertEquals("/web/cozynergy/portail", loadedPath(StandIn.next(home)))
        StandIn.click(greenCoach.window.decorView, carbon)
        val hub = StandIn.next(greenCoach)
        val convertorEntry = hub.getString(R.string.green_coach_hub_convertor)
        StandIn.show(hub, "green-coach-carbon-hub", convertorEntry)
        // the ADEME simulator's web screen loads the address its setting gives
        StandIn.click(hub.window.decorView, hub.getString(R.string.simulator_title))
        val simulator = StandIn.next(hub)
        assertEquals("/web/ademe/simulateur/bilan", loadedPath(simulator))
        StandIn.show(simulator, "green-coach-ademe", carbon)
        simulator.finish()
        StandIn.closed(simulator, hub)
        StandIn.click(hub.window.decorView, convertorEntry)
        val convertor = StandIn.next(hub)
        val root = convertor.window.decorView
        // no ADEME result kept: the 2050 goal's 2000 kg, 10 000 km by car; the French average's 9000 kg, 45 000 km
        assertTrue(StandIn.waitUntil { ComposeScreen.text(root).contains("2000") })
        assertTrue(digits(ComposeScreen.text(root)).contains("|10000|"))
        StandIn.draw(root, "green-coach-convertor")
        // its ADEME line explains what a tonne of CO2 stands for
        ComposeScreen.tap(root, convertor.getString(R.string.textPrefix))
        val equivalent = StandIn.next(convertor)
        assertTrue(StandIn.waitUntil { ComposeScreen.text(equivalent.window.decorView).contains(equivalent.getString(R.string.equivalent_title)) })
        StandIn.draw(equivalent.window.decorView, "green-coach-equivalent")
        equivalent.finish()
        StandIn.closed(equivalent, convertor)
        // the row under each figure explains it: the 2050 goal, then the French average
        ComposeScreen.click(root, convertor.getString(R.string.convertor_save_money_input_label))
        val goal = StandIn.next(convertor)
        assertTrue(StandIn.waitUntil { ComposeScreen.text(goal.window.decorView).contains(goal.getString(R.string.co2_goal_screen_text_one)) })
        StandIn.draw(goal.window.decorView, "green-coach-goal")
        ComposeScreen.click(goal.window.decorView, goal.getString(R.string.co2_goal_screen_button))
        StandIn.back(goal)
        ComposeScreen.click(root, convertor.getString(R.string.convertor_chip_french_average))
        assertTrue(StandIn.waitUntil { ComposeScreen.text(root).contains("9000") })
        assertTrue(digits(ComposeScreen.text(root)).contains("|45000|"))
        assertFalse(digits(ComposeScreen.text(root)).contains("|10000|"))
        StandIn.draw(root, "green-coach-convertor-average")
        ComposeScreen.click(root, convertor.getString(R.string.convertor_save_money_input_label_helper))
        val average = StandIn.next(convertor)
        assertTrue(StandIn.waitUntil { ComposeScreen.text(average.window.decorView).contains(average.getString(R.string.carbon_average_content_title)) })
        StandIn.draw(average.window.decorView, "green-coach-average")
        // a simulation that ends on the simulator's result page: the result screen shows the emission it returned
        StandIn.click(hub.window.decorView, hub.getString(R.string.simulator_title))
        val simulation = StandIn.next(hub)
        loadedPath(simulation)
        val page = StandIn.find(simulation.window.decorView) { it is WebView } as WebView
        page.loadUrl(shadowOf(page).lastLoadedUrl.substringBefore("/simulateur/") + "/simulateur/fin?bilan=6840")
        shadowOf(page).webViewClient.doUpdateVisitedHistory(page, page.url, false)
        StandIn.show(StandIn.next(simulation), "green-coach-carbon-result", "6840 kg CO2")
        // the onboarding was shown once: the next visit opens the green coach itself
        StandIn.click(more.window.decorView, title)
        val again = StandIn.next(more)
        StandIn.show(again, "green-coach-main-again", carbon)
        assertFalse(again.isFinishing)
    }

    /** The screen's texts without the spaces that group thousands. */
    private fun digits(text: String) = "|" + text.replace(Regex("[\\s\u202f\u00a0]"), "") + "|"

    /** The path of the address that the web screen's page loaded, once it did. */
    private fun loadedPath(web: Activity): String? {
        lateinit var page: WebView
        assertTrue(StandIn.waitUntil { (StandIn.find(web.window.decorView) { it is WebView } as WebView?)?.takeIf { shadowOf(it).lastLoadedUrl != null }?.let { page = it } != null })
        return Uri.parse(shadowOf(page).lastLoadedUrl).path
    }
}
