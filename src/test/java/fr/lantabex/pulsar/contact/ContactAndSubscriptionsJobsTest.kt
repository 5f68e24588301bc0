package fr.lantabex.pulsar.contact

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.contact.ui.agency.ContactAgencyDetailActivity
import fr.lantabex.pulsar.contact.ui.main.ContactMainActivity
import fr.lantabex.pulsar.contactblue.ui.appointmentbooking.AppointmentBookingWebViewActivity
import fr.lantabex.pulsar.contactblue.ui.mail.ContactBlueMailActivity
import fr.lantabex.pulsar.contactblue.ui.mail.mailsent.ContactBlueMailSentActivity
import fr.lantabex.pulsar.insurancesb2b.ui.main.InsurancesB2BMainActivity
import fr.lantabex.pulsar.insurancesblue.ui.hub.InsurancesBlueHubActivity
import fr.lantabex.pulsar.insurancessdk.ui.detail.InsurancesDetailActivity
import fr.lantabex.pulsar.requestblue.ui.main.RequestsBlueMainActivity
import fr.lantabex.pulsar.requestblue.ui.subscriptionlist.RequestsBlueSubscriptionListActivity
import fr.lantabex.pulsar.requestblue.ui.uploaddocumentslist.RequestsBlueUploadDocumentsListActivity
import fr.lantabex.pulsar.subscription.ui.hub.SubscriptionHubActivity
import fr.lantabex.pulsar.subscription.ui.loansimulator.SubscriptionLoanSimulatorWebViewActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.SubscriptionManagementActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.detail.MyRequestsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

// The subscriptions, requests, insurances and contact jobs (J29-J33) from the start, logged in as the first seed user.

/** The bottom bar's More, then its entry titled by the string title: the screen that entry opens. */
private fun fromMore(synthesis: Activity, title: Int): Activity = moreEntry(more(synthesis), title)

/** The bottom bar's More: the menu. */
private fun more(synthesis: Activity): Activity {
    StandIn.click(synthesis.window.decorView, "Plus")
    return StandIn.next(synthesis)
}

/** The More menu's nth entry titled by the string title: the screen that entry opens. */
private fun moreEntry(more: Activity, title: Int, nth: Int = 0): Activity {
    val entry = more.getString(title)
    assertTrue(StandIn.waitUntil { entry in StandIn.text(more.window.decorView) })
    StandIn.draw(more.window.decorView, "more-menu")
    var seen = 0
    var row = StandIn.find(more.window.decorView) { it is TextView && it.text.toString() == entry && seen++ == nth } ?: error("no $entry in the More menu")
    while (!row.isClickable) row = row.parent as View
    row.performClick()
    return StandIn.next(more)
}

/**
 * J33, contact: the bottom bar's Contact shows the user's advisor from the server; the advisor's card opens
 * the agency's detail (address, opening days); a mail to the agency is sent and shown as sent; the appointment booking
 * opens its web page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactJobTest : SignedInJobTest() {
    @Test
    fun contactTabShowsTheAdvisorAndSendsAMailToTheAgency() {
        val synthesis = StandIn.logIn()
        StandIn.click(synthesis.window.decorView, "Contact")
        val contact = StandIn.next(synthesis)
        assertEquals(ContactMainActivity::class.java, contact.javaClass)
        assertTrue(StandIn.waitUntil { "0140000001" in StandIn.text(contact.window.decorView) })
        StandIn.draw(contact.window.decorView, "contact-main")
        contact.findViewById<View>(R.id.agency).performClick()
        val agency = StandIn.next(contact)
        assertEquals(ContactAgencyDetailActivity::class.java, agency.javaClass)
        assertTrue(StandIn.waitUntil { "12 rue de la Paix" in StandIn.text(agency.window.decorView) })
        StandIn.draw(agency.window.decorView, "contact-agency")
        StandIn.click(agency.window.decorView, "Envoyer un message")
        val mail = StandIn.next(agency)
        assertEquals(ContactBlueMailActivity::class.java, mail.javaClass)
        StandIn.waitUntil { mail.findViewById<EditText>(R.id.emailEditText).text.isNotEmpty() }
        mail.findViewById<EditText>(R.id.objectEditText).setText("Question sur mes comptes")
        mail.findViewById<EditText>(R.id.messageEditText).setText("Bonjour, pouvez-vous me rappeler ?")
        StandIn.draw(mail.window.decorView, "contact-mail")
        mail.findViewById<View>(R.id.sendButton).performClick()
        val sent = StandIn.next(mail)
        assertEquals(ContactBlueMailSentActivity::class.java, sent.javaClass)
        StandIn.draw(sent.window.decorView, "contact-mail-sent")
        StandIn.click(agency.window.decorView, "Prendre rendez-vous")
        val booking = StandIn.next(agency)
        assertEquals(AppointmentBookingWebViewActivity::class.java, booking.javaClass)
        StandIn.draw(booking.window.decorView, "contact-appointment")
        assertTrue(StandIn.text(booking.window.decorView).isNotEmpty())
    }
}

/**
 * J30, the simulators hub: opened by its More-menu entry, the hub lists the loan families that the digital parameters enable;
 * a simulator opens its web page at the address its setting gives.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionHubJobTest : SignedInJobTest() {
    @Test
    fun hubListsTheEnabledLoansAndOpensASimulator() {
        val synthesis = StandIn.logIn()
        val hub = fromMore(synthesis, R.string.extra_menu_subscription_title)
        assertEquals(SubscriptionHubActivity::class.java, hub.javaClass)
        assertTrue(StandIn.waitUntil { "Prêt étudiant" in StandIn.text(hub.window.decorView) })
        StandIn.draw(hub.window.decorView, "subscription-hub")
        StandIn.click(hub.window.decorView, "Prêt auto")
        val simulator = StandIn.next(hub)
        assertEquals(SubscriptionLoanSimulatorWebViewActivity::class.java, simulator.javaClass)
        lateinit var page: WebView
        StandIn.waitUntil { StandIn.find(simulator.window.decorView) { it is WebView }?.let { page = it as WebView } != null }
        StandIn.draw(simulator.window.decorView, "subscription-simulator")
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.contains("/web/subscribe/conso-loan?simulator="))
    }
}

/**
 * J31, requests: opened by its More-menu entry, the requests screen counts the files awaiting signature and the documents to
 * send from the server; the signatures list shows the files, the documents list the documents asked for.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RequestsJobTest : SignedInJobTest() {
    @Test
    fun requestsListTheFilesToSignAndTheDocumentsToSend() {
        val synthesis = StandIn.logIn()
        // the lists come in as their loader's animation ends: paused, Robolectric's choreographer gives a frame only when
        // the clock passes the next vsync, so the animation goes with the clock (DirectDebitJobTest says more)
        ShadowChoreographer.setPaused(true)
        val requests = fromMore(synthesis, R.string.extra_menu_requests_title)
        assertEquals(RequestsBlueMainActivity::class.java, requests.javaClass)
        assertTrue(StandIn.waitUntil { "Documents à envoyer" in StandIn.text(requests.window.decorView) })
        StandIn.draw(requests.window.decorView, "requests-main")
        StandIn.click(requests.window.decorView, "Signatures")
        val signatures = StandIn.next(requests)
        assertEquals(RequestsBlueSubscriptionListActivity::class.java, signatures.javaClass)
        val listed = StandIn.waitUntil { "Carte Business" in StandIn.text(signatures.window.decorView) }
        StandIn.draw(signatures.window.decorView, "requests-signatures")
        assertTrue(StandIn.text(signatures.window.decorView), listed)
        assertTrue("Convention de compte professionnel" in StandIn.text(signatures.window.decorView))
        StandIn.click(requests.window.decorView, "Documents à envoyer")
        val documents = StandIn.next(requests)
        assertEquals(RequestsBlueUploadDocumentsListActivity::class.java, documents.javaClass)
        assertTrue(StandIn.waitUntil { "Extrait Kbis de moins de 3 mois" in StandIn.text(documents.window.decorView) })
        StandIn.draw(documents.window.decorView, "requests-documents")
    }
}

/**
 * J32, insurances: the More menu's second Assurances entry lists the user's insurance contracts from the server; one opens its detail
 * screen; the first Assurances entry opens the insurance hub with the same contracts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InsurancesJobTest : SignedInJobTest() {
    @Test
    fun insuranceContractsListAndOpen() {
        val synthesis = StandIn.logIn()
        val more = more(synthesis)
        val insurances = moreEntry(more, R.string.extra_menu_insurance_title, 1)
        assertEquals(InsurancesB2BMainActivity::class.java, insurances.javaClass)
        assertTrue(StandIn.waitUntil { "RESPONSABILITE CIVILE PRO" in StandIn.text(insurances.window.decorView) })
        StandIn.draw(insurances.window.decorView, "insurances-main")
        StandIn.click(insurances.window.decorView, "MULTIRISQUE PROFESSIONNELLE")
        val detail = StandIn.next(insurances)
        assertEquals(InsurancesDetailActivity::class.java, detail.javaClass)
        assertTrue(StandIn.waitUntil { "MRP20240117" in StandIn.text(detail.window.decorView) })
        StandIn.draw(detail.window.decorView, "insurances-detail")
        val hub = moreEntry(more, R.string.extra_menu_insurance_title)
        assertEquals(InsurancesBlueHubActivity::class.java, hub.javaClass)
        assertTrue(StandIn.waitUntil { "RCP20230402" in StandIn.text(hub.window.decorView) })
        StandIn.draw(hub.window.decorView, "insurances-hub")
    }
}

/**
 * J29, subscriptions: opened by its More-menu entry, the offers come from the bank's catalogue and the user's requests from the
 * server; a request opens its detail with its dates and the action it awaits, whose signature opens the signing tunnel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionManagementJobTest : SignedInJobTest() {
    @Test
    fun offersAndRequestsComeFromTheServer() {
        val synthesis = StandIn.logIn()
        val subscriptions = fromMore(synthesis, R.string.extra_menu_subscription_management_title)
        assertEquals(SubscriptionManagementActivity::class.java, subscriptions.javaClass)
        // the offers' categories are drawn by Compose: the search field above them is the view that shows they came
        assertTrue(StandIn.waitUntil { "Rechercher une offre" in StandIn.text(subscriptions.window.decorView) })
        StandIn.draw(subscriptions.window.decorView, "subscriptions-offers")
        StandIn.click(subscriptions.window.decorView, "Mes demandes")
        val waited = StandIn.waitUntil { "Prêt équipement professionnel" in StandIn.text(subscriptions.window.decorView) }
        StandIn.draw(subscriptions.window.decorView, "subscriptions-requests")
        assertTrue(StandIn.text(subscriptions.window.decorView), waited)
        StandIn.click(subscriptions.window.decorView, "Prêt équipement professionnel")
        val detail = StandIn.next(subscriptions)
        assertEquals(MyRequestsDetailActivity::class.java, detail.javaClass)
        assertTrue(StandIn.waitUntil { "31/12/2026" in StandIn.text(detail.window.decorView) })
        StandIn.draw(detail.window.decorView, "subscriptions-request-detail")
        StandIn.click(detail.window.decorView, detail.getString(R.string.my_requests_rave_type_sign))
        val signing = StandIn.next(StandIn.next(detail))
        lateinit var page: WebView
        StandIn.waitUntil { StandIn.find(signing.window.decorView) { it is WebView }?.let { page = it as WebView } != null }
        StandIn.draw(signing.window.decorView, "subscriptions-signing")
        // the server found the request's signature folder open to signing: the signature tunnel opens at its setting's address
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.contains("/web/subscribe/signature?folder=10001SF501"))
    }
}
